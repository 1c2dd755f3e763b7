/*
 * Binds a ScansHeaderItem to a header row in a ConstraintLayout with a title text, a value text,
 * and an id-mapped spacer and divider. setModel observes the item as local field 0, sets bit 0 and
 * requests a rebind. executeBindings then reads the scan date label and the draw dates label and
 * writes them into the two text views. This happens on a model change or on the initial pass. The
 * item is held in the inherited mDividerItem field.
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
import be.pelvitra.application.yourscans.rows.ScansHeaderItem;

public class YourScansHeaderBinding extends DividerPairBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The spacer and divider carry no bindings and are found by id at slots 3 and 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.row_your_scans_header_additional_space, 3);
        viewsWithIds.put(R.id.row_your_scans_header_divider, 4);
    }
    // views
    private final ConstraintLayout constraintLayout;

    // bit 0: model changed, bit 1: initial binding
    private long dirtyFlags = -1;

    public YourScansHeaderBinding(DataBindingComponent component, View view) {
        // 5 slots: root, two text views, spacer and divider.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true; other notifications are dropped.
     */
    private boolean onChangeModel(ScansHeaderItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ScansHeaderItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 100 is the only variable handled; other ids return false.
        if (100 == variableId) {
            setModel((ScansHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers before storing, so notifications from the new item arrive as local field 0.
     */
    public void setModel(ScansHeaderItem Model) {
        updateRegistration(0, Model);
        this.mDividerItem = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, so a concurrent setModel sets a
        // bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelScanDateLabel = null;
        ScansHeaderItem model = this.mDividerItem;
        String modelDrawDatesLabel = null;

        // With a null item both labels stay null and are still written to the views.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelScanDateLabel = model.getScanDateLabel();
        }
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelDrawDatesLabel = model.getDrawDatesLabel();
        }
        if ((dirtyFlags & 3L) != 0) {
            // The scan date goes to the title view and the draw dates to the value view.
            TextViewBindingAdapter.setText(this.titleTextView, modelScanDateLabel);
            TextViewBindingAdapter.setText(this.valueTextView, modelDrawDatesLabel);
        }
    }

    /**
     * Slots 3 and 4 reach the parent as plain Views. Only the root and the two text views have
     * their binding tags cleared.
     */
    private YourScansHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
