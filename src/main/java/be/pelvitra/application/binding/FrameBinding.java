/*
 * Holds a reference to a single FrameLayout from its layout and declares no bindable values of its
 * own.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

}
