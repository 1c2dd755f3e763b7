/*
 * Binds the onboarding screen under a ConstraintLayout root at slot 0. The constructor maps four
 * views by id into slots 1 to 4: the animation view, the view pager, the skip text and the page
 * indicator. It hands them to the base class in that class's own parameter order. No variable is
 * read, so a pass only clears the dirty flag.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import be.appsolution.pelvitra.R;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;

public class OnboardingBinding extends OnboardingBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_onboarding_animation_view, 1);
    sViewsWithIds.put(R.id.fragment_onboarding_view_pager, 2);
    sViewsWithIds.put(R.id.fragment_onboarding_skip_tv, 3);
    sViewsWithIds.put(R.id.fragment_onboarding_indicator, 4);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final ConstraintLayout mRoot;

  public OnboardingBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OnboardingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing is observed. The views are passed as slots 1, 4, 3, 2,
    // and each cast must match the view type in that slot.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (PageIndicatorView) bindings[4], (TextView) bindings[3], (ViewPager) bindings[2]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x1 only keeps hasPendingBindings true until the first executeBindings.
    synchronized (this) {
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
    // The pass only resets the flag, so hasPendingBindings turns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
