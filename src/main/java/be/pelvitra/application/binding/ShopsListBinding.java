/*
 * Binds a ShopsListViewModel to a shop list screen: a recycler, a divider, a no-results title and
 * subtitle, a play-now button and an included loading layout. setViewModel observes the view
 * model. executeBindings reads six LiveData values from it and registers each in its own slot, so
 * a change to any of them sets that slot's dirty bit. Each view is updated only when its mask
 * shares a bit with flags. A mask joins the view's LiveData bit, the view-model bit 0x2 and the
 * full-rebind bit 0x100. The loading state also picks the root background and is handed to the
 * included loading binding, which gets the lifecycle owner, invalidation and execution along with
 * this one.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.permission.notice.ShopsListViewModel;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class ShopsListBinding extends FragmentShopsListBinding {
    /**
     * Eight binding slots, with one include that becomes slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;
    // One bit per observed field, 0x100 requests a full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // The include is declared on the root view (index 0), and its binding object becomes slot
        // 6.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"list_loading_layout_fading"}, new int[]{6}, new int[]{R.layout.list_loading_layout_fading});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The no-results view has no binding expression and is found by its id at slot 7.
        VIEWS_WITH_IDS.put(R.id.fragment_shops_list_no_results, 7);
    }

    public ShopsListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Bit 0x40 is outside every mask in executeBindings. A pass started only by this bit updates
     * none of this screen's views; it only runs the child's bindings.
     */
    private boolean onChangeLoadingLayout(LoadingLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is in every LiveData mask, so a new view model makes all six values be read and
     * registered again.
     */
    private boolean onChangeViewModel(ShopsListViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNoResultsSubtitle(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNoResultsTitle(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlayNowLabel(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmptyFlag(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is in every mask below. It is also the only bit that adds the
            // recycler's item decoration.
            dirtyFlags = 256L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot. Slot 0 is the empty flag, 1 the view model, 2 the
        // play-now label, 3 empty, 4 loading, 5 the subtitle, 6 the loading layout and 7 the
        // title. Each handler sets its own bit; for example, slot 4 sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel((ShopsListViewModel) object, fieldId);
            case 2:
                return onChangeViewModelPlayNowLabel((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelNoResultsSubtitle((LiveData) object, fieldId);
            case 6:
                return onChangeLoadingLayout((LoadingLayoutBinding) object, fieldId);
            case 7:
                return onChangeViewModelNoResultsTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding needs the same owner to observe its own LiveData.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 112 is the view-model variable id. Other ids return false.
        if (112 == variableId) {
            setViewModel((ShopsListViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(ShopsListViewModel viewModel) {
        // Slot 1 watches the view model object. The LiveData slots are filled later, in
        // executeBindings.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ShopsListViewModel viewModel = this.viewModel;
        boolean emptyFlag;
        String noResultsSubtitle;
        boolean notEmpty;
        int backgroundColor;
        String playNowLabel;
        String noResultsTitle;
        Boolean loading;
        // 0x1bf is every bit except 0x40. When only the loading layout changed, the view model is
        // not read and every value keeps its default.
        if ((0x1bfL & flags) != 0L) {
            if ((flags & 0x103L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEmptyFlag();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                // A null view model, LiveData or value unboxes to false. That hides the play-now
                // button at the showHide call below.
                emptyFlag = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                emptyFlag = false;
            }
            if ((flags & 0x106L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPlayNowLabel();
                } else {
                    data = null;
                }
                // Each LiveData is registered again in its own slot, which moves observation to
                // whatever the current view model returns. Null data clears the slot.
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    playNowLabel = data.getValue();
                } else {
                    playNowLabel = null;
                }
            } else {
                playNowLabel = null;
            }
            if ((flags & 0x10aL) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEmpty();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // The value is inverted for the divider. true hides it, while false or null gives
                // notEmpty true and shows it.
                notEmpty = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null));
            } else {
                notEmpty = false;
            }
            // Example: a new loading value gives flags 0x10, which hits 0x112 but no other mask.
            // Only the loading layout and the background change.
            long loadingFlags = flags & 0x112L;
            if (loadingFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    loading = (Boolean) data.getValue();
                } else {
                    loading = null;
                }
                boolean isLoading = ViewDataBinding.safeUnbox(loading);
                if (loadingFlags != 0L) {
                    flags |= isLoading ? 1024L : 512L;
                }
                ConstraintLayout layout;
                int colorRes;
                // White while loading, background_add_game otherwise. A null loading value counts
                // as not loading.
                if (isLoading) {
                    layout = rootLayout;
                    colorRes = android.R.color.white;
                } else {
                    layout = rootLayout;
                    colorRes = R.color.background_add_game;
                }
                // The colour is looked up from resources through rootLayout, then turned into a
                // drawable when it is applied.
                backgroundColor = ViewDataBinding.getColorFromResource(layout, colorRes);
            } else {
                loading = null;
                backgroundColor = 0;
            }
            if ((flags & 0x122L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getNoResultsSubtitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    noResultsSubtitle = data.getValue();
                } else {
                    noResultsSubtitle = null;
                }
            } else {
                noResultsSubtitle = null;
            }
            if ((flags & 0x182L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getNoResultsTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    noResultsTitle = data.getValue();
                } else {
                    noResultsTitle = null;
                }
            } else {
                noResultsTitle = null;
            }
        } else {
            notEmpty = false;
            emptyFlag = false;
            noResultsTitle = null;
            playNowLabel = null;
            noResultsSubtitle = null;
            backgroundColor = 0;
            loading = null;
        }
        // The background and the loading layout share one mask and one value, so the two are
        // always updated together.
        if ((flags & 0x112L) != 0L) {
            loadingLayout.setLoading(loading);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((flags & 0x122L) != 0L) {
            TextViewExtensionsKt.setEmojiText(this.emptySubtitle, noResultsSubtitle);
        }
        if ((0x182L & flags) != 0L) {
            TextViewExtensionsKt.setEmojiText(this.emptyTitle, noResultsTitle);
        }
        if ((flags & 0x106L) != 0L) {
            TextViewBindingAdapter.setText(playNowButton, playNowLabel);
        }
        if ((flags & 0x103L) != 0L) {
            ViewExtensionsKt2.showHide(playNowButton, emptyFlag);
        }
        if ((0x100L & flags) != 0L) {
            // Runs only when bit 0x100 is set, which happens after invalidateAll, including the
            // one in the constructor, and never on a data change alone.
            ViewExtensionsKt.addItemDecoration(this.shopsRecycler, true);
        }
        if ((flags & 0x10aL) != 0L) {
            ViewExtensionsKt2.showHide(this.divider, notEmpty);
        }
        // Runs the child's bindings on every pass, even when this binding changed nothing.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    private ShopsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the count of local fields, matching the eight observation slots. Slot 6 of bindings
        // is the included binding and slot 7 the no-results view.
        super(bindingComponent, view, 8, (LoadingLayoutBinding) bindings[6], (ConstraintLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (Button) bindings[5],
                (RecyclerView) bindings[2], (View) bindings[1]);
        // Registers the included binding as a child of this one.
        setContainedBinding(loadingLayout);
        this.emptySubtitle.setTag(null);
        this.emptyTitle.setTag(null);
        playNowButton.setTag(null);
        this.shopsRecycler.setTag(null);
        this.divider.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Ends with a full rebind, so the first pass registers every LiveData and adds the item
        // decoration.
        invalidateAll();
    }
}
