// Stands in for the app's online content servers (pay-group list, filter-square list, games list, filter-group
// zips and their images): a local HTTP server on a free localhost port serving from a content folder
// (stubs/content). "{base}" in the JSON it serves becomes its own base URL. Point the app at it with the
// system property starcamera.server (unnamed.RunSettings.url).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {
    private static final Map<String, String> LISTS = new HashMap<>();

    static {
        LISTS.put("/api/camera/filter.php", "pay_groups.json");                  // FilterOnlineHelper
        LISTS.put("/material/newFilter/getMaterialList/", "filter_square.json"); // MaterialConfig
        LISTS.put("/game.json", "games.json");                                    // GameApi
    }

    private final File dir;
    private HttpServer server;
    private String base;

    public ContentServer(File dir) {
        this.dir = dir;
    }

    /** Starts on a free port and returns the base URL, e.g. http://127.0.0.1:PORT. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.startsWith("/api/camera/filter.php")) {
            path = "/api/camera/filter.php"; // the debug URL appends "&fotouuid=..." without a '?'
        }
        if (LISTS.containsKey(path)) {
            body = json(new File(dir, LISTS.get(path)));
            type = "application/json";
        } else if (path.matches("/zip/filterGroup_\\d+\\.zip")) {
            File group = new File(dir, "groups/" + path.replaceAll("\\D", ""));
            if (new File(group, "conf.json").isFile()) {
                body = zip(group);
                type = "application/zip";
            }
        } else {
            File file = new File(dir, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                body = path.endsWith(".json") ? json(file) : Files.readAllBytes(file.toPath());
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html" : type;
            }
        }
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
        }
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private byte[] json(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    // The group folder's files at the zip root (conf.json among them), as the app unpacks it.
    private byte[] zip(File group) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        File[] files = group.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            zip.putNextEntry(new ZipEntry(file.getName()));
            zip.write(file.getName().endsWith(".json") ? json(file) : Files.readAllBytes(file.toPath()));
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }
}
