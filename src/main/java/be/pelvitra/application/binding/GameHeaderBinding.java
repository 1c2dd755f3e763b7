/*
 * Binds one AddGameHeaderItem's title into the TextView of a ConstraintLayout row. setViewModel,
 * or a change notification from the registered item, sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2; each of these requests a rebind. executeBindings later takes and clears the flags under
 * the lock. If either bit was set, it reads getTitle and writes it to the text view, and writes
 * null when no item is set.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.addgame2.AddGameHeaderItem;

public class GameHeaderBinding extends GameHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider view's id to slot 2 of the bindings array, so the divider is found by id
     * and handed to the base constructor even though nothing is bound to it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_add_game_header_view_holder_divider_view, 2);
    }
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GameHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, which setViewModel registers the item into and
        // onFieldChange dispatches from.
        super(bindingComponent, root, 1
                , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddGameHeaderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddGameHeaderItem ViewModel, int fieldId) {
        // Field id 0 is a change of the item as a whole; any other field id leaves the flags as
        // they are and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((AddGameHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddGameHeaderItem ViewModel) {
        // Registering in slot 0 moves observation to the new item, so its later change
        // notifications arrive through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mHeaderItem = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change arriving while the
            // view is updated sets fresh bits for another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddGameHeaderItem ViewModel = this.mHeaderItem;
        String ViewModelTitle = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title
        // is read and written; with no item set the text is written as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                ViewModelTitle = ViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ViewModelTitle);
        }
    }
}
