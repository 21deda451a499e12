/*
 * Inflates every layout listed in the generated R.layout class under Robolectric, reading each id
 * by reflection from its static field. Each layout gets a throwaway FrameLayout as parent so its
 * root layout params resolve, but attachToRoot is false so nothing is kept.
 */
package com.samsung.note9.camera;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Field layout : R.layout.class.getFields()) {
            try {
                assertNotNull(inflater.inflate(layout.getInt(null), new FrameLayout(activity), false));
            } catch (RuntimeException e) {
                // Any runtime failure is rethrown with the field's name, so the failing layout is
                // known at once.
                throw new AssertionError("layout " + layout.getName(), e);
            }
        }
    }
}
