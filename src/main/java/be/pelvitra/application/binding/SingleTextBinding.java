/*
 * Abstract binding base that exposes one text view as labelText and keeps a protected
 * WarningMessageViewModel slot for subclasses to fill when they bind it.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.messages2.WarningMessageViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    // views
    public final TextView labelText;
    protected WarningMessageViewModel viewModel;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
