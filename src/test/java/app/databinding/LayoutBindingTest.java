/*
 * Inflates each layout listed in LayoutFileMap.layoutFiles through DataBindingUtil and checks the
 * resulting binding by reflection. Failures are collected per layout instead of thrown, so one run
 * lists every broken layout. A single assertion at the end reports them all, joined by newlines.
 */
package app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.api.LayoutFileMap;

import com.prirenia.members.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the binding mapper knows inflates into its binding, with each bound view there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The app theme is applied so theme attributes in the layouts resolve as they would in the
        // app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent supplies layout params for each root, while attachToRoot false keeps the
        // views out of it.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> layout : LayoutFileMap.layoutFiles.entrySet()) {
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), parent, false);
                if (binding == null) {
                    failures.add(layout.getKey() + ": no binding");
                    continue;
                }
                // Walks from the binding's own class up to ViewDataBinding, so fields declared in
                // every class between them are checked too.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        boolean bound = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                        // Only final instance fields of a View or nested binding type count; each
                        // must be non-null after inflation, or the layout is reported with the
                        // class and field name.
                        if (bound && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            if (field.get(binding) == null) {
                                failures.add(layout.getKey() + ": " + type.getSimpleName() + "." + field.getName() + " is missing");
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // An exception during inflation or reflection is recorded with the layout's name,
                // and the loop moves on to the next layout.
                failures.add(layout.getKey() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
