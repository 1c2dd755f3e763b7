/*
 * Abstract binding base that exposes one text view as labelText and keeps a protected
 * ResultsFooterItem slot for subclasses, passing the local field count to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.results2.ResultsFooterItem;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    // views
    public final TextView labelText;
    protected ResultsFooterItem viewModel;

    protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
