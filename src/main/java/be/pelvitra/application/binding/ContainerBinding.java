/*
 * Holds a reference to a LinearLayout container and a protected ruleItem value for a subclass to
 * bind; this class declares no setter or binding logic of its own.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.brandpage.items.RuleItem;

public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected RuleItem ruleItem;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
