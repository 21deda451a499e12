/*
 * Writes a byte array to a file path and extracts zip archives into a folder, refusing any entry
 * that would land outside it. Every stream is closed in a finally block. unzip reports failures by
 * throwing, while writeBytesToFile reports them through its boolean result.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Writes the bytes to the file at path, replacing it; false on an I/O error.
     */
    public static boolean writeBytesToFile(byte[] data, String path) {
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Extracts the zip into destDir. An entry whose path would land outside destDir is refused
     * with an IOException.
     */
    public static void unzip(File zipFile, String destDir) throws IOException {
        // The canonical form resolves "..", "." and symbolic links, so the containment check below
        // compares real locations.
        File dest = new File(destDir).getCanonicalFile();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dest, entry.getName()).getCanonicalFile();
                // Both paths get a trailing separator so that a sibling sharing a prefix fails the
                // check: with dest /data/pack, an entry resolving to /data/packs/x gives
                // "/data/packs/x/", which does not start with "/data/pack/".
                if (!(file.getPath() + File.separator).startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Archives need not list folders as separate entries, so the parent folders of
                // each file are created here.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
