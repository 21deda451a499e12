package unnamed;

import android.content.Context;

/**
 * Names a folder for dir once, at construction, through the subclass's createDirectory.
 */
public abstract class BaseDirectoryProvider {
    protected String folderName;

    public BaseDirectoryProvider(Context context, String dir) {
        folderName = createDirectory(context, dir);
    }

    protected abstract String createDirectory(Context context, String dir);
}
