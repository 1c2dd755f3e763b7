/*
 * Binds three LiveData values of an OnboardingStepViewModel (information text, button text and
 * button visibility) onto a title TextView and an action Button. The model sits in observable slot
 * 3 and each LiveData in its own slot 0, 1 or 2, so a change to any of them sets one dirty bit
 * through onFieldChange. For each dirty group, executeBindings fetches the LiveData again,
 * registers it in its slot again, reads its current value and updates only the matching view.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import be.pelvitra.application.app.onboarding.OnboardingStepViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class OnboardingBinding2 extends OnboardingBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 information text, 0x2 button text, 0x4 button visibility, 0x8 model replaced or
     * fully changed, 0x10 full refresh. Starts at -1 so bindings are pending until invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: index 0 is the root ConstraintLayout, 1 the action button and
        // 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: three for the LiveData values and one for the model.
        super(bindingComponent, root, 4
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the field id, picks the handler: slot 3 is the model, and slots 0
        // to 2 are the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 3 :
                return onViewModelChanged((OnboardingStepViewModel) object, fieldId);
            case 0 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onButtonTextChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onButtonVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(OnboardingStepViewModel ViewModel, int fieldId) {

        // Only a whole-object change (field id 0) counts. It sets 0x8, which every group mask
        // contains, so all three LiveData are fetched and registered again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonTextChanged(LiveData<String> ViewModelButtonText, int fieldId) {

        // A LiveData change arrives as field id 0, and bit 0x2 refreshes only the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonVisibleChanged(LiveData<Boolean> ViewModelButtonVisible, int fieldId) {

        // Bit 0x4 refreshes only the button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> ViewModelInformationText, int fieldId) {

        // Bit 0x1 refreshes only the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setViewModel((OnboardingStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OnboardingStepViewModel ViewModel) {
        // Registers the new model in slot 3 before storing it, so whole-object changes of this
        // model reach onViewModelChanged.
        updateRegistration(3, ViewModel);
        this.mOnboardingViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch all three LiveData from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean viewModelButtonVisible = false;
            LiveData<String> viewModelButtonTextGetValue = null;
            String viewModelButtonTextGetPropertyValue = null;
            Boolean viewModelButtonVisibleGetPropertyValue = null;
            String viewModelInformationTextValue = null;
            LiveData<String> viewModelInformationTextGetValue = null;
            LiveData<Boolean> viewModelButtonVisibleGetValue = null;
            OnboardingStepViewModel viewModel = (OnboardingStepViewModel) mOnboardingViewModel;

            // 0x1f is the union of all five bits, and each inner mask is one LiveData bit plus 0x8
            // and 0x10. Example: when the button text LiveData posts a value, bit 0x2 is set and
            // only mask 0x1a matches, so the title and the visibility are neither read again nor
            // rewritten.
            if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getInformationText()
                            viewModelInformationTextGetValue = viewModel.getInformationText();
                        }
                        // Registration runs even when the model is null, and the slot then
                        // observes nothing; when the model supplies a different LiveData, the old
                        // one stops driving this slot.
                        updateLiveDataRegistration(0, viewModelInformationTextGetValue);

                    if (viewModelInformationTextGetValue != null) {
                        // read viewModel.getInformationText().getValue()
                        viewModelInformationTextValue = viewModelInformationTextGetValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getButtonText()
                            viewModelButtonTextGetValue = viewModel.getButtonText();
                        }
                        updateLiveDataRegistration(1, viewModelButtonTextGetValue);

                    if (viewModelButtonTextGetValue != null) {
                        // read viewModel.getButtonText().getValue()
                        viewModelButtonTextGetPropertyValue = viewModelButtonTextGetValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getButtonVisible()
                            viewModelButtonVisibleGetValue = viewModel.getButtonVisible();
                        }
                        updateLiveDataRegistration(2, viewModelButtonVisibleGetValue);

                    if (viewModelButtonVisibleGetValue != null) {
                        // read viewModel.getButtonVisible().getValue()
                        viewModelButtonVisibleGetPropertyValue = viewModelButtonVisibleGetValue.getValue();
                    }

                        // safeUnbox turns a missing model, a missing LiveData or a null value into
                        // false, so the button stays hidden until true is posted.
                        viewModelButtonVisible = ViewDataBinding.safeUnbox(viewModelButtonVisibleGetPropertyValue);
                }
            }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The button's text and its visibility are updated under separate masks, so changing
            // one never rewrites the other.
            TextViewBindingAdapter.setText(this.actionButton, viewModelButtonTextGetPropertyValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt2.showHide(this.actionButton, viewModelButtonVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelInformationTextValue);
        }
    }
}
