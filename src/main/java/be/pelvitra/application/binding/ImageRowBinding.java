/*
 * Keeps direct handles to an image row's views (icon, divider, root layout, title and value text)
 * and two variable slots, a LanguageItem and a LanguageSelectionListener. Subclasses supply the
 * views through the constructor, which forwards the base arguments to ViewDataBinding before
 * assigning each final field.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.draw.result.LanguageItem;
import be.pelvitra.application.draw.result.LanguageSelectionListener;

public abstract class ImageRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    protected LanguageItem presenter;
    @NonNull
    public final TextView titleView;
    protected LanguageSelectionListener viewModel;
    @NonNull
    public final TextView valueView;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , View divider
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
