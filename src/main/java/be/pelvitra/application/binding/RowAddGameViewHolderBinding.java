/*
 * Binds one row of a game-selection list: a logo icon with a shimmer placeholder, a subtitle
 * label, a divider and a toggle switch. The row item is observed, so its changes set dirty bits
 * that decide which views executeBindings refreshes. The listener is kept only for clicks. Clicks
 * on the whole row and on the toggle both pass through onPositionClick to the same selection call.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.appsolution.pelvitra.R;

/**
 * Implements the click callback, so the listeners made here can report clicks back to this binding
 * with their source id.
 */
public class RowAddGameViewHolderBinding extends SwitchRowBinding implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The shimmer has no binding expression but is needed as a logo placeholder, so it gets
        // its own slot, 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_add_game_view_holder_shimmer, 5);
    }
    /**
     * Two listeners, one for the row root (source id 1) and one for the toggle (source id 2).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;

    public RowAddGameViewHolderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 icon, 2 label, 3 divider, 4 toggle, 5 shimmer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowAddGameViewHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent constructor: divider, icon, root layout,
        // shimmer, toggle, label.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new be.pelvitra.application.click.PositionClickListener(this, 1);
        mCallback13 = new be.pelvitra.application.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind flag; it is the only bit that makes executeBindings attach
                // the click listeners.
                mDirtyFlags = 0x8L;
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the row item and id 5 sets the listener; any other id returns false to say it
        // was not taken.
        if (7 == variableId) {
            setGameItem((be.pelvitra.application.addgame2.AddGameRowItem) variable);
        }
        else if (5 == variableId) {
            setGameActions((be.pelvitra.application.addgame2.AddGameListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameItem(@Nullable be.pelvitra.application.addgame2.AddGameRowItem gameItem) {
        // Observes the new item as local field 0, replacing any earlier item, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, gameItem);
        // Kept in the inherited viewModel field, which executeBindings and onPositionClick read.
        this.viewModel = gameItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGameActions(@Nullable be.pelvitra.application.addgame2.AddGameListener gameActions) {
        // The listener is not observed, and no mask in executeBindings includes 0x2, so setting it
        // refreshes no view; it is only read when a click comes in.
        this.presenter = gameActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((be.pelvitra.application.addgame2.AddGameRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(be.pelvitra.application.addgame2.AddGameRowItem ViewModel, int fieldId) {
        // Field id 0 means the whole item changed (0x1). Field id 71 sets only 0x4, so just the
        // toggle state is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies both fields into locals first, so a setter running at the same moment cannot null
     * them between the check and the call.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            be.pelvitra.application.mvvm.BaseObservableModel mViewModel = this.viewModel;
            be.pelvitra.application.addgame2.AddGameListener mPresenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Both sources do the same thing. Nothing happens unless both the listener and the item
        // are set, and the item's model must be an AddGameModel for the cast to succeed.
        switch(sourceId) {
            case 2: {
                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull) {
                    if (mViewModel != null) {
                        mPresenter.onGameSelected(((be.pelvitra.application.addgame.model.AddGameModel) mViewModel.getModel()));
                    }
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull) {
                    if (mViewModel != null) {
                        mPresenter.onGameSelected(((be.pelvitra.application.addgame.model.AddGameModel) mViewModel.getModel()));
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        be.pelvitra.application.addgame2.AddGameRowItem gameItem = this.viewModel;
        boolean selected = false;
        boolean gameItemShouldHaveLine = false;
        java.lang.String gameItemGameSubtitle = null;

        // 0xd covers the item (0x1), selected (0x4) and full bind (0x8); 0x2 alone leaves every
        // view untouched.
        if ((dirtyFlags & 0xdL) != 0) {


            // Line, subtitle and name change only when the item itself is replaced or on a full
            // bind, so a selected-only change (0x4 & 0x9 = 0) skips these reads.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (gameItem != null) {
                        // read gameItem.shouldHaveLine
                        gameItemShouldHaveLine = gameItem.shouldHaveLine();
                        // read gameItem.gameSubtitle
                        gameItemGameSubtitle = gameItem.getGameSubtitle();
                        // read gameItem.gameName
                        gameName = gameItem.getGameName();
                    }
            }
            // Read whenever anything in 0xd is set. With a null item it stays false, so the toggle
            // is shown unchecked.
            if (gameItem != null) {
                // read gameItem.selected
                selected = gameItem.getSelected();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.divider, gameItemShouldHaveLine);
            // The shimmer view is passed along so the logo call can use it as a placeholder while
            // the logo loads.
            be.pelvitra.application.opening.ImageViewExtensionsKt.setLogoWithPlaceholder(this.icon, gameName, this.shimmerView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, gameItemGameSubtitle);
        }
        // Listeners never change, so they are attached only on a full bind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback12);
            this.toggle.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a notification for field 71 sets 0x4; 0x4 & 0xd is not zero and 0x4 & 0x9
            // is zero, so only the toggle's checked state is updated.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameItem
        flag 1 (0x2L): gameActions
        flag 2 (0x4L): gameItem.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
