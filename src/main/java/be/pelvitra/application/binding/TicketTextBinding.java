/*
 * Holds a layout's number label and played-numbers TextView along with a protected
 * PlayedNumbersRow value; this class only stores the views handed to its constructor and declares
 * no setter or binding logic.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.ticket.PlayedNumbersRow;

public abstract class TicketTextBinding extends ViewDataBinding {
    public final TextView numberLabel;
    public final TextView playedNumbersText;
    protected PlayedNumbersRow playedNumbersRow;

    protected TicketTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView numberLabel, TextView playedNumbersText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberLabel = numberLabel;
        this.playedNumbersText = playedNumbersText;
    }

}
