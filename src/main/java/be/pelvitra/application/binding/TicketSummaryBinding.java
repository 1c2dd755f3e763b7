/*
 * Holds the date, name and price TextViews of a ticket summary row, and a Pick3Item that
 * subclasses assign as its model.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.ticket.Pick3Item;

public abstract class TicketSummaryBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView nameText;

    public final TextView priceText;

    /**
     * Starts null, and this class has no setter for it.
     */
    protected Pick3Item mTicketViewModel;

    protected TicketSummaryBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dateText, TextView nameText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
    }
}
