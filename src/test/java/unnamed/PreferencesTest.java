/*
 * Checks that writes through one preferences API can be read through the other, and how the save
 * path defaults and persists. ImageSaver2.appContext() supplies the context that PreferenceHelper
 * needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** One "sysconfig" store behind SharedPrefs, PreferenceHelper and the save path. */
public class PreferencesTest {

    @Test
    public void sharedPrefsAndPreferenceHelperShareOneStore() {
        PreferenceHelper.putInt(ImageSaver2.appContext(), "SavePhotoTimes", 3);
        assertEquals(3, SharedPrefs.getInt("SavePhotoTimes", 0));
        SharedPrefs.putString("key", "value");
        assertEquals("value", PreferenceHelper.getString(ImageSaver2.appContext(), "key", null));
    }


    @Test
    public void savePathDefaultsToRootAndKeepsTheChosenFolder() {
        // With nothing stored under "save_path", the save path is the root directory.
        assertEquals(ImageSaver2.getRootDir(), ImageSaver2.getSavePath());
        ImageSaver2.setSavePath("/storage/emulated/0/DCIM/Mine/");
        assertEquals("/storage/emulated/0/DCIM/Mine/", ImageSaver2.getSavePath());
        // setSavePath keeps the folder under "save_path" in the same store, trailing slash
        // included.
        assertEquals("/storage/emulated/0/DCIM/Mine/",
                PreferenceHelper.getString(ImageSaver2.appContext(), "save_path", null));
    }
}
