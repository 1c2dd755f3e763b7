/*
 * Exposes a layout's three text views (title, subtitle and value) as public final fields. The
 * constructor hands the root and observable-slot count to ViewDataBinding and then stores the
 * views. It has no model slot, so whatever these views show is set from outside.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountersBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    protected CountersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
