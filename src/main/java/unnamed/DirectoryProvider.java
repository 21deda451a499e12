/*
 * Resolves dir to a subdirectory of the app-private "onlineRes" directory, creating it with any
 * missing parents, and returns its absolute path; getFolderName exposes the inherited folderName.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DirectoryProvider extends BaseDirectoryProvider {

    public DirectoryProvider(Context context, String dir) {
        super(context, dir);
    }

    @Override
    protected String createDirectory(Context context, String dir) {
        String dirPath = context.getApplicationContext().getDir("onlineRes", Context.MODE_PRIVATE).getAbsolutePath() + "/" + dir;
        File fd = new File(dirPath);
        fd.mkdirs();
        return dirPath;
    }
    public String getFolderName() {
        return folderName;
    }
}
