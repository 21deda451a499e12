package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSaver2Test {

    @Test
    public void savePathDefaultsToRootAndKeepsTheChosenFolder() {
        assertEquals(ImageSaver2.getRootDir(), ImageSaver2.getSavePath());
        ImageSaver2.setSavePath("/storage/emulated/0/DCIM/Mine/");
        assertEquals("/storage/emulated/0/DCIM/Mine/", ImageSaver2.getSavePath());
        assertEquals("/storage/emulated/0/DCIM/Mine/",
                PreferenceHelper.getString(ImageSaver2.appContext(), "save_path", null));
    }
}
