/*
 * Binds a MessageRow and a SettingRowClickListener to a settings row with a title, an unread badge
 * inside a frame, and an arrow button. The row's name and badge text go to the two text views, and
 * the frame is shown or hidden from getHasUnreadCount. All three are refreshed together whenever
 * the model bit or the full-invalidation bit is set. A click on the card layout reaches
 * onPositionClick, which calls whichever listener is set at click time.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.ui.settings.overview.MessageRow;
import be.pelvitra.application.ui.settings.overview.SettingRowClickListener;

public class MessageSettingItemBinding extends CardActionBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the arrow button is found by id, into slot 4. Nothing is bound to it, and it is the
        // one view whose tag is not cleared.
        viewsWithIds.put(R.id.row_message_setting_view_holder_arrow, 4);
    }

    /**
     * A single listener for position 1, created in the constructor and attached to the card layout
     * on a full invalidation.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;

    public MessageSettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private MessageSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (FrameLayout) bindings[2], (ImageButton) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.cardFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, and both masks in executeBindings contain it, so the texts, the
            // badge frame and the click listener are all rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MessageRow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(MessageRow model, int fieldId) {
        // Only field id 0 counts; any other field id returns false and leaves the row as it is.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 100 takes the MessageRow and 97 the listener; other ids return false.
        if (100 == variableId) {
            setViewModel((MessageRow) variable);
        } else if (97 == variableId) {
            setListener((SettingRowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(SettingRowClickListener Listener) {
        this.mListModel = Listener;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, because onPositionClick reads mListModel
            // when the click happens rather than from a bound value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setViewModel(MessageRow ViewModel) {
        // Registers the row in observable slot 0 so field-0 changes reach onChangeModel, and
        // stores it in mCardModel for executeBindings to read.
        updateRegistration(0, ViewModel);
        this.mCardModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The position is not checked, since only one listener exists. A click with no listener
        // set does nothing.
        SettingRowClickListener listener = this.mListModel;
        if ((listener != null) ? true : false) {
            listener.onSettingRowClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardModelName = null;
        String cardModelUnreadBadgeText = null;
        boolean cardModelHasUnreadCount = false;
        MessageRow viewModel = this.mCardModel;
        // With a null model, the name and badge text bind as null and hasUnreadCount stays false,
        // which is then the value showHide receives for the badge frame.
        if (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) {
            cardModelName = viewModel.getName();
            cardModelUnreadBadgeText = viewModel.getUnreadBadgeText();
            cardModelHasUnreadCount = viewModel.getHasUnreadCount();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardModelName);
            // The frame's visibility and the badge text come from separate getters, so they are
            // set independently within the same pass.
            ViewExtensionsKt2.showHide(this.cardFrame, cardModelHasUnreadCount);
            TextViewBindingAdapter.setText(this.subtitleText, cardModelUnreadBadgeText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on bit 0x4, so later model or listener changes leave this listener in
            // place.
            this.cardLayout.setOnClickListener(this.clickListener);
        }
    }
}
