/*
 * Holds one FrameLayout reference, passed in by a subclass and fixed for the life of the binding.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
