/*
 * Abstract binding for the ticket layout. It exposes seven TextViews for labels, draw type, date
 * and price, and two RecyclerViews for rows and extra items. It also holds a nullable
 * TicketViewModel variable. The static inflate methods create an instance from ticket_layout,
 * optionally attaching it to a parent. A subclass supplies the views and implements setTicket.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.ticket.TicketViewModel;

public abstract class TicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView yourRowsLabel;
    @NonNull
    public final TextView yourJokerRowsLabel;
    @NonNull
    public final RecyclerView rowsRecycler;
    @NonNull
    public final TextView winningCodesLabel;
    @NonNull
    public final TextView bonusCodesLabel;
    @NonNull
    public final RecyclerView extraRecycler;
    @NonNull
    public final TextView drawTypeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView priceText;
    @Nullable
    protected TicketViewModel mTicket;

    /**
     * Arguments are positional; swapping two of the TextViews or the two RecyclerViews still
     * compiles but binds the wrong view.
     */
    protected TicketBinding(Object bindingComponent, View root, int localFieldCount,
                            TextView yourRowsLabel, TextView yourJokerRowsLabel, RecyclerView rowsRecycler, TextView winningCodesLabel,
                            TextView bonusCodesLabel, RecyclerView extraRecycler, TextView drawTypeText, TextView dateText,
                            TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.yourRowsLabel = yourRowsLabel;
        this.yourJokerRowsLabel = yourJokerRowsLabel;
        this.rowsRecycler = rowsRecycler;
        this.winningCodesLabel = winningCodesLabel;
        this.bonusCodesLabel = bonusCodesLabel;
        this.extraRecycler = extraRecycler;
        this.drawTypeText = drawTypeText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @NonNull
    public static TicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
        // if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the ticket layout with the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param root An optional view to be the root of the inflated binding.
     * @param attachToRoot True to attach the inflated layout to the root view.
     * @param component The DataBindingComponent or {@code null}.
     */
    @NonNull
    @Deprecated
    public static TicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot, @Nullable Object component) {
        // With root given and attachToRoot false, the parent only supplies layout parameters and
        // the caller attaches the view itself; with attachToRoot true it is added to root at once.
        return (TicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ticket_layout, root, attachToRoot, component);
    }

    /**
     * Subclasses implement this to store the model in mTicket and refresh the ticket views from
     * it.
     */
    public abstract void setTicket(@Nullable TicketViewModel ticket);
}
