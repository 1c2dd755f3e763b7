/*
 * Binds a carousel card layout to a CarouselItem: texts for the title, action button and
 * description, plus visibility of the card, close button and description. The item is not
 * observed: there are no registration slots and onFieldChange always returns false. Views
 * therefore update only when setViewModel is called or the binding is invalidated. executeBindings
 * snapshots the dirty bits and, if either bit is set, reads every property once and applies them
 * all.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public class CarouselBinding extends PagerBinding  {

    /**
     * No included layouts; sViewsWithIds gives the view pager slot 6 and the page indicator slot
     * 7, the two views that have ids but no expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carousel, 6);
        sViewsWithIds.put(R.id.pages_indicator, 7);
    }
    /**
     * Bits: 0x1 means the item was replaced, 0x2 a full invalidation; -1 starts with all bits set,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CarouselBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 card, 2 action button, 3 title, 4 close button, 5 description, 6
        // pager, 7 page indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.rd.PageIndicatorView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough because the only update mask, 0x3, includes it.
                mDirtyFlags = 0x2L;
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
        // 52 is the only variable id this layout accepts; any other id returns false.
        if (52 == variableId) {
            setViewModel((be.pelvitra.application.favouritegames.CarouselItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.favouritegames.CarouselItem viewModel) {
        // No updateRegistration here: the item is read once per pass and its later changes are not
        // watched.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.favouritegames.CarouselItem viewModel = this.viewModel;
        java.lang.String viewModelDoneText = null;
        java.lang.String viewModelPlayNowText = null;
        boolean viewModelAutoScroll = false;
        boolean viewModelAutoScrollNot = false;
        java.lang.String viewModelFavouriteGamesText = null;
        boolean viewModelIsFullWidth = false;

        // With a null item every value keeps its default: null texts, autoScroll false and
        // fullWidth false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.doneText
                    viewModelDoneText = viewModel.getDoneText();
                    // read viewModel.playNowText
                    viewModelPlayNowText = viewModel.getPlayNowText();
                    // read viewModel.autoScroll
                    viewModelAutoScroll = viewModel.getAutoScroll();
                    // read viewModel.favouriteGamesText
                    viewModelFavouriteGamesText = viewModel.getFavouriteGamesText();
                    // read viewModel.getFullWidth()
                    viewModelIsFullWidth = viewModel.getFullWidth();
                }


                // read !viewModel.autoScroll
                viewModelAutoScrollNot = !viewModelAutoScroll;
        }
        // Trace with a null item: showHide gets false for the card, true for the close button and
        // false for the description, whose text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.cardView, viewModelIsFullWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelPlayNowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFavouriteGamesText);
            // closeButton and descriptionText get opposite flags derived from autoScroll, so in
            // each pass exactly one of them is passed true.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.closeButton, viewModelAutoScrollNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDoneText);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.descriptionText, viewModelAutoScroll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
