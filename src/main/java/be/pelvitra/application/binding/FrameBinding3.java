/*
 * Abstract binding base that exposes one FrameLayout as a public final field and hands the local
 * field count on to ViewDataBinding, with no model slot.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding3 extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;

    protected FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
