/*
 * Binds a layout made of a ScrollView root, a ConstraintLayout, an image, a Space and a plain
 * View, none of them with binding expressions. Its dirty flag only reports pending work from
 * construction until the first executeBindings, which has nothing to write.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class ResultsBackgroundBinding extends GradientBackgroundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the four id-only views at indices 1 to 4 of the 5-entry array that mapBindings
     * returns, leaving index 0 for the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.results_background_container, 1);
        sViewsWithIds.put(R.id.results_background_gradient, 4);
        sViewsWithIds.put(R.id.results_background_gradient_space, 3);
        sViewsWithIds.put(R.id.results_background_image, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ResultsBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultsBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so nothing is observed. Argument order follows the parent
        // constructor rather than index order: container from 1, the gradient view from 4, the
        // space from 3 and the image from 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (View) bindings[4]
            , (Space) bindings[3]
            , (ImageView) bindings[2]
            );
        // Only the root carries a tag to clear, because the other views are found by id.
        // setRootTag then stores this binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // request all variables to be rebound
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
