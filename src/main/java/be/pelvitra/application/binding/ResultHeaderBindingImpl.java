/*
 * Concrete binding for a layout whose only view is a TextView, handed to CaptionTextBinding as
 * labelText. It observes no fields and binds no variables, so its dirty flag only records whether
 * the first, empty bind pass is still pending.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResultHeaderBindingImpl extends CaptionTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 and invalidateAll sets it to 1; executeBindings just clears it because there is
     * nothing to bind.
     */
    private long mDirtyFlags = -1L;

    public ResultHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no includes and no id map, so slot 0 is the root TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ResultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
                );
        // Clears the tag by which mapBindings located the text view.
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
