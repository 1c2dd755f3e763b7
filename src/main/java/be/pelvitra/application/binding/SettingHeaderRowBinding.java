/*
 * The constructor places the title text in slot 1 and the divider in slot 2. setViewModel stores
 * the row and sets bit 0x1, a whole-object notification from the row sets the same bit, and the
 * constructor and invalidateAll set bit 0x2. Either bit makes executeBindings copy getHeaderText
 * into the title.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.ui.settings.overview.SettingsHeaderRow;

/**
 * Binds a settings section header title from an observed SettingsHeaderRow.
 */
public class SettingHeaderRowBinding extends SettingItemBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the divider is mapped by id. The title in slot 1 is found by its binding tag, and with
    // the root that makes 3 slots.
    sViewsWithIds.put(R.id.row_setting_header_view_holder_divider_view, 2);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final ConstraintLayout mRoot;

  public SettingHeaderRowBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingHeaderRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, for the registered row.
    super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[2]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // Only the bound title's tag is cleared; the id-mapped divider keeps its own.
    this.titleText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone already passes the 0x3 mask, so the first pass sets the title.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // setViewModel calls notifyPropertyChanged with this same id. Any other id returns false.
    if (100 == variableId) {
      setViewModel((SettingsHeaderRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsHeaderRow Detail) {
    // Observing the item lets a whole-object notification from it refresh the title without
    // calling setViewModel again.
    updateRegistration(0, Detail);
    this.mViewModel = Detail;
    synchronized (this) {
      // Or-ing keeps a pending 0x2, so a full rebind that is still owed is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettingItem((SettingsHeaderRow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingItem(SettingsHeaderRow SettingItem, int fieldId) {
    // Other field ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock lets a change during the pass schedule a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String settingItemTitle = null;
    SettingsHeaderRow settingItem = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null row the title stays null, and the text view receives null.
        if (settingItem != null) {
            // read settingItem.title
            settingItemTitle = settingItem.getHeaderText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, settingItemTitle);
    }
}
  /* flag mapping
      flag 0 (0x1L): settingItem
      flag 1 (0x2L): null
    flag mapping end*/
}
