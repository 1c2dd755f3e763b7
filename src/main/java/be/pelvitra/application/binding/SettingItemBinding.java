/*
 * Binds a RedirectItem and a PreviousDrawsClickListener to a frame holding one text view. The text
 * view shows the item's previous-draws text and is refreshed when the model bit or the
 * full-invalidation bit is set. The frame gets its click listener once per full invalidation. A
 * click reaches onPositionClick, which passes the current item's draw id to the current listener.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.brandpage.items.PreviousDrawsClickListener;
import be.pelvitra.application.brandpage.items.RedirectItem;

public class SettingItemBinding extends FrameBinding2 implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No includes and no id lookups: mapBindings finds both views, the frame in slot 0 and the
     * text view in slot 1, from their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Held here because the base constructor takes only the frame.
     */
    private final TextView textView;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0]);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.container.setTag(null);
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
            // Only 0x4 is set, and both masks in executeBindings contain it, so the text and the
            // click listener are rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RedirectItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RedirectItem model, int fieldId) {
        // Only field id 0 refreshes the text; other field ids return false.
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
        // Variable id 100 takes the RedirectItem and 97 the listener; any other id returns false.
        if (100 == variableId) {
            setViewModel((RedirectItem) variable);
        } else if (97 == variableId) {
            setListener((PreviousDrawsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(PreviousDrawsClickListener Listener) {
        // No registration is needed: the listener is read in onPositionClick at click time, and
        // bit 0x2 is in no mask of executeBindings.
        this.mStateModel = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setViewModel(RedirectItem ViewModel) {
        // Registers the item in observable slot 0 so its field-0 changes reach onChangeModel.
        updateRegistration(0, ViewModel);
        this.mActionModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        RedirectItem viewModel = this.mActionModel;
        PreviousDrawsClickListener listener = this.mStateModel;
        // Needs both a listener and an item. If either is missing the click is dropped; otherwise
        // the item's getDrawId goes to onPreviousDrawsClick.
        if ((listener != null) ? true : false) {
            if ((viewModel != null) ? true : false) {
                listener.onPreviousDrawsClick(viewModel.getDrawId());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RedirectItem viewModel = this.mActionModel;
        String previousDrawsText = null;
        // A null item leaves previousDrawsText null, and the text view is then given null.
        if (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) {
            previousDrawsText = viewModel.getPreviousDrawsText();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, previousDrawsText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The position-1 listener goes on the frame, not on the text view, so the whole frame
            // is the click target.
            this.container.setOnClickListener(this.clickListener);
        }
    }
}
