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
     * levels give 640. Despite its name, needResize is true on devices that are not low-memory,
     * which get the larger width, e.g. level 1 gives 960 there and 800 on low-memory devices.
     */
    public static int getMaxSizeForLevel(int level) {
        int maxWidth = 640;
        boolean needResize = false;
        if (InstaCameraApplication.isLowMemoryDevice) {
            needResize = false;
        }else
        {
            needResize = true;
        }
        switch(level)
        {
            case 1:
            {
                maxWidth =  (needResize ?960 : 800);
            }
            break;
            case 2:{
                maxWidth =  (needResize ?720 : 580);
            }
            break;
            case 3:{
                maxWidth =  (needResize ?640 : 480);
            }
            break;
            case 4:{
                maxWidth =    (needResize ?580 : 400);
            }
            break;
            case 5:{
                maxWidth =  (needResize ?500 : 360);
            }
            break;
            case 6:{
                maxWidth =  (needResize ?500 : 300);
            }
            break;
            case 7:{
                maxWidth =  (needResize ?400 : 280);
            }
            break;
            case 8:{
                maxWidth =  (needResize ?400 : 260);
            }
            break;
            case 9:{
                maxWidth =  (needResize ?400 : 260);
            }
            break;
            default:
            {
                maxWidth =  (needResize ?640 : 640);
            }
            break;
        }

        return maxWidth;
    }

}
