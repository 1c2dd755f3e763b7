/*
 * Abstract binding base for a layout with a replaceable FrameLayout, an offline TextView and an
 * included toolbar. The included layout is exposed as its own nested CountersBinding through the
 * toolbar field.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final CountersBinding toolbar;
    public final TextView offlineText;

    /**
     * Stores the three references exactly as passed, after the parent constructor has run.
     */
    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, CountersBinding toolbar, TextView offlineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.offlineText = offlineText;
    }

}
