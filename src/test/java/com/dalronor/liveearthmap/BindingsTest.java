/*
 * Reaches every binding class by listing its source directory relative to the working directory,
 * so the test must run from the module root. It calls each one-argument inflate with a real
 * activity's inflater and checks the returned type and root. A missing required view surfaces as
 * the NullPointerException from bind, wrapped with the file name.
 */
package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Every layout with a binding class inflates through that class. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        String[] files = new File("src/main/java/com/dalronor/liveearthmap/databinding").list();
        // Pins the number of binding sources, so adding or removing a binding class changes this
        // count.
        assertEquals(26, files.length);
        for (String file : files) {
            Class<?> binding = Class.forName("com.dalronor.liveearthmap.databinding." + file.replace(".java", ""));
            // A fresh activity each: two layouts holding a map fragment of the same id can't share one.
            LayoutInflater inflater = Robolectric.buildActivity(MenuActivity.class).create().get().getLayoutInflater();
            Object inflated;
            try {
                // invoke receives null as the target because inflate is static.
                inflated = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                throw new AssertionError(file, e);
            }
            assertTrue(file, binding.isInstance(inflated));
            assertNotNull(file, ((ViewBinding) inflated).getRoot());
        }
    }
}
