/*
 * Keeps references to a layout's button and two labels along with four bindable values, and leaves
 * every setter abstract so a subclass decides how each value reaches the views. In
 * ButtonLabelsBindingImpl the first and second texts fill the labels, the third text fills the
 * button and active shows or hides the root.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLabelsBinding extends ViewDataBinding {
    public final Button button;
    public final TextView secondLabel;
    public final TextView firstLabel;
    protected Boolean active;
    protected String firstText;
    protected String thirdText;
    protected String secondText;

    protected ButtonLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button, TextView secondLabel, TextView firstLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
    }

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);

    public abstract void setFirstText(String firstText);

    public abstract void setActive(Boolean active);

}
