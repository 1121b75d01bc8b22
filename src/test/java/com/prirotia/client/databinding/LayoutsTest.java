/*
 * Inflates every layout file of the app under the app theme, so that theme attributes resolve as
 * on a device. Each layout whose root carries the data-binding tag is then bound, and every view
 * field of its generated binding must be filled. The count of bound layouts is fixed, so a layout
 * that gains or loses its binding changes the result.
 */
package com.prirotia.client.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prirotia.client.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates; each one the binding mapper knows binds every view of its Binding. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // folder; the array is not checked for null.
        File[] files = new File("src/main/res/layout").listFiles();
        int bound = 0;
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            FrameLayout parent = new FrameLayout(inflater.getContext());
            // Each file name must match a field of R.layout; a file with no matching field throws
            // NoSuchFieldException here.
            inflater.inflate(R.layout.class.getField(name).getInt(null), parent, true);
            View root = parent.getChildAt(0);
            // Only a data-binding layout tags its root "layout/<name>_0"; other layouts are
            // checked only for inflating.
            if (!("layout/" + name + "_0").equals(root.getTag())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(name, binding);
            // The public final instance fields of a generated binding are its view references.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // Runs the binding expressions once with no variables set.
            binding.executePendingBindings();
            bound++;
        }
        assertEquals(105, bound);
    }
}
