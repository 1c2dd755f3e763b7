package be.pelvitra.application.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.host.HostRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // The app's mapper lists the layouts it binds.
        Field lookup = be.pelvitra.application.DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        for (int i = 0; i < layouts.size(); i++) {
            int id = layouts.keyAt(i);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding != null) bound++;
            } catch (RuntimeException e) {
                failed.add(context.getResources().getResourceEntryName(id) + ": " + e);
            }
        }
        assertEquals("", String.join("\n", failed));
        assertEquals(105, bound);
    }

    @Test
    public void includedLayoutIsBoundToItsSlot() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ToolbarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_toolbar_fragment,
                new FrameLayout(context), false);
        assertNotNull(binding.toolbar);
        assertNotNull(binding.toolbar.subtitleText);
    }
}
