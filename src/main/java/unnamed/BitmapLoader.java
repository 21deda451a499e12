package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinedor.starcamera.application.InstaCameraApplication;

import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 加载 Bitmap 的工具类
 */
public class BitmapLoader {
    /** Executor for decodes, chosen by a subclass. */
    protected Executor executor;
    /** Size decoded images are scaled to; 0 keeps the source size. */
    protected int imageWidth;
    protected int imageHeight;

    /**
     * Base of the instance loaders (BitmapTaskLoader); the static helpers below need no instance.
     */
    public BitmapLoader(Context context, int maxCache) {
    }

    protected String createCacheKey(Object data) {
        return String.valueOf(data);
    }

    /** Null when the data cannot be decoded. */
    protected Bitmap decodeBitmap(Object data) {
        return null;
    }

    /**
     * Returns null when the asset is missing or cannot be decoded; the stream stays open if
     * decoding throws.
     */
    public static Bitmap loadAsset(String path) {
        Bitmap result = null;
        try {
            InputStream stream = InstaCameraApplication.appContext.getAssets().open(path);
            result = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Returns null on any failure rather than throwing.
     */
    public static Bitmap loadFile(String path) {
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeFile(path);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Maps a level to a maximum width in pixels; higher levels give smaller widths, and unknown
     * levels give 640. highMemory is true on devices that are not low-memory,
     * which get the larger width, e.g. level 1 gives 960 there and 800 on low-memory devices.
     */
    public static int getMaxSizeForLevel(int level) {
        int maxWidth = 640;
        boolean highMemory = false;
        if (InstaCameraApplication.isLowMemoryDevice) {
            highMemory = false;
        }else
        {
            highMemory = true;
        }
        switch(level)
        {
            case 1:
            {
                maxWidth =  (highMemory ?960 : 800);
            }
            break;
            case 2:{
                maxWidth =  (highMemory ?720 : 580);
            }
            break;
            case 3:{
                maxWidth =  (highMemory ?640 : 480);
            }
            break;
            case 4:{
                maxWidth =    (highMemory ?580 : 400);
            }
            break;
            case 5:{
                maxWidth =  (highMemory ?500 : 360);
            }
            break;
            case 6:{
                maxWidth =  (highMemory ?500 : 300);
            }
            break;
            case 7:{
                maxWidth =  (highMemory ?400 : 280);
            }
            break;
            case 8:{
                maxWidth =  (highMemory ?400 : 260);
            }
            break;
            case 9:{
                maxWidth =  (highMemory ?400 : 260);
            }
            break;
            default:
            {
                maxWidth =  (highMemory ?640 : 640);
            }
            break;
        }

        return maxWidth;
    }

}
