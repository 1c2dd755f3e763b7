/*
 * Binds a Pick3Item to a ticket layout with three text views: the Pick3 data goes through
 * setPick3Numbers, and the bet-type text and number text go through setText. The item is
 * registered as an observable in slot 0. onChangeTicket turns a whole-item change, or one of three
 * property ids, into its own dirty bit. executeBindings re-reads and applies only the getters
 * those bits cover.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.app.customviews.ticket.Pick3Data;
import be.pelvitra.application.app.customviews.ticket.Pick3Item;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class TicketViewBinding extends TicketSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so all four slots come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout ticketLayout;

    private long mDirtyFlags = -1L;
    public TicketViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the ticket in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.ticketLayout = (ConstraintLayout) bindings[0];
        this.ticketLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((Pick3Item) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole ticket changed, the others single properties of it
    private boolean onChangeTicket(Pick3Item Ticket, int fieldId) {
        // Bits are 0x1 for the whole ticket, 0x2 for id 83, 0x4 for id 81 and 0x8 for id 82. Any
        // other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setTicket((Pick3Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(Pick3Item Ticket) {
        // Moves the change listener from the previous ticket to the new one before storing it.
        updateRegistration(0, Ticket);
        this.mTicketViewModel = Ticket;
        synchronized(this) {
            // 0x1 is in all three masks, so a new ticket refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketViewModelBetTypeLabel = null;
        Pick3Data ticketViewModelPick3Data = null;
        Pick3Item ticketViewModel = this.mTicketViewModel;
        java.lang.String ticketViewModelNumberText = null;

        // 0x1f covers bits 0x1 through 0x10, and each inner mask combines one property bit with
        // 0x1 and 0x10 (the full pass).
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x1 | 0x4 | 0x10, so the Pick3 data is re-read for a whole-ticket change,
            // property 81, or a full pass. For example, dirtyFlags 0x4 matches here but gives zero
            // against 0x19 and 0x13, so only priceText is redone.
            if (((dirtyFlags & 0x15L) != 0)) {

                    // A null ticket leaves the value null, and it is passed to setPick3Numbers as
                    // is.
                    if (ticketViewModel != null) {
                        ticketViewModelPick3Data = ticketViewModel.getPick3();
                    }
            }
            // 0x19 adds property 82 (0x8), which drives the bet-type text.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (ticketViewModel != null) {
                        ticketViewModelBetTypeLabel = ticketViewModel.getBetTypeText();
                    }
            }
            // 0x13 adds property 83 (0x2), which drives the number text.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (ticketViewModel != null) {
                        ticketViewModelNumberText = ticketViewModel.getNumber();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewExtensionsKt.setPick3Numbers(this.priceText, ticketViewModelPick3Data);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ticketViewModelBetTypeLabel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, ticketViewModelNumberText);
        }
    }
}
