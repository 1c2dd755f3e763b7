/*
 * Abstract data binding base for a ticket detail line, holding a joker plus sign image and three
 * texts for draw numbers, a number and a draw sign. The constructor forwards the binding
 * component, root and observable field count to ViewDataBinding, then stores the views. The
 * protected item field is left for a subclass to set and bind into them.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.ticket.JokerPlusItem;

public abstract class TicketDetailBindingBase extends ViewDataBinding {

    // views
    public final ImageView mJokerPlusSign;
    public final TextView mDrawNumbersText;
    public final TextView mNumberText;
    public final TextView mDrawSignText;
    // variables
    protected JokerPlusItem mJokerPlusItem;

    protected TicketDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mJokerPlusSign, TextView mDrawNumbersText, TextView mNumberText, TextView mDrawSignText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mJokerPlusSign = mJokerPlusSign;
        this.mDrawNumbersText = mDrawNumbersText;
        this.mNumberText = mNumberText;
        this.mDrawSignText = mDrawSignText;
    }

}
