/*
 * Checks the app's data binding under Robolectric in three ways: every layout the generated mapper
 * lists is inflated and its bindings are counted; a model change on a bound item reaches its text
 * view; an included layout gets a nested binding of its own. Each test first wraps the application
 * in the app theme, so that theme attributes used by the layouts resolve.
 */
package be.pelvitra.application.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.Environment2;
import app.localization.LocalizationService;
import app.localization.LocalizationServiceImpl;
import app.prefs.SharedPrefsStore;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.ticket.Pick3Data;
import be.pelvitra.application.app.customviews.ticket.Pick3Item;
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
        // The lookup field is read by reflection, and setAccessible lets the read succeed even if
        // the field is not public; get(null) works only because the field is static.
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // Keys are layout resource ids, read by index through keyAt; the mapped values are not
        // used.
        for (int i = 0; i < layouts.size(); i++) {
            int id = layouts.keyAt(i);
            try {
                // A fresh FrameLayout is passed as parent only so layout params resolve;
                // attachToRoot false keeps the view unattached. A null binding is neither counted
                // nor reported as a failure.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding != null) bound++;
            } catch (RuntimeException e) {
                // Failures are collected rather than thrown, so one run names every broken layout
                // by its resource entry name and exception.
                failed.add(context.getResources().getResourceEntryName(id) + ": " + e);
            }
        }
        // Comparing against the empty string puts every failure line into the assertion message.
        assertEquals("", String.join("\n", failed));
        // A fixed total: adding or removing a bound layout, or a layout that yields a null
        // binding, changes it.
        assertEquals(105, bound);
    }

    @Test
    public void propertyChangeUpdatesItsView() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        LocalizationService strings = new LocalizationServiceImpl(app, new SharedPrefsStore(app), Environment2.PRODUCTION);
        Pick3Item item = new Pick3Item(strings, new Pick3Data(1, null, null, null));
        TicketViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_pick3,
                new FrameLayout(context), false);
        binding.setTicket(item);
        // Forces the bindings to apply now instead of on the next frame, so the text can be read
        // right away.
        binding.executePendingBindings();
        assertEquals("1.", binding.dateText.getText().toString());

        // setModel must notify the binding; the second executePendingBindings picks that up. Model
        // number 1 shows as "1." and number 2 as "2.".
        item.setModel(new Pick3Data(2, null, null, null));
        binding.executePendingBindings();
        assertEquals("2.", binding.dateText.getText().toString());
    }

    @Test
    public void includedLayoutIsBoundToItsSlot() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ToolbarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_toolbar_fragment,
                new FrameLayout(context), false);
        // The include's id becomes a field that holds the nested binding, and that binding exposes
        // its own views such as subtitleText.
        assertNotNull(binding.toolbar);
        assertNotNull(binding.toolbar.subtitleText);
    }
}
