/*
 * Binds a work day item to a row of two texts, the day of the week and the work time label. All
 * three views carry binding tags, so there is no id map and mapBindings fills slots 0 to 2.
 * Setting the item observes it, marks bit 0x1 and requests a rebind, while invalidateAll marks bit
 * 0x2. executeBindings clears the bits and rewrites both texts when either bit is set.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.permission.request.WorkDayItem;

public class RowWorkDayBinding extends BaseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mDayView;
    private final TextView mWorkTimeView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowWorkDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowWorkDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDayView = (TextView) bindings[1];
        this.mDayView.setTag(null);
        this.mWorkTimeView = (TextView) bindings[2];
        this.mWorkTimeView.setTag(null);
        setRootTag(root);
        // Queues the first bind, which with no work day set yet writes null to both texts.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWorkDay((WorkDayItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorkDay(WorkDayItem WorkDay, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property falls through to here, so it does not refresh the texts;
        // only a full change notification does.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 132 is the id of the work day variable
        if (132 == variableId) {
            setWorkDay((WorkDayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWorkDay(WorkDayItem WorkDay) {
        // Registers this item in local field 0 and drops the observer on any earlier item, so case
        // 0 of onFieldChange only sees the current item.
        updateRegistration(0, WorkDay);
        this.mViewModel = WorkDay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a change that arrives mid-pass set new bits and request
            // another pass.
            this.mDirtyFlags = 0;
        }
        WorkDayItem workDay = this.mViewModel;
        // localize variables for thread safety
        String workTimeText = null;
        String dayText = null;

        // workDay != null
        boolean workDayJavaLangObjectNull = false;




        workDayJavaLangObjectNull = (workDay) != (null);
        // For example, setWorkDay gives flags 0x1, and 0x1 & 0x3 is 0x1, so both getters run; a
        // null item skips them and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (workDayJavaLangObjectNull) {


                workTimeText = workDay.getWorkTimeLabel();
                dayText = workDay.getDayOfWeek();
            }
        }
        // The same 0x3 mask guards the writes, so a pass with no bits set leaves both texts
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mDayView, dayText);
            TextViewBindingAdapter.setText(this.mWorkTimeView, workTimeText);
        }
    }
}
