/*
 * Abstract binding base that exposes two buttons and two text views of a layout as public final
 * fields. It also keeps a protected InformationViewModel slot for subclasses to fill when a model
 * is bound.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.dialog.information.InformationViewModel;

public abstract class ButtonPairBinding extends ViewDataBinding {

    // views
    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstText;
    public final TextView secondText;
    protected InformationViewModel viewModel;

    /**
     * The views arrive already resolved from the caller, and the local field count goes straight
     * to ViewDataBinding, which sizes its observable slots from it.
     */
    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
