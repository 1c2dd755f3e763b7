/*
 * Binds one TextView to the draw number of a DrawItem. Setting the item through setLabelText or
 * setVariable marks a dirty bit and requests a rebind. executeBindings later reads the bits and
 * pushes getDrawNumber() into the label. The item itself is never observed, so changes inside it
 * show only after the item is set again.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LabelBinding extends SingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final android.widget.TextView label;
    // Pending-change bits; the bit set by invalidateAll() rebinds everything
    private long dirtyFlags = -1L;

    public LabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects one view, the root label, into slot 0 of the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.label = (android.widget.TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees the label already assigned.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in; 0x2 lies inside the 0x3 mask in
            // executeBindings, so the label is always rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields and nothing calls updateRegistration, so every
        // notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setLabelText((be.pelvitra.application.draw.bonus.DrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelText(@Nullable be.pelvitra.application.draw.bonus.DrawItem LabelText) {
        this.viewModel = LabelText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter racing with this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String LabelTextDrawNumber = null;
        be.pelvitra.application.draw.bonus.DrawItem LabelText = viewModel;
        // LabelText != null
        boolean LabelTextJavaLangObjectNull = false;



        LabelTextJavaLangObjectNull = (LabelText) != (null);
        // Mask 0x3 covers the item bit 0x1 and the full-rebind bit 0x2. For example, after
        // setLabelText on a clean binding the flags are 0x1, and 0x1 & 0x3 is 1, so the text is
        // refreshed. A null item leaves the text null, and null is what reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (LabelTextJavaLangObjectNull) {
                    // read LabelText.getDrawNumber()
                    LabelTextDrawNumber = LabelText.getDrawNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, LabelTextDrawNumber);
        }
    }
}
