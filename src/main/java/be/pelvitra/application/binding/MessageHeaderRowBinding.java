/*
 * setHeaderItem stores the item and registers it under local field 0. Setting the item, or a
 * whole-object notification from it, sets bit 0x1, and the constructor and invalidateAll set bit
 * 0x2. Either bit makes executeBindings read getHasAdditionalView and getText and apply them to
 * the left divider and the label.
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
import be.pelvitra.application.settings.PlainHeaderItem;
import be.pelvitra.application.opening.ViewExtensionsKt2;

/**
 * Binds a message section header from an observed PlainHeaderItem: its text and an optional
 * leading divider.
 */
public class MessageHeaderRowBinding extends SeparatorBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the divider in slot 3 is mapped by id. The left divider and the label in slots 1 and 2
    // come from binding tags, and together with the root that makes 4 slots.
    sViewsWithIds.put(R.id.row_message_header_divider, 3);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final ConstraintLayout mRoot;

  public MessageHeaderRowBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MessageHeaderRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, for the registered item. The views go to the base class in slot
    // order 1, 3, 2.
    super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[3], (TextView) bindings[2]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // The bound views' tags are cleared after mapBindings has read them; the id-mapped divider is
    // not touched here.
    this.leftDivider.setTag(null);
    this.label.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // 85 matches the id that setHeaderItem notifies, and any other id returns false.
    if (85 == variableId) {
      setHeaderItem((PlainHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeaderItem(@Nullable PlainHeaderItem headerItem) {
    // Registering replaces the listener on any previous item, and a null item leaves nothing
    // registered.
    updateRegistration(0, headerItem);
    this.mViewModel = headerItem;
    synchronized (this) {
      // Or-ing keeps a pending full-rebind bit, so both bits can be set together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderItem((PlainHeaderItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderItem(PlainHeaderItem HeaderItem, int fieldId) {
    // Only fieldId 0 triggers a rebind. Other property ids from the item return false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerItemText = null;
    PlainHeaderItem headerItem = mViewModel;
    boolean headerItemMDisplayStartDivider = false;

    // Mask 0x3 covers an item change or a full rebind. A null item gives the divider false and the
    // label null text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (headerItem != null) {
            // read headerItem.mDisplayStartDivider
            headerItemMDisplayStartDivider = headerItem.getHasAdditionalView();
            // read headerItem.text
            headerItemText = headerItem.getText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtensionsKt2.showHide(this.leftDivider, headerItemMDisplayStartDivider);
        // TextViewBindingAdapter.setText leaves the label untouched when the new text equals the
        // current one.
        TextViewBindingAdapter.setText(this.label, headerItemText);
    }
}
  /* flag mapping
      flag 0 (0x1L): headerItem
      flag 1 (0x2L): null
    flag mapping end*/
}
