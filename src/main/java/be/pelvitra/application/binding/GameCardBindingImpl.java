/*
 * Binds a GameInSpotlightViewModel onto a game card and sends card clicks to a
 * ResultClickListener. The model is registered in observable slot 0, so onFieldChange turns each
 * property id the model notifies into one bit of mDirtyFlags; setters and invalidateAll set bits
 * too, and each schedules a rebind. executeBindings takes a snapshot of the bits, clears them,
 * calls only the getters whose masks match and then writes only the views those masks cover.
 * Clicks pass through a PositionClickListener that calls back into onPositionClick, which reads
 * the current listener and model at click time.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

import be.pelvitra.application.app.customviews.GameInSpotlightViewModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.results2.ResultClickListener;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class GameCardBindingImpl extends GameCardBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and reused; every rebind that touches resultListener hands
     * this same listener to the card.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 whole model, 0x2 resultListener, 0x4 to 0x1000 one bit per observed model
     * property (see onChangeViewModel), 0x2000 full refresh. 0x4000 and 0x8000 are set only on the
     * local copy in executeBindings, to record the loading branch. The initial -1 keeps
     * hasPendingBindings true until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public GameCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen views are collected, and the casts below pick each one by its index; index 0,
        // the overlay FrameLayout, is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[3]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (CardView) bindings[1]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[0]
            , (View) bindings[5]
            , (AutofitTextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[4]
            );
        this.logo.setTag(null);
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        this.prizeText.setTag(null);
        this.amountText.setTag(null);
        this.badgeImage.setTag(null);
        this.card.setTag(null);
        this.subtitleText.setTag(null);
        this.overlay.setTag(null);
        this.loadingView.setTag(null);
        this.titleText.setTag(null);
        this.loadingBackground.setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which installs it on the card.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, the full-refresh bit. Every mask in executeBindings contains it,
                // so every view is rewritten, and the fixed title font is applied only on this
                // path.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and holds the view model; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GameInSpotlightViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GameInSpotlightViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed (bit 0x1), which matches every model mask in
        // executeBindings. Each other id maps to a single bit, so only its own view is refreshed.
        // Returning true signals a change that needs a rebind; an unknown id returns false and
        // causes none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 37 and 36 select the model and the listener; returning false tells the
        // caller the id belongs to no variable of this layout.
        if (37 == variableId) {
            setViewModel((GameInSpotlightViewModel) variable);
        }
        else if (36 == variableId) {
            setResultListener((ResultClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GameInSpotlightViewModel ViewModel) {
        // Moves the slot 0 observer from the old model to this one, so property notifications from
        // a replaced model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches every model mask, so a new model refreshes every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Not registered as an observable. Only this setter marks bit 0x2, whose mask 0x2002 covers
     * nothing but the card's click setup.
     */
    public void setResultListener(ResultClickListener ResultListener) {
        this.resultListener = ResultListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Both callback arguments are ignored. The listener and model are read at click time, and the
     * model's game name is passed to onDrawClick only when both are non-null.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, View callbackArg_1) {
        ResultClickListener resultListener = this.resultListener;
        GameInSpotlightViewModel viewModel = this.viewModel;
        // resultListener != null
        boolean resultListenerJavaLangObjectNull = (resultListener) != (null);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (resultListenerJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                resultListener.onDrawClick(viewModel.getGameName());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means setters or notifications that
            // arrive mid-pass set fresh bits and schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameInSpotlightViewModel viewModel = this.viewModel;
        ResultClickListener resultListener = this.resultListener;
        // These defaults stand when the model is null: false for flags, null for texts, and 0 for
        // the icon and for the int from getFormattedAmount.
        boolean isTitleVisible = false;
        String viewModelDescription = null;
        boolean isDescriptionVisible = false;
        String viewModelDrawNumber = null;
        boolean viewModelIsLoading = false;
        String viewModelText = null;
        int viewModelIconRes = 0;
        int viewModelBackgroundColor = 0;
        boolean isLoaded = false;
        String viewModelTitle = null;
        String viewModelPrize = null;
        boolean isSubtitleVisible = false;
        String viewModelAmount = null;
        boolean isAmountVisible = false;
        boolean isPrizeVisible = false;
        String viewModelSubtitle = null;
        boolean isEnabled = false;

        // 0x3ffd is every bit except the listener's 0x2, so the model getters are skipped when
        // only the listener changed.
        if ((dirtyFlags & 0x3ffdL) != 0) {
                // Each inner mask is one property bit plus 0x1 (new model) and 0x2000 (full
                // refresh); for example, 0x2101 reads isTitleVisible when bit 0x100 is set.
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTitleVisible()
                        isTitleVisible = viewModel.isTitleVisible();
                    }
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                }
                if ((dirtyFlags & 0x2201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDescriptionVisible()
                        isDescriptionVisible = viewModel.isDescriptionVisible();
                    }
                }
                // These five values form one group that is read only when the model itself changed
                // or on a full refresh, since no single property bit covers them.
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (viewModel != null) {
                        viewModelDrawNumber = viewModel.getDrawNumber();
                        viewModelIsLoading = viewModel.isLoading();
                        viewModelText = viewModel.getText();
                        viewModelIconRes = viewModel.getIconRes();
                        // The int returned by getFormattedAmount is later converted into a color
                        // drawable for the content layout's background.
                        viewModelBackgroundColor = viewModel.getFormattedAmount();
                    }
                        // read !viewModel.isLoading()
                        isLoaded = !viewModelIsLoading;
                    // the badge state is only read while not loading
                    if (isLoaded) {
                            // Records the branch on the local copy only; 0x8000 later allows the
                            // badge check, and neither bit is written back to mDirtyFlags.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPrize()
                        viewModelPrize = viewModel.getPrize();
                    }
                }
                if ((dirtyFlags & 0x2009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSubtitleVisible()
                        isSubtitleVisible = viewModel.isSubtitleVisible();
                    }
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAmount()
                        viewModelAmount = viewModel.getAmount();
                    }
                }
                if ((dirtyFlags & 0x2021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAmountVisible()
                        isAmountVisible = viewModel.isAmountVisible();
                    }
                }
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPrizeVisible()
                        isPrizeVisible = viewModel.isPrizeVisible();
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                }
                if ((dirtyFlags & 0x2005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getEnabled()
                        isEnabled = viewModel.getEnabled();
                    }
                }
        }
        // The listener part of the pass runs when bit 0x2 or a full refresh is set, and the card
        // is made clickable only if a listener is present.
        long resultListenerDirtyFlags = dirtyFlags & 0x2002L;
        boolean resultListenerJavaLangObjectNull = resultListenerDirtyFlags != 0 && resultListener != null;
        // Example: a model that is not loading and whose isTextEmpty() returns false yields
        // 0x8000, so isBadgeVisible is true; while loading, 0x4000 is set instead and the badge
        // stays hidden.
        boolean isBadgeVisible = (dirtyFlags & 0x8000L) != 0 ? !(viewModel != null ? viewModel.isTextEmpty() : false) : false;
        long viewModelDirtyFlags = dirtyFlags & 0x2001L;
        // The badge flag is forced to false whenever the model data was not reread in this pass or
        // the model is loading.
        if (viewModelDirtyFlags == 0 || !isLoaded) {
            isBadgeVisible = false;
        }

        // The logo, background, badge and the three loading views are refreshed together. Each
        // loading view gets its fade setting before showHide and is shown only while isLoading()
        // is true.
        if (viewModelDirtyFlags != 0) {
            ImageViewExtensionsKt.setLogo(this.logo, viewModelDrawNumber, false);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(viewModelBackgroundColor));
            ViewExtensionsKt2.makeVisibleInvisible(this.badgeImage, isBadgeVisible);
            ImageViewExtensionsKt.setGameInSpotlightLogo(this.badgeImage, viewModelText, viewModelIconRes);
            ViewExtensionsKt2.setFadeAnimation(this.loadingView, viewModelIsLoading);
            ViewExtensionsKt2.showHide(this.loadingView, viewModelIsLoading);
            ViewExtensionsKt2.setFadeAnimation(this.loadingBackground, viewModelIsLoading);
            ViewExtensionsKt2.showHide(this.loadingBackground, viewModelIsLoading);
            ViewExtensionsKt2.setFadeAnimation(this.loadingOverlay, viewModelIsLoading);
            ViewExtensionsKt2.showHide(this.loadingOverlay, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            ViewExtensionsKt2.showHide(this.descriptionText, isDescriptionVisible);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            ViewExtensionsKt2.showHide(this.prizeText, isPrizeVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.prizeText, viewModelPrize);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            ViewExtensionsKt2.showHide(this.amountText, isAmountVisible);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmount);
        }
        // ViewBindingAdapter.setOnClick attaches clickListener and makes the card clickable only
        // when a listener is present.
        if (resultListenerDirtyFlags != 0) {
            ViewBindingAdapter.setOnClick(this.card, this.clickListener, resultListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            ViewExtensionsKt2.showHide(this.subtitleText, isSubtitleVisible);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // The overlay root is shown only while getEnabled() returns true; with a null model it is
        // hidden.
        if ((dirtyFlags & 0x2005L) != 0) {
            ViewExtensionsKt2.showHide(this.overlay, isEnabled);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Only the full-refresh bit reaches this line, so the fixed font is not reapplied on
        // partial updates.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewExtensionsKt.setCustomFont(this.titleText, AppFont.DAX_OFFC_BOLD);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            ViewExtensionsKt2.showHide(this.titleText, isTitleVisible);
        }
    }
}
