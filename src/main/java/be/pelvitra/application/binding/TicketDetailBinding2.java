/*
 * Binds one observed JokerPlusItem to a ticket-detail layout: an image view and three text views
 * receive its number, draw text, draw image, sign flag and joker-plus data through text and image
 * helpers. setTicket or setVariable(64) registers the item as local field 0; property changes
 * reported through onFieldChange set one dirty bit per property. executeBindings then calls only
 * the getters and updates only the views whose bits are set. Every access to dirtyFlags after
 * construction is synchronized on the binding.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.ticket.JokerPlusItem;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class TicketDetailBinding2 extends TicketDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every bound view is found by its binding tag; none is looked up by id alone.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit map: 0x1 the whole item, 0x2 field 62, 0x4 field 61, 0x8 field 66, 0x10 field 131, 0x20
     * field 65, 0x40 full invalidation; it starts all set and the constructor narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    public TicketDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four bound views at 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TicketDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mJokerPlusSign.setTag(null);
        this.mDrawNumbersText.setTag(null);
        this.mDrawSignText.setTag(null);
        this.mNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onTicketFieldChange(JokerPlusItem Ticket, int fieldId) {
        // Field 0 means the whole item changed, so only bit 0x1 is set, which every mask in
        // executeBindings includes; ids not listed return false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onTicketFieldChange((JokerPlusItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setTicket((JokerPlusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable JokerPlusItem Ticket) {
        // Swaps the observed object in slot 0 before storing it, so change reports from a replaced
        // ticket stop arriving.
        updateRegistration(0, Ticket);
        this.mJokerPlusItem = Ticket;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the bits under the lock lets a change that arrives mid-pass set
            // new bits for the next pass.
            this.dirtyFlags = 0;
        }
        JokerPlusItem ticket = this.mJokerPlusItem;
        String ticketNumber = null;
        java.lang.String ticketDrawWinText = null;
        int ticketDrawSignColor = 0;
        boolean ticketIsWinType = false;
        be.pelvitra.application.app.customviews.ticket.JokerPlusData jokerPlusData = null;

        // 0x7f is the union of all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each mask is 0x1 plus 0x40 plus one property bit; for example a change to field
                // 66 sets only 0x8, so of the masks only 0x49 matches and the draw image alone is
                // reread and reapplied.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (ticket != null) {
                                // read ticket.jokerPlus
                                jokerPlusData = ticket.getJokerPlus();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        // read ticket.drawSign, a missing value counts as false
                        ticketIsWinType = ViewDataBinding.safeUnbox(ticket != null ? ticket.getDrawSign() : null);
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        // read ticket.drawImage, a missing value counts as 0
                        ticketDrawSignColor = ViewDataBinding.safeUnbox(ticket != null ? ticket.getDrawImage() : null);
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (ticket != null) {
                                // read ticket.number
                                ticketNumber = ticket.getNumber();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (ticket != null) {
                                // read ticket.drawText
                                ticketDrawWinText = ticket.getDrawText();
                        }
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ImageViewExtensionsKt.setDrawableImage(this.mJokerPlusSign, ticketDrawSignColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The same flag drives both the image tint and the draw-numbers text color, so both
            // refresh together when field 131 changes.
            ImageViewExtensionsKt.setImageColor(this.mJokerPlusSign, ticketIsWinType);
            TextViewExtensionsKt.setTextColor(this.mDrawNumbersText, ticketIsWinType);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The draw-numbers text gets its color from field 131 and its content from field 65,
            // so a change to either one touches this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDrawNumbersText, ticketDrawWinText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewExtensionsKt.setJokerPlusNumbers(this.mDrawSignText, jokerPlusData);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNumberText, ticketNumber);
        }
    }

}
