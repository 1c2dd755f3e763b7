/*
 * Binds a list screen to a SettingsViewModel and to two included layouts: a header
 * (no_items_layout) and a loading view (list_loading_layout_fading). setViewModel registers the
 * model as local field 3. executeBindings then fetches five LiveData from the model and registers
 * each under its own local field, so that a new value sets that field's dirty bit. It copies the
 * values into the included bindings and into the recycler view's visibility. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to both included bindings, and every pass
 * ends by running their pending bindings.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.mvvm.recycler.RecyclerItem;
import be.pelvitra.application.settings.SettingsViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import java.util.List;

public class HomeListBinding extends RecyclerBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four entries, one per binding slot. The root at index 0 holds the two includes, which fill
    // slots 2 and 3. No view is mapped by id alone, so sViewsWithIds stays null.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"no_items_layout", "list_loading_layout_fading"}, new int[]{2, 3},
        new int[]{R.layout.no_items_layout, R.layout.list_loading_layout_fading});
    sViewsWithIds = null;
  }

  /**
   * Bit map: 0x1 hasItems LiveData, 0x2 header binding, 0x4 subtitle, 0x8 view model, 0x10 title,
   * 0x20 empty text, 0x40 items, 0x80 loading binding, 0x100 full rebind. Local field ids 0 to 7
   * in onFieldChange map to bits 0x1 to 0x80 in that order.
   */
  private long mDirtyFlags = -1L;

  public HomeListBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 local fields match ids 0 to 7. The root FrameLayout at slot 0 doubles as the
    // container, the header sits in slot 2 and the loading view in slot 3.
    super(bindingComponent, root, 8, (FrameLayout) bindings[0], (LoadingLayoutBinding) bindings[3], (ButtonLabelsBinding) bindings[2], (RecyclerView) bindings[1]
    );
    this.container.setTag(null);
    // Linking each included binding to this one routes a rebind requested by either of them
    // through this binding's pass.
    setContainedBinding(this.header);
    setContainedBinding(this.loading);
    this.recyclerView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of or-ing drops any single-field bits, since 0x100 alone already passes
      // every mask in executeBindings.
      mDirtyFlags = 0x100L;
    }
    // The included bindings are invalidated too, so their own views are fully refreshed when
    // executeBindingsOn runs them at the end of the pass.
    this.loading.invalidateAll();
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, because this binding's pass
    // is what runs them.
    if (this.loading.hasPendingBindings()) {
      return true;
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 108 is the id that setViewModel notifies, and any other id returns false.
    if (108 == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    // Registering the model under local field 3 means a whole-object notification from it sets bit
    // 0x8 through onChangeViewModel, which rereads every LiveData.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included bindings observe their own LiveData with the same
    // lifecycle.
    this.loading.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown local id falls through and returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeNoItemsBinding((ButtonLabelsBinding) object, fieldId);
      case 2 :
        return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModel((SettingsViewModel) object, fieldId);
      case 4 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeEmptyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeItems((LiveData<List<RecyclerItem>>) object, fieldId);
      case 7 :
        return onChangeListLoadingBinding((LoadingLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
    // Only fieldId 0 sets the bit and returns true. Any other field id returns false and causes no
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The handlers below follow the same pattern: one bit per local field, set only for fieldId 0.
   */
  private boolean onChangeNoItemsBinding(ButtonLabelsBinding NoItemsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyText(androidx.lifecycle.MutableLiveData<String> EmptyText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItems(LiveData<List<RecyclerItem>> Items, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListLoadingBinding(LoadingLayoutBinding ListLoadingBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock lets a change that arrives mid-pass schedule a new
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsViewModel viewModelObj = mViewModel;
    java.lang.String viewModelEmptyTextGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    java.lang.String viewModelTitleGetValue = null;
    boolean viewModelIsLoadingBoolean = false;
    boolean notViewModelIsLoading = false;
    boolean viewModelItemsNull = false;

    // 0x17d is every bit except 0x2 and 0x80, the two included bindings, whose changes need no
    // value read here.
    if ((dirtyFlags & 0x17dL) != 0) {

        // 0x109 = full rebind | view model | hasItems. A null view model or a null LiveData value
        // reads as no items.
        if ((dirtyFlags & 0x109L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsLoading = null;

                if (viewModelObj != null) {
                    // read viewModel.hasItems
                    viewModelIsLoading = viewModelObj.getHasItems();
                }
                // The registration runs even when the LiveData is null, which removes the observer
                // on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                viewModelIsLoadingBoolean = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                // read !viewModel.isLoading.getValue()
                notViewModelIsLoading = !viewModelIsLoadingBoolean;
        }
        // Mask 0x10c is full rebind, view model and subtitle. The value of getNoScansMessage later
        // becomes the loading view's first text, or null when the model or the LiveData is null.
        if ((dirtyFlags & 0x10cL) != 0) {
                LiveData<java.lang.String> viewModelSubtitle = null;

                if (viewModelObj != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModelObj.getNoScansMessage();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
        }
        // Mask 0x118 adds the title bit. The value of getNoScansButton becomes the loading view's
        // third text.
        if ((dirtyFlags & 0x118L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;

                if (viewModelObj != null) {
                    // read viewModel.title
                    viewModelTitle = viewModelObj.getNoScansButton();
                }
                updateLiveDataRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // Mask 0x128 adds the empty-text bit. The value of getNoScansTitle becomes the loading
        // view's second text.
        if ((dirtyFlags & 0x128L) != 0) {
                LiveData<java.lang.String> viewModelEmptyText = null;

                if (viewModelObj != null) {
                    // read viewModel.emptyText
                    viewModelEmptyText = viewModelObj.getNoScansTitle();
                }
                updateLiveDataRegistration(5, viewModelEmptyText);

                if (viewModelEmptyText != null) {
                    // read viewModel.emptyText.getValue()
                    viewModelEmptyTextGetValue = viewModelEmptyText.getValue();
                }
        }
        // Mask 0x148 adds the items bit. A null model, a null LiveData or a null value all make
        // viewModelItemsNull true, while an empty list makes it false.
        if ((dirtyFlags & 0x148L) != 0) {
                LiveData<List<RecyclerItem>> viewModelItems = null;
                List<RecyclerItem> viewModelItemsGetValue = null;

                if (viewModelObj != null) {
                    // read viewModel.items
                    viewModelItems = viewModelObj.getTicketSections();
                }
                updateLiveDataRegistration(6, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }

                // read viewModel.items.getValue() == null
                viewModelItemsNull = (viewModelItemsGetValue) == (null);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x148L) != 0) {
        // If getTicketSections holds null, the header gets setLoading(true). If it holds an empty
        // list, the header gets false.
        this.header.setLoading(viewModelItemsNull);
    }
    if ((dirtyFlags & 0x128L) != 0) {
        this.loading.setSecondText(viewModelEmptyTextGetValue);
    }
    if ((dirtyFlags & 0x10cL) != 0) {
        this.loading.setFirstText(viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0x118L) != 0) {
        this.loading.setThirdText(viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        // Both calls take the hasItems value. With true, setActive gets false and the recycler's
        // showHide gets true. A null value unboxes to false, giving setActive(true) and showHide
        // false.
        this.loading.setActive(notViewModelIsLoading);
        ViewExtensionsKt2.showHide(this.recyclerView, viewModelIsLoadingBoolean);
    }
    // The included bindings run after their setters above, so they bind the values assigned in
    // this same pass.
    executeBindingsOn(this.loading);
    executeBindingsOn(this.header);
}
}
