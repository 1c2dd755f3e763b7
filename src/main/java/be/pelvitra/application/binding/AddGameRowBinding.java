/*
 * Binds a TextItem's text into the label of a card row, while CardRowBaseBinding holds the card,
 * image, layout and label views. setItem, or setVariable with id 4, stores the item, marks it
 * dirty and requests a rebind. executeBindings then copies item.getText() into mLabelView. The
 * item is never registered for property observation, so a change inside the same TextItem reaches
 * the label only when the item is set again or invalidateAll runs.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.favouritegames.TextItem;

public class AddGameRowBinding extends CardRowBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id go to indices 2 and 3 of the mapped array. The constructor reads index 0
     * as the CardView and index 1 as the label TextView.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.row_add_game_root, 2);
        viewsWithIds.put(R.id.row_add_game_iv, 3);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. Starting at -1 sets every bit, so
     * a fresh binding reports pending work.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing into them. Bit 0x2 alone still passes the
            // 0x3 test in executeBindings, so the label is rewritten.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted. Any other id returns false, telling the caller this layout
            // has no such variable.
            if (4 == variableId) {
                setItem((TextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TextItem Item) {
        this.mViewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public AddGameRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private AddGameRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these two views.
        this.mCardView.setTag(null);
        this.mLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setItem that arrives mid-pass then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemText = null;
        TextItem item = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemTextItemText = null;

            // A null item leaves itemText null, so setText empties the label instead of throwing.
            if (item != null) {
                // read Item.text
                itemTextItemText = item.getText();
            }

        itemText = itemTextItemText;
    }

    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelView, itemText);
    }
}
}
