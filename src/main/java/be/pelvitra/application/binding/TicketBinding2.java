/*
 * Binds a TicketViewModel to a ticket layout, filling six text views, showing or hiding eight
 * views, and passing the board-data flag to the root. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits,
 * reads every ticket property once, and writes texts and visibility through
 * TextViewBindingAdapter, TextViewExtensionsKt and ViewExtensionsKt2. Four boolean flags drive
 * visibility: hasCodes, hasJoker, isNotJokerPlus and hasBoardData. The views other than the root
 * are fields inherited from TicketBinding, filled by the private constructor from the array that
 * mapBindings returns.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.ticket.TicketViewModel;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class TicketBinding2 extends TicketBinding {

    /**
     * A null included-layouts table and a null id map mean that mapBindings collects only the
     * tagged views of this layout.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts EMPTY_OBJECT_PLACEHOLDER = null;
    @Nullable private static final SparseIntArray EMPTY_SPARSE_ARRAY = null;
    /**
     * Bit 0x1 marks a new or changed ticket and 0x2 a full invalidate. The starting value -1 sets
     * every bit, so bindings are pending until the first pass.
     */
    private long mDirtyFlags = -1;
    /**
     * Kept privately here because TicketBinding's constructor takes no root layout; only showHide
     * touches it.
     */
    @NonNull private final ConstraintLayout rootLayout;

    public TicketBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The array of 10 holds the root layout at index 0 and the nine views that go to
        // TicketBinding at indexes 1 to 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root,
                        10, EMPTY_OBJECT_PLACEHOLDER, EMPTY_SPARSE_ARRAY));
    }
    /**
     * Only fieldId 0 (any property) triggers a rebind. A notification for one specific property
     * returns false and leaves the views as they are.
     */
    private boolean onChangeTicket(TicketViewModel ticket, int fieldId) {
        // 0: any property of the ticket changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the -1 start value,
            // and again after each setter or change event.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; 0x2 alone passes the 0x3 test, so everything is
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setTicket registers into slot 0 only, so events from any other slot are reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((TicketViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 122 returns false without touching state.
        boolean variableSet = true;
        // 122: ticket variable id
        if (122 == variableId) {
            setTicket((TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable TicketViewModel Ticket) {
        // Moves the property observer from the old ticket to the new one before storing it. A null
        // ticket just drops the observer.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a change during this pass sets new bits for a
        // later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketYourCodesLabel = null;
        boolean ticketHasBoardData = false;
        java.lang.String ticketYourRowsLabel = null;
        java.lang.String ticketYourJokerRowsLabel = null;
        boolean ticketIsNotJokerPlus = false;
        java.lang.String ticketCodeCountLabel = null;
        java.lang.String ticketStatusLabel = null;
        java.lang.String ticketWinningCodesLabel = null;
        java.lang.String ticketBonusCodesText = null;
        // mTicket is declared in TicketBinding and written only by setTicket here.
        TicketViewModel ticket = mTicket;
        boolean ticketHasCodes = false;
        boolean ticketHasJoker = false;

        // The mask 0x3 covers a ticket change (0x1) and a full invalidate (0x2), the only two bits
        // this class sets. The test passes on every pass that has work to do.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ticket all four flags stay false and all strings stay null. Every
                // showHide call then gets false and every setText gets null.
                if (ticket != null) {
                    // read ticket.yourCodesLabel
                    ticketYourCodesLabel = ticket.getYourCodesLabel();
                    // read ticket.yourRowsLabel()
                    ticketYourRowsLabel = ticket.yourRowsLabel();
                    // read ticket.hasBoardData()
                    ticketHasBoardData = ticket.hasBoardData();
                    // read ticket.yourJokerRowsLabel()
                    ticketYourJokerRowsLabel = ticket.yourJokerRowsLabel();
                    // read ticket.isNotJokerPlus()
                    ticketIsNotJokerPlus = ticket.isNotJokerPlus();
                    // read ticket.codeCountLabel
                    ticketCodeCountLabel = ticket.getCodeCountLabel();
                    // read ticket.statusLabel
                    ticketStatusLabel = ticket.getStatusLabel();
                    // read ticket.winningCodesLabel
                    ticketWinningCodesLabel = ticket.getWinningCodesLabel();
                    // read ticket.bonusCodesText
                    ticketBonusCodesText = ticket.getBonusCodesText();
                    // read ticket.hasJoker()
                    ticketHasJoker = ticket.hasJoker();
                    // read ticket.hasCodes()
                    ticketHasCodes = ticket.hasCodes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole layout follows hasBoardData, whatever the flags of its children.
            ViewExtensionsKt2.showHide(this.rootLayout, ticketHasBoardData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawTypeText, ticketStatusLabel);
            // hasCodes drives four views together: drawTypeText, bonusCodesLabel, dateText and
            // priceText. A ticket with text but no codes still passes false for each.
            ViewExtensionsKt2.showHide(this.drawTypeText, ticketHasCodes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusCodesLabel, ticketBonusCodesText);
            ViewExtensionsKt2.showHide(this.bonusCodesLabel, ticketHasCodes);
            // hasJoker drives both the extra recycler and its label, so the two always receive the
            // same flag.
            ViewExtensionsKt2.showHide(this.extraRecycler, ticketHasJoker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourJokerRowsLabel, ticketYourJokerRowsLabel);
            ViewExtensionsKt2.showHide(this.yourJokerRowsLabel, ticketHasJoker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ticketCodeCountLabel);
            ViewExtensionsKt2.showHide(this.dateText, ticketHasCodes);
            // isNotJokerPlus drives the main rows recycler and its label. For a Joker-plus ticket
            // both receive false, independently of hasJoker.
            ViewExtensionsKt2.showHide(this.rowsRecycler, ticketIsNotJokerPlus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourRowsLabel, ticketYourRowsLabel);
            ViewExtensionsKt2.showHide(this.yourRowsLabel, ticketIsNotJokerPlus);
            // winningCodesLabel goes through setTextIfNotEmpty instead of setText and has no
            // visibility binding.
            TextViewExtensionsKt.setTextIfNotEmpty(this.winningCodesLabel, ticketWinningCodesLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ticketYourCodesLabel);
            ViewExtensionsKt2.showHide(this.priceText, ticketHasCodes);
        }
    }
    private TicketBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts check only the view type, so the index order must follow TicketBinding's
        // constructor parameter order. Swapping two TextView indexes would bind text to the wrong
        // view without any error.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared like the others, after it has been taken from the bindings
        // array.
        this.rootLayout.setTag(null);
        this.drawTypeText.setTag(null);
        this.bonusCodesLabel.setTag(null);
        this.extraRecycler.setTag(null);
        this.yourJokerRowsLabel.setTag(null);
        this.dateText.setTag(null);
        this.rowsRecycler.setTag(null);
        this.yourRowsLabel.setTag(null);
        this.winningCodesLabel.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every field set and rewrites all views, with a
        // null ticket until setTicket is called.
        invalidateAll();
    }

}
