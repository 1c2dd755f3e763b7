/*
 * Shows a PlayedNumbersRow's played numbers and number label in two TextViews under a
 * ConstraintLayout root. setTicket registers the row in observable slot 0 and sets bit 0x1, field
 * notifications 87 and 86 set 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings refreshes
 * the played numbers on 0x1, 0x4 or 0x8 and the label on 0x1, 0x2 or 0x8, so a single-field change
 * touches only one view.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.app.customviews.ticket.PlayedNumbersData;
import be.pelvitra.application.app.customviews.ticket.PlayedNumbersRow;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class TicketInfoBindingImpl extends TicketTextBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    public TicketInfoBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Three slots, the root layout at index 0 and the two text views at 1 and 2, all located
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TicketInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings)
    {
        // One observable slot, which setTicket uses for the row.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playedNumbersText.setTag(null);
        this.numberLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 marks the whole row dirty, while 87 and 86 mark only the label or only the played
     * numbers; other ids return false.
     */
    private boolean onTicketChanged(PlayedNumbersRow item, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x8 is in both view masks, so one pass refreshes both views whatever other bits are
            // set.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onTicketChanged((PlayedNumbersRow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        boolean variableSet = true;
        if (88 == variableId)
        {
            setTicket((PlayedNumbersRow) object);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicket(PlayedNumbersRow item)
    {
        // Moves the change listener to the new row, or removes it for null, so later notifications
        // come through onFieldChange slot 0.
        updateRegistration(0, item);
        this.playedNumbersRow = item;
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ticketNumberLabel = null;
        PlayedNumbersRow ticket = this.playedNumbersRow;
        PlayedNumbersData ticketPlayedNumbers = null;

        // Example: after a notification with field id 87, dirtyFlags is 0x2, which passes 0xf and
        // 0xb but not 0xd, so only getNumberLabel is read and only numberLabel is set.
        if ((dirtyFlags & 0xfL) != 0)
        {
            if ((dirtyFlags & 0xdL) != 0)
            {
                // A null row leaves both values null, and setMainNumbers and setText receive that
                // null as is.
                if (ticket != null)
                {
                    // read ticket.playedNumbers
                    ticketPlayedNumbers = ticket.getPlayedNumbers();
                }
            }
            if ((dirtyFlags & 0xbL) != 0)
            {
                if (ticket != null)
                {
                    // read ticket.numberLabel
                    ticketNumberLabel = ticket.getNumberLabel();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0)
        {
            TextViewExtensionsKt.setMainNumbers(this.playedNumbersText, ticketPlayedNumbers);
        }
        if ((dirtyFlags & 0xbL) != 0)
        {
            TextViewBindingAdapter.setText(this.numberLabel, ticketNumberLabel);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
