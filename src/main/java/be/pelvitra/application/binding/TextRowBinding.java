/*
 * Holds a single message text view plus two protected slots, an AddGameListener named mPresenter
 * and a ResetDefaultsItem named presenter; the constructor forwards the base arguments and stores
 * the view.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.addgame2.AddGameListener;
import be.pelvitra.application.addgame2.ResetDefaultsItem;

public abstract class TextRowBinding extends ViewDataBinding {
    protected AddGameListener mPresenter;
    @NonNull
    public final TextView messageView;
    protected ResetDefaultsItem presenter;

    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }
}
