/*
 * Wires the home screen layout to its binding without reading any variable. The constructor maps
 * the container, bottom navigation and scan views into fixed slots and hands them to the base
 * class. The dirty-flag methods only track whether the first pass has run, and that pass just
 * clears the flag.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityHomeBinding extends MainNavigationBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The numbers are the slots mapBindings fills in the bindings array, and slot 0 is the root. The
   * count of 4 passed below must exceed the highest slot, 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.activity_home_container, 1);
    sViewsWithIds.put(R.id.activity_home_bottom_navigation, 2);
    sViewsWithIds.put(R.id.activity_home_scan, 3);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final ConstraintLayout mRoot;

  public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes navigation, container and scan in that order, so the slots go in
    // as 2, 1, 3. Each cast fails with ClassCastException if the view in that slot changes type.
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (FrameLayout) bindings[1], (View) bindings[3]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag, and it only keeps hasPendingBindings true until executeBindings
      // runs.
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
    // Every id is reported as set and nothing is stored, because no field here holds a variable.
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
