/*
 * Abstract binding base that exposes one text view as labelText and hands the local field count to
 * ViewDataBinding; it holds no model slot of its own.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {

    // views
    public final TextView labelText;

    protected CaptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
