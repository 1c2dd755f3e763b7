/*
 * Abstract data-binding base whose only addition is a protected WorkDayItem model field for
 * concrete bindings to set and bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.permission.request.WorkDayItem;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected WorkDayItem mViewModel;

    protected BaseItemBinding(Object component, View root, int localFields) {
        super(component, root, localFields);
    }
}
