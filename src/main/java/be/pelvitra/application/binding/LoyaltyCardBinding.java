/*
 * Fills a zoomed card from CardZoomViewModel, observing the view model as local field 0 and its
 * two LiveData as fields 1 and 2. Any change sets a dirty bit and requests a rebind.
 * executeBindings then reads and re-registers only the LiveData whose bits are set, and pushes
 * their values into the label and logo. The label path uses mask 0xb and the logo path mask 0xd. A
 * label update (0x2) therefore leaves the logo untouched, and a logo update (0x4) leaves the label
 * untouched.
 */
package be.pelvitra.application.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.cardzoom.CardZoomViewModel;

/**
 * Binds CardZoomViewModel. The cardLabel LiveData sets mCardLabel's text, and the isFrench
 * LiveData picks the logo in mCardLogo.
 */
public class LoyaltyCardBinding extends be.pelvitra.application.binding.FragmentCardZoomBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids send the user area, barcode image, barcode code and close button to indices 3 to 6. The
     * constructor takes indices 0 to 2 as the root container, logo and label.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lc_card_user, 3);
        viewsWithIds.put(R.id.card_barcode_image, 4);
        viewsWithIds.put(R.id.card_barcode_code, 5);
        viewsWithIds.put(R.id.close_card_iv, 6);
    }
    /**
     * Bit 0x1 means the view model changed, 0x2 cardLabel, 0x4 isFrench and 0x8 a full
     * invalidation. The initial -1 marks all of them.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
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
            // 0x8 lies in both 0xb and 0xd, so a full invalidation refreshes label and logo.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the only variable id this binding takes. Any other id returns false.
        if (19 == variableId) {
            setViewModel((CardZoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CardZoomViewModel viewModel){
        // Observes the new view model under field 0, replacing any earlier registration. Bit 0x1
        // is in both masks, so a new model refreshes both label and logo.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to field id 0, the whole-object change, and returns true so the
        // caller schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CardZoomViewModel) object, fieldId);
            case 1 :
                return onChangeStringData((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeBooleanData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CardZoomViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringData(LiveData<String> StringData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(LiveData<Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public LoyaltyCardBinding(DataBindingComponent bindingComponent, View root) {
        // 7 sizes the mapped view array for indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private LoyaltyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the tags of the logo, label and root container, the three views not mapped by id.
        this.mCardLogo.setTag(null);
        this.mCardLabel.setTag(null);
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsFrenchGetValue = null;
        Drawable cardLogo = null;
        LiveData<java.lang.String> viewModelCardLabel = null;
        CardZoomViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsFrench = null;
        java.lang.String viewModelCardLabelGetValue = null;
        Drawable viewModelIsFrenchCardLogo = null;
        boolean viewModelIsFrenchUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: a cardLabel emission sets 0x2. 0x2 & 0xb is nonzero, so this block
                // runs. 0x2 & 0xd is zero, so the logo block below is skipped.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                                // read viewModel.cardLabel
                                viewModelCardLabel = viewModel.getCardLabel();
                        }
                        // Called even with a null LiveData, which drops an observer left over from
                        // an earlier view model.
                        updateLiveDataRegistration(1, viewModelCardLabel);

                        if (viewModelCardLabel != null) {
                                // read viewModel.cardLabel.getValue()
                                viewModelCardLabelGetValue = viewModelCardLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                    // read viewModel.isFrench
                                    viewModelIsFrench = viewModel.isFrench();
                            }
                            // Re-registers isFrench under field 2 so its emissions set bit 0x4.
                            updateLiveDataRegistration(2, viewModelIsFrench);

                            // A missing view model, LiveData or value leaves the Boolean null.
                            // safeUnbox turns that into false, so card_logo_nl is chosen.
                            if (viewModelIsFrench != null) {
                                    // read viewModel.isFrench.getValue()
                                    viewModelIsFrenchGetValue = viewModelIsFrench.getValue();
                            }

                            // read ViewDataBinding.safeUnbox(viewModel.isFrench.getValue())
                            viewModelIsFrenchUnboxed = ViewDataBinding.safeUnbox(viewModelIsFrenchGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsFrenchUnboxed) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                            // True loads card_logo_fr and false loads card_logo_nl, resolved
                            // through mCardLogo's own context.
                            if(viewModelIsFrenchUnboxed) {
                                    // read R.drawable.card_logo_fr
                                    viewModelIsFrenchCardLogo = AppCompatResources.getDrawable(mCardLogo.getContext(), R.drawable.card_logo_fr);
                            }
                            else {
                                    // read R.drawable.card_logo_nl
                                    viewModelIsFrenchCardLogo = AppCompatResources.getDrawable(mCardLogo.getContext(), R.drawable.card_logo_nl);
                            }
                            cardLogo = viewModelIsFrenchCardLogo;
                }
        }
        // cardLogo is only assigned inside the 0xd block. This guard must match that mask, or the
        // logo would be cleared with null.
        if ((dirtyFlags & 0xdL) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.mCardLogo, cardLogo);
        }
        // The same pairing holds here. viewModelCardLabelGetValue is only read under 0xb, so the
        // text is set under the same mask.
        if ((dirtyFlags & 0xbL) != 0) {
                TextViewBindingAdapter.setText(this.mCardLabel, viewModelCardLabelGetValue);
        }
    }
}
