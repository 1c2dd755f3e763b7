/*
 * Connects a banner layout to a GameBannerViewModel and a BannerClickListener. The setters and
 * model change callbacks set bits in dirtyFlags and request a rebind; executeBindings later reads
 * those bits and copies only the affected model values into the views. Each observed model
 * property id maps to one bit, and each bit selects one getter read and one view update, so a
 * single property change touches a single view. A full rebind from invalidateAll also applies
 * fonts and attaches the two click listeners. Clicks on the image and the action button come back
 * through onPositionClick, which reads the model and listener at click time and forwards the
 * banner.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.BannerData;
import be.pelvitra.application.app.customviews.GameBannerViewModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import me.grantland.widget.AutofitTextView;

public class BannerBinding extends BaseBannerBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts, so mapBindings receives null here and resolves views only by tag and by
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The banner_spacing view has no tag of its own, so it is found by id and stored at index
        // 9 of the 10-slot bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner_spacing, 9);
    }

    // bit 0: model, bit 1: listener, bits 2-14: single model properties, bit 15: bind everything
    private long dirtyFlags;
    /**
     * Both click listeners are created once in the constructor and attached on a full rebind;
     * their ids 1 and 2 choose the branch in onPositionClick.
     */
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener buttonClickListener;
    private final ConstraintLayout rootLayout;
    private final ImageView imageView;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Slots 0 and 1 of the bindings array stay in this class as rootLayout and imageView; slots 2
     * to 9 go to the base class. The count 1 passed to super is the number of observed local
     * fields, which is only the view model at local id 0.
     */
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AutofitTextView) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[9]
                , (AutofitTextView) bindings[6]
                , (AutofitTextView) bindings[4]
                , (ImageView) bindings[2]
        );
        // Starts with every bit set so hasPendingBindings reports true before the first pass;
        // invalidateAll below narrows this to the bind-everything bit.
        this.dirtyFlags = -1L;
        // Clearing the tags that mapBindings used to find each view lets those views carry
        // ordinary tags afterwards.
        this.mCaptionView.setTag(null);
        this.mActionButton.setTag(null);
        this.mHeadlineView.setTag(null);
        this.mAmountView.setTag(null);
        this.mTitleView.setTag(null);
        this.mFooterView.setTag(null);
        this.mBannerImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Each PositionClickListener calls back into onPositionClick with its fixed id, so one
        // callback serves both views.
        this.imageClickListener = new PositionClickListener(this, 1);
        this.buttonClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the listener bit, even though that bit alone changes no
        // view in executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 15 alone already makes every block in executeBindings
            // run, so the other pending bits are not needed.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, through updateRegistration in setViewModel, so any other
        // id is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((GameBannerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(GameBannerViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets bit 0x1, which every model-reading
        // block in executeBindings tests. Each other accepted id sets one bit; for example id 40
        // sets 0x4, which only the isLoading read and the image showHide test.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Returning false for an unknown property id means the change is not treated as needing a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable ids 10 and 12 go to the listener and model setters; any other id leaves state
        // untouched and returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setSelectionListener((BannerClickListener) value);
        } else if (12 == variableId) {
            setViewModel((GameBannerViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectionListener(@Nullable BannerClickListener SelectionListener) {
        // The listener is only read when a click happens, so setting bit 0x2 updates no view;
        // executeBindings masks it out with 0xfffd.
        this.mClickListener = SelectionListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setViewModel(@Nullable GameBannerViewModel ViewModel) {
        // Registers the new model under local id 0 so its property notifications reach
        // onFieldChange; passing null drops observation of the old model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 makes every model-dependent view refresh, but not the fonts and listeners,
            // which need bit 0x8000.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int id, View sender) {
        switch (id) {
            case 1: {
                // SelectionListener, model
                GameBannerViewModel ViewModel = this.mViewModel;
                BannerClickListener SelectionListener = this.mClickListener;

                boolean modelSelectionListener = SelectionListener != null;
                boolean modelModelNotNull = ViewModel != null;
                if (modelModelNotNull && modelSelectionListener) {
                    BannerData modelModelImageData = ViewModel.getBanner();
                    boolean modelModelImageDataActionTypeNotNull = modelModelImageData != null;
                    if (modelModelImageDataActionTypeNotNull) {
                        SelectionListener.onBannerClick(modelModelImageData.getBanner());
                    }
                }
                break;
            }
            // The action button uses the same path as the image click, so both forward the same
            // banner to onBannerClick.
            case 2: {
                // SelectionListener, model
                GameBannerViewModel ViewModel = this.mViewModel;
                BannerClickListener SelectionListener = this.mClickListener;

                boolean modelSelectionListener = SelectionListener != null;
                boolean modelModelNotNull = ViewModel != null;
                if (modelModelNotNull && modelSelectionListener) {
                    BannerData modelModelButtonData = ViewModel.getBanner();
                    boolean modelModelButtonDataActionTypeNotNull = modelModelButtonData != null;
                    if (modelModelButtonDataActionTypeNotNull) {
                        SelectionListener.onBannerClick(modelModelButtonData.getBanner());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the model is null, every text local stays null and every visibility local stays
        // false, so the views get cleared text and a false visibility flag.
        GameBannerViewModel ViewModel = this.mViewModel;
        java.lang.String modelDescription = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelLogoUrl = null;
        java.lang.String modelSubtitle = null;
        boolean modelImageVisible = false;
        java.lang.String modelHeader = null;
        boolean modelTitleVisible = false;
        boolean modelHeaderVisible = false;
        boolean modelLogoVisible = false;
        java.lang.String modelLabel = null;
        java.lang.String modelButtonText = null;
        java.lang.String modelTitle = null;
        boolean modelDescriptionVisible = false;
        boolean modelLabelVisible = false;
        boolean modelSubtitleVisible = false;

        // 0xfffd is every bit except the listener bit, so a listener-only change skips all model
        // reads.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each mask joins bit 15, bit 0 and one property bit. For example, 0x8101 runs after a
            // full rebind, a model swap, or field id 57 (bit 0x100), and reads getAmount for the
            // amount view.
            if ((dirtyFlags & 0x8101L) != 0) {
                // read model.getDescription()
                modelDescription = (ViewModel != null) ? ViewModel.getAmount() : null;
            }
            // Only a full rebind or a model swap refreshes the two image URLs, because no
            // single-property bit feeds this mask.
            if ((dirtyFlags & 0x8001L) != 0) {
                // read model.getImageUrl()
                modelImageUrl = (ViewModel != null) ? ViewModel.getTitle() : null;
                // read model.getLogoUrl()
                modelLogoUrl = (ViewModel != null) ? ViewModel.getSubtitle() : null;
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                // read model.getSubtitle()
                modelSubtitle = (ViewModel != null) ? ViewModel.getHeadline() : null;
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                // read model.isImageVisible()
                modelImageVisible = (ViewModel != null) ? ViewModel.isLoading() : false;
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                // read model.getHeader()
                modelHeader = (ViewModel != null) ? ViewModel.getTagline() : null;
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                // read model.isTitleVisible()
                modelTitleVisible = (ViewModel != null) ? ViewModel.isHeadlineVisible() : false;
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                // read model.isHeaderVisible()
                modelHeaderVisible = (ViewModel != null) ? ViewModel.isTicketIconVisible() : false;
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                // read model.isLogoVisible()
                modelLogoVisible = (ViewModel != null) ? ViewModel.isFooterVisible() : false;
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                // read model.getLabel()
                modelLabel = (ViewModel != null) ? ViewModel.getDrawDate() : null;
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                // read model.getButtonText()
                modelButtonText = (ViewModel != null) ? ViewModel.getFooter() : null;
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                // read model.getTitle()
                modelTitle = (ViewModel != null) ? ViewModel.getCaption() : null;
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                // read model.isDescriptionVisible()
                modelDescriptionVisible = (ViewModel != null) ? ViewModel.isAmountVisible() : false;
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                // read model.isLabelVisible()
                modelLabelVisible = (ViewModel != null) ? ViewModel.isCaptionVisible() : false;
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                // read model.isSubtitleVisible()
                modelSubtitleVisible = (ViewModel != null) ? ViewModel.isActionVisible() : false;
            }
        }
        // Each view update below tests the same mask as the read that fills its local, so a view
        // is written only when its value was just read.
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.mCaptionView, modelTitle);
        }
        // Fonts and click listeners depend on no model value, so they are applied only when bit 15
        // is set by invalidateAll or the constructor.
        if ((dirtyFlags & 0x8000L) != 0) {
            {
                TextViewExtensionsKt.setCustomFont(this.mCaptionView, AppFont.DAX_OFFC_COND_BOLD);
            }
            {
                TextViewExtensionsKt.setCustomFont(this.mTitleView, AppFont.DAX_OFFC_COND_BOLD);
            }
            {
                TextViewExtensionsKt.setCustomFont(this.mFooterView, AppFont.DAX_OFFC_COND_BOLD);
            }
            this.imageView.setOnClickListener(this.imageClickListener);
            this.mActionButton.setOnClickListener(this.buttonClickListener);
        }

        if ((dirtyFlags & 0xa001L) != 0) {
            ViewExtensionsKt2.showHide(this.mCaptionView, modelTitleVisible);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewExtensionsKt.setEmojiText(this.mActionButton, modelButtonText);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.mHeadlineView, modelSubtitle);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ViewExtensionsKt2.showHide(this.mHeadlineView, modelSubtitleVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountView, modelDescription);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewExtensionsKt2.showHide(this.mAmountView, modelDescriptionVisible);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, modelHeader);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            ViewExtensionsKt2.showHide(this.mTitleView, modelHeaderVisible);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.mFooterView, modelLabel);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ViewExtensionsKt2.showHide(this.mFooterView, modelLabelVisible);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // This view is toggled with makeVisibleInvisible rather than showHide, unlike the
            // other views here.
            ViewExtensionsKt2.makeVisibleInvisible(this.mBannerImageView, modelLogoVisible);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // The image URL locals are filled only under mask 0x8001, the same mask tested here,
            // so they are never written from stale nulls.
            ImageViewExtensionsKt.setLogo(this.mBannerImageView, modelLogoUrl, false);
            ImageViewExtensionsKt.setLogo(this.imageView, modelImageUrl, true);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // Field id 40 sets bit 0x4, so a change to isLoading alone updates only this view.
            ViewExtensionsKt2.showHide(this.imageView, modelImageVisible);
        }
    }

}
