/*
 * Binds a NoScanRow and a NoScanListener to a layout with a container, a button and two text
 * views. Each setter marks its own bit in dirtyFlags and requests a rebind: 1 for the row, 2 for
 * the listener, and 4 for a full rebind. executeBindings then takes and clears those bits and
 * copies the row's three labels into the views. A click on the button goes through a
 * PositionClickListener back into onPositionClick, which calls the listener held at that moment.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.scanresult.rows.NoScanListener;
import be.pelvitra.application.scanresult.rows.NoScanRow;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class ClickableItemBinding2 extends ResultButtonsBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starting at -1 sets every bit, so the object counts as pending until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnClickListener clickListener;

    public ClickableItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Runs when the observed row reports a change. Field id 0 means the whole object changed, so
     * bit 1 is set and the labels are read again. Any other id returns false and causes no rebind.
     */
    private boolean onChangeActionItem(NoScanRow actionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set. executeBindings masks the row bit with 5 (1 | 4), so a full
            // rebind reads the labels again and also attaches the click listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionItem((NoScanRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 97 and 76 are the variable ids for the click handler and the row. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (97 == variableId) {
            setClickHandler((NoScanListener) variable);
        } else {
            if (76 != variableId) {
                return false;
            }
            setActionItem((NoScanRow) variable);
        }
        return true;
    }

    public void setActionItem(NoScanRow actionItem) {
        // Slot 0 makes the binding observe the row, so its changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, actionItem);
        this.mActions = actionItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public void setClickHandler(NoScanListener clickHandler) {
        // The listener is not observed. Bit 2 falls outside every mask in executeBindings, because
        // the click path reads mButtonsModel at click time.
        this.mButtonsModel = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // The field is read when the click happens, so a handler set after binding still gets the
        // click. With no handler the click does nothing, and sourceId is ignored.
        NoScanListener clickHandler = this.mButtonsModel;
        if (clickHandler != null) {
            clickHandler.onRescan();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change that arrives while the views
            // are being updated sets fresh bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        NoScanRow actionItem = this.mActions;
        String buttonText = null;
        // Example: after only setClickHandler, flags is 2 and 5 & 2 is 0, so no text view is
        // touched.
        long actionItemFlags = 5L & flags;
        String title;
        String subtitle;
        // If the row bit is set but the row is null, all three strings stay null and the views are
        // cleared.
        if (actionItemFlags != 0L && actionItem != null) {
            subtitle = actionItem.getNoTicketsSubtitle();
            title = actionItem.getScanTicketLabel();
            buttonText = actionItem.getResultDetailsLabel();
        } else {
            subtitle = null;
            title = null;
        }
        if ((flags & 4L) != 0L) {
            // The listener is attached only on a full rebind, which the constructor starts through
            // invalidateAll.
            this.scanButton.setOnClickListener(clickListener);
        }
        if (actionItemFlags != 0L) {
            TextViewBindingAdapter.setText(this.scanButton, buttonText);
            TextViewExtensionsKt.setEmojiText(titleText, title);
            TextViewExtensionsKt.setEmojiText(subtitleText, subtitle);
        }
    }

    private ClickableItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings holds the views by index: 0 container, 1 title, 2 subtitle, 3 button. The 1 is
        // the count of observed local fields.
        super(bindingComponent, view, 1, (LinearLayout) bindings[0], (Button) bindings[3]);
        this.container.setTag(null);
        this.scanButton.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        setRootTag(view);
        // Id 1 comes back as sourceId in onPositionClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
