/*
 * Extends BitmapLoader to turn TextureImage and ResourceImage objects into bitmaps sized by the
 * inherited imageWidth and imageHeight. Cache keys combine the resource key with those dimensions.
 * The constructor hands the context to the superclass first, then keeps it for decodeBitmap and
 * replaces the inherited executor with AsyncTask.SERIAL_EXECUTOR.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.brinedor.comlib.util.AsyncTask;

public class BitmapTaskLoader extends BitmapLoader
{
    private Context context;

    private void bindContext(Context context)
    {
        this.context = context;

        // Load bitmaps one after another on the serial executor
        executor = AsyncTask.SERIAL_EXECUTOR;
    }

    public BitmapTaskLoader(Context context, int maxCache)
    {
        super(context, maxCache);

        bindContext(context);
    }

    @Override
    protected String createCacheKey(Object object)
    {
        if (object instanceof ResourceImage)
        {
            ResourceImage resource = (ResourceImage) object;
            // Height and width are appended to the key, so one resource loaded at two sizes gets
            // two cache entries; key "a" at height 100 and width 200 gives "a100200".
            return resource.getKey() + imageHeight + imageWidth;
        }
        return String.valueOf(object);
    }

    @Override
    protected Bitmap decodeBitmap(Object data)
    {
        Bitmap result = null;
        try
        {
            // TextureImage is tested first. Any other type, or any exception thrown while loading,
            // leaves the result null.
            if (data instanceof TextureImage)
            {
                result = ((TextureImage) data).loadBitmap(context, imageWidth, imageHeight);
            }
            else
            {
                if (data instanceof ResourceImage)
                {
                    result = ((ResourceImage) data).loadBitmap(context, imageWidth, imageHeight);
                }
            }
        }
        catch (Exception e)
        {
        }

        return result;
    }
}
