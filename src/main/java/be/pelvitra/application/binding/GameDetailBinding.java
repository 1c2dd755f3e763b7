/*
 * Holds fixed references to a detail panel's title, description, close button, overlay and
 * container, plus a setting row and a click listener that subclasses assign and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.ui.settings.overview.SettingRow;
import be.pelvitra.application.ui.settings.overview.SettingRowClickListener;

public abstract class GameDetailBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final ConstraintLayout container;

    public final TextView descriptionText;

    public final View overlayView;

    public final TextView titleText;

    /**
     * Starts null and has no setter in this class, so only a subclass fills in the listener and
     * the row below.
     */
    protected SettingRowClickListener mCallbacks;

    protected SettingRow mViewModel;

    /**
     * The parameters come in a different order from the fields, with title and description first,
     * so callers must follow this list rather than the field order.
     */
    protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, TextView descriptionText, ImageButton closeButton,
                                View overlayView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.descriptionText = descriptionText;
        this.overlayView = overlayView;
        this.titleText = titleText;
    }
}
