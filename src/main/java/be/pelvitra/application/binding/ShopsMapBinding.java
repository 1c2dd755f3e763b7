/*
 * Binds a MapViewModel to a map screen, passing two LiveData Boolean flags to showHide for the
 * recycler view and the retry button. Setters and change callbacks only OR bits into mDirtyFlags
 * under the lock: 1 for the view model, 2 for the search-area visibility, 4 for the search-button
 * flag and 8 for a full rebind. executeBindings takes and clears those bits and re-reads only the
 * flags whose own bit, the view-model bit or the full-rebind bit is set.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.Loading;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.shops.map.MapViewModel;

import com.google.android.gms.maps.MapView;

public class ShopsMapBinding extends MapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map, compass and loading views have ids but no expressions, so they are only found by id
     * into slots 3 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_shops_map_view_map, 3);
        sViewsWithIds.put(R.id.fragment_shops_map_compass_view, 4);
        sViewsWithIds.put(R.id.fragment_shops_maps_loading, 5);
    }

    public ShopsMapBinding(DataBindingComponent dataBindingComponent, View root) {
        // 6 slots: 0 is the root, 1 the recycler view, 2 the retry button and 3 to 5 the id-only
        // views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShopsMapBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // 3 is the count of observed local fields, ids 0 to 2 in onFieldChange.
        super(dataBindingComponent, root, 3, (ImageButton) objArr[4], (RecyclerView) objArr[1], (MapView) objArr[3], (Loading) objArr[5], (Button) objArr[2]);
        this.recyclerView.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-rebind bit 8, which is part of both masks 11 and 13.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Field 0 is the view model, 1 the search-area visibility and 2 the search-button flag; the
     * ids match the registrations in setViewModel and executeBindings.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel((MapViewModel) obj, i2);
        }
        if (i == 1) {
            return onChangeLoading((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeEnabled((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModel(MapViewModel mapViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * As in the other handlers, only property id 0 sets the bit and returns true, so the base
     * class schedules a rebind.
     */
    private boolean onChangeLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEnabled(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Only variable id 113 is known; it is the id that setViewModel announces.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (113 != i) {
            return false;
        }
        setViewModel((MapViewModel) obj);
        return true;
    }

    /**
     * Registering as field 0 replaces the previous model; null is allowed and makes both flags
     * read as false.
     */
    public void setViewModel(MapViewModel mapViewModel) {
        updateRegistration(0, mapViewModel);
        this.viewModel = mapViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapViewModel mapViewModel = this.viewModel;
        boolean z3 = false;
        // 15 means any of bits 1, 2, 4 and 8; 11 means view model, visibility or full rebind; 13
        // means view model, search-button flag or full rebind. Example: only the search-button
        // flag changes, so j is 4, 4 & 11 is zero, and only the retry button is updated.
        if ((j & 15) != 0) {
            Boolean bool = null;
            if ((j & 11) != 0) {
                LiveData<Boolean> visible = mapViewModel != null ? mapViewModel.getSearchAreaVisibility() : null;
                // Re-registering keeps field 1 on the LiveData that the model currently returns.
                updateLiveDataRegistration(1, visible);
                if (visible != null) {
                    bool = (Boolean) visible.getValue();
                }
                // A null visibility value or a null view model yields false.
                z2 = safeUnbox(bool);
            } else {
                z2 = false;
            }
            if ((j & 13) != 0) {
                LiveData<Boolean> enabled = mapViewModel != null ? mapViewModel.getShowSearchBtn() : null;
                updateLiveDataRegistration(2, enabled);
                z = safeUnbox(enabled != null ? enabled.getValue() : null);
            } else {
                z = false;
            }
        } else {
            z = false;
            z2 = false;
        }
        if ((j & 11) != 0) {
            z3 = z2;
        }
        if ((11 & j) != 0) {
            ViewExtensionsKt2.showHide(this.recyclerView, z3);
        }
        if ((j & 13) != 0) {
            // The retry button follows getShowSearchBtn, while the recycler view follows
            // getSearchAreaVisibility.
            ViewExtensionsKt2.showHide(this.retryButton, z);
        }
    }
}
