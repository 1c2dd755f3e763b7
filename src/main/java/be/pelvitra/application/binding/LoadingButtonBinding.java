/*
 * Binds the loading button layout: a FrameLayout root at slot 0 and its progress bar at slot 1,
 * with no variables to read. The constructor hands the progress bar to the base class and triggers
 * a first pass, which only clears the dirty flag.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class LoadingButtonBinding extends ProgressBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the progress bar is mapped by id. mapBindings is told 2 slots because slot 1 is the
    // highest.
    sViewsWithIds.put(R.id.loading_button_progress, 1);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final FrameLayout mRoot;

  public LoadingButtonBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoadingButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
    this.mRoot = (FrameLayout) bindings[0];
    // The root's binding tag is cleared once mapBindings has read it, and setRootTag then tags the
    // root with this binding.
    this.mRoot.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag, and it keeps hasPendingBindings true until the first
      // executeBindings.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
