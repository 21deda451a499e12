package unnamed;

import com.brinedor.tiezhilib.TTieZhiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The stickers of the downloaded material groups, by id. As the JsonHandler for a group's
 * "pasterInfos" it registers each entry {"id", "image" (file in the group folder), "anchor", "x",
 * "y", "scale"}; the folder is the handler's action.
 */
public class TieZhiManager implements JsonHandler {
    /**
     * Static and shared by every caller; each read and write locks on the map itself.
     */
    private static final HashMap<Integer, TTieZhiInfo> infos = new HashMap<Integer, TTieZhiInfo>();
    private static final TieZhiManager instance = new TieZhiManager();

    public static TieZhiManager getInstance() {
        return instance;
    }

    /** Null when no sticker has this id. */
    public TTieZhiInfo getInfo(int id) {
        synchronized (infos) {
            return infos.get(id);
        }
    }

    @Override
    public void handleJson(JSONArray json, String folder) {
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            // Entries that are not objects or have no "id" are skipped. A later entry with an id
            // already seen replaces the earlier sticker.
            if (item == null || !item.has("id")) {
                continue;
            }
            TTieZhiInfo info = new TTieZhiInfo();
            info.id = item.optInt("id");
            // A missing "image" leaves the path as the folder plus a trailing slash.
            info.imagePath = folder + "/" + item.optString("image");
            info.anchor = item.optString("anchor", null);
            // A missing or non-numeric x, y or scale keeps the default TTieZhiInfo sets.
            info.x = (float) item.optDouble("x", info.x);
            info.y = (float) item.optDouble("y", info.y);
            info.scale = (float) item.optDouble("scale", info.scale);
            synchronized (infos) {
                infos.put(info.id, info);
            }
        }
    }
}
