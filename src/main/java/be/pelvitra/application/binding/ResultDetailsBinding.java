/*
 * Binds a result details screen to a ResultDetailsViewModel: a coordinator layout with app bar,
 * tab layout, draw result view, title and warning texts, menu icon and an included fading loading
 * layout. The view model and seven of its members use eight observation slots, each mapped to one
 * dirty bit, and bit 0x100 means full invalidation. executeBindings snapshots the bits and
 * recomputes only the groups whose mask intersects them. Each group mask is the member's own bit
 * plus the view model bit 0x2 and 0x100, so replacing the view model refreshes everything. The
 * draw type chooses which views are shown, and showWarning drives both the app bar and the loading
 * layout.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.draw.bonus.DrawType;

public class ResultDetailsBinding extends MainContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: list_loading_layout_fading goes into the root (slot 0) at slot 10; 16 is
        // the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"list_loading_layout_fading"},
            new int[] {10},
            new int[] {R.layout.list_loading_layout_fading});
        // Views with ids but no expressions get slots 11 to 15 and are passed straight to the
        // superclass without receiving any values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_results_details_gradient_background, 11);
        sViewsWithIds.put(R.id.card_background, 12);
        sViewsWithIds.put(R.id.results_details_viking_lotto_warning_message_tv, 13);
        sViewsWithIds.put(R.id.fragment_result_details_divider, 14);
        sViewsWithIds.put(R.id.fragment_result_details_viewPager, 15);
    }
    /**
     * One bit per slot, 0x1 to 0x80 in slot order, and 0x100 for full invalidation; -1 sets all
     * bits for the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final be.pelvitra.application.binding.LoadingLayoutBinding mboundView101;

    public ResultDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots from the view tree; the constructor below casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ResultDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, numbered like the onFieldChange cases.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[14]
            , (be.pelvitra.application.app.customviews.DrawResultView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (be.pelvitra.application.app.customviews.ViewPagerCustomDuration) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.drawResult.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        // Slot 10 holds the included layout's binding rather than a view, so it is cast to
        // LoadingLayoutBinding and registered as a child.
        this.mboundView101 = (be.pelvitra.application.binding.LoadingLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView101);
        this.menuIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough because every mask in executeBindings, from 0x1ff down to
                // each group mask such as 0x103 or 0x182, includes it.
                mDirtyFlags = 0x100L;
        }
        // The included loading layout is invalidated too, so a full refresh reaches it.
        mboundView101.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the only variable id accepted; any other id returns false.
        if (96 == variableId) {
            setViewModel((be.pelvitra.application.draw.pager.ResultDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.pelvitra.application.draw.pager.ResultDetailsViewModel viewModel) {
        // Slot 1 observes the view model; its whole-object change sets bit 0x2, which every group
        // mask includes.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n when its fieldId is 0; for example, slot 4 (profit) sets 0x10 and
        // slot 6 (showWarning) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((be.pelvitra.application.draw.pager.ResultDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDetailsViewModel((be.pelvitra.application.results2.DrawResultViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelWarningTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProfit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWarningQuestion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowWarning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(be.pelvitra.application.draw.pager.ResultDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsViewModel(be.pelvitra.application.results2.DrawResultViewModel ViewModelDetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarningTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfit(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningQuestion(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarningQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWarning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        be.pelvitra.application.draw.pager.ResultDetailsViewModel viewModel = this.viewModel;
        // Locals default to null or false and are written to views only under the same mask that
        // computed them, so a skipped group never pushes these defaults.
        java.lang.String viewModelTitleValue = null;
        boolean viewModelDrawTypeNotVikinglotto = false;
        boolean viewModelDrawTypeVikinglotto = false;
        be.pelvitra.application.results2.DrawResultViewModel viewModelDetailsViewModel = null;
        java.lang.String viewModelWarningTitleValue = null;
        java.lang.String viewModelProfitValue = null;
        java.lang.String viewModelWarningQuestionValue = null;
        java.lang.Boolean viewModelShowWarningValue = null;
        boolean viewModelShowWarningValueNot = false;
        java.lang.String viewModelSubtitleValue = null;

        // 0x1ff is the union of all nine bits; each inner block then tests its own group mask.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 = title 0x1 | view model 0x2 | full 0x100. If only profit changed (0x10), 0x10
            // & 0x103 is 0, so the title is neither re-read nor rewritten, because the title write
            // below uses the same mask.
            if ((dirtyFlags & 0x103L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-points slot 0 at the current title LiveData, or clears it for a null view
                    // model.
                    updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // drawType has no observation slot, so it refreshes only when the view model is
            // replaced or everything is invalidated. A null view model gives a null type, making
            // the Vikinglotto flag false and its opposite true.
            if ((dirtyFlags & 0x102L) != 0) {
                    be.pelvitra.application.draw.bonus.DrawType viewModelDrawType = null;
                    if (viewModel != null) {
                        // read viewModel.drawType
                        viewModelDrawType = viewModel.getDrawType();
                    }

                    // read viewModel.drawType == DrawType.Vikinglotto
                    viewModelDrawTypeVikinglotto = (viewModelDrawType) == (DrawType.Vikinglotto);
                    // read viewModel.drawType != DrawType.Vikinglotto
                    viewModelDrawTypeNotVikinglotto = (viewModelDrawType) != (DrawType.Vikinglotto);
            }
            // 0x106 adds bit 0x4, so a change reported by the detailsViewModel itself also passes
            // it to drawResult again.
            if ((dirtyFlags & 0x106L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsViewModel
                        viewModelDetailsViewModel = viewModel.getDetailsViewModel();
                    }
                    // detailsViewModel is observed as a whole object on slot 2 through
                    // updateRegistration, not the LiveData variant; it is cleared when the value
                    // is null.
                    updateRegistration(2, viewModelDetailsViewModel);
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelWarningTitle = null;
                    if (viewModel != null) {
                        // read viewModel.warningTitle
                        viewModelWarningTitle = viewModel.getWarningTitle();
                    }
                    updateLiveDataRegistration(3, viewModelWarningTitle);

                if (viewModelWarningTitle != null) {
                    // read viewModel.warningTitle.getValue()
                    viewModelWarningTitleValue = viewModelWarningTitle.getValue();
                }
            }
            // 0x112 ties the profit text to its own bit 0x10, the view model bit and full
            // invalidation.
            if ((dirtyFlags & 0x112L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelProfit = null;
                    if (viewModel != null) {
                        // read viewModel.profit
                        viewModelProfit = viewModel.getProfit();
                    }
                    updateLiveDataRegistration(4, viewModelProfit);

                if (viewModelProfit != null) {
                    // read viewModel.profit.getValue()
                    viewModelProfitValue = viewModelProfit.getValue();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelWarningQuestion = null;
                    if (viewModel != null) {
                        // read viewModel.warningQuestion
                        viewModelWarningQuestion = viewModel.getWarningQuestion();
                    }
                    updateLiveDataRegistration(5, viewModelWarningQuestion);

                if (viewModelWarningQuestion != null) {
                    // read viewModel.warningQuestion.getValue()
                    viewModelWarningQuestionValue = viewModelWarningQuestion.getValue();
                }
            }
            // 0x142 groups showWarning; safeUnbox maps a null value to false, so a missing value
            // gives showWarningValueNot true.
            if ((dirtyFlags & 0x142L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWarning = null;
                    if (viewModel != null) {
                        // read viewModel.showWarning
                        viewModelShowWarning = viewModel.getShowWarning();
                    }
                    updateLiveDataRegistration(6, viewModelShowWarning);

                if (viewModelShowWarning != null) {
                    // read viewModel.showWarning.getValue()
                    viewModelShowWarningValue = viewModelShowWarning.getValue();
                }

                    // read !safeUnbox(viewModel.showWarning.getValue())
                    viewModelShowWarningValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWarningValue));
            }
            // The subtitle LiveData on slot 7 (0x80) is read here but feeds the menu icon further
            // down, not a text view.
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(7, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
        }
        // drawResult receives the detailsViewModel, which is null when there is no view model.
        if ((dirtyFlags & 0x106L) != 0) {
            this.drawResult.setViewModel(viewModelDetailsViewModel);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // tabLayout gets the opposite flag from the title, subtitle and content layout: for
            // DrawType.Vikinglotto showHide gets false for the tabs and true for the other three,
            // and the reverse for any other type.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.tabLayout, viewModelDrawTypeNotVikinglotto);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.titleText, viewModelDrawTypeVikinglotto);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.subtitleText, viewModelDrawTypeVikinglotto);
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.contentLayout, viewModelDrawTypeVikinglotto);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Unlike the other texts, the title goes through setTextIfNotEmpty rather than
            // TextViewBindingAdapter.setText.
            be.pelvitra.application.opening.TextViewExtensionsKt.setTextIfNotEmpty(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // subtitleText shows the profit value, not the subtitle LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelProfitValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The app bar gets !showWarning, while the loading layout receives the raw Boolean,
            // which may be null.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.appBar, viewModelShowWarningValueNot);
            this.mboundView101.setLoading(viewModelShowWarningValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The subtitle string is passed to setLogo for the menu icon, with false as the last
            // argument.
            be.pelvitra.application.opening.ImageViewExtensionsKt.setLogo(this.menuIcon, viewModelSubtitleValue, false);
        }
        // firstText shows warningQuestion and thirdText shows warningTitle, each refreshed only on
        // its own bit, the view model bit or a full invalidation.
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelWarningQuestionValue);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelWarningTitleValue);
        }
        // Runs the included loading layout's pending bindings after it has received its loading
        // value in this pass.
        executeBindingsOn(mboundView101);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.detailsViewModel
        flag 3 (0x8L): viewModel.warningTitle
        flag 4 (0x10L): viewModel.profit
        flag 5 (0x20L): viewModel.warningQuestion
        flag 6 (0x40L): viewModel.showWarning
        flag 7 (0x80L): viewModel.subtitle
        flag 8 (0x100L): null
    flag mapping end*/
}
