/*
 * Exposes a toggle layout of two switch and label pairs plus a Barrier, with three protected
 * slots: two strings and a Boolean. It declares an abstract setter for each slot for a subclass to
 * implement. The constructor passes the root and slot count to ViewDataBinding and stores the
 * views.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final Switch firstSwitch;
    public final TextView firstLabel;
    public final Switch secondSwitch;
    public final TextView secondLabel;
    protected String firstText;
    protected String secondText;
    /**
     * A boxed Boolean, so the setter can take null as well as true or false.
     */
    protected Boolean enabled;
    protected IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , Switch firstSwitch
        , TextView firstLabel
        , Switch secondSwitch
        , TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.firstSwitch = firstSwitch;
        this.firstLabel = firstLabel;
        this.secondSwitch = secondSwitch;
        this.secondLabel = secondLabel;
    }
    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setEnabled(@Nullable Boolean enabled);

}
