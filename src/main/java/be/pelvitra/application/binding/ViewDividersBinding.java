/*
 * Drives a container of four divider views from a single Boolean loading variable, which is stored
 * rather than observed. setLoading marks the one data bit and requests a rebind. executeBindings
 * unboxes the value and passes it to setFadeAnimation and then to showHide on the container.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class ViewDividersBinding extends LoadingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-only dividers take slots 1–4 and slot 0 is the root LinearLayout, which gives
     * the 5 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.view4, 4);
    }
    // views
    private final LinearLayout dividerLayout;

    private long mDirtyFlags = -1L;
    public ViewDividersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDividersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so changes to loading only arrive through setLoading.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        this.dividerLayout = (LinearLayout) bindings[0];
        this.dividerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass and setLoading uses 0x1, and the 0x3 mask below covers
                // both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 128 is the only accepted variable id, and it routes to setLoading.
        if (128 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        boolean loadingBoolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // safeUnbox turns a null loading into false, so an unset variable binds as false.
                loadingBoolean0 = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls receive the same unboxed value, with setFadeAnimation called before
            // showHide.
            ViewExtensionsKt2.setFadeAnimation(this.dividerLayout, loadingBoolean0);
            ViewExtensionsKt2.showHide(this.dividerLayout, loadingBoolean0);
        }
    }
}
