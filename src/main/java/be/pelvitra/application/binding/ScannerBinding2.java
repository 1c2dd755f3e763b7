/*
 * Binds a ScanCardViewModel to a barcode scanning screen with seven bound views. setViewModel
 * registers the model, and executeBindings() looks up from it whichever of six LiveData values are
 * flagged. It re-registers each one under its own local id and copies its value into the views. A
 * change to one LiveData raises only its bit, so the next pass reads and writes only that group,
 * while a new model or invalidate-all (0x10 or 0x80) refreshes every group. The loading value also
 * swaps which set of views is shown.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.scancard.ScanCardViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerBinding2 extends BarcodeScanBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root ConstraintLayout; the seven bound views are fields of the base class.
     */
    private final ConstraintLayout root;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first pass. invalidateAll() then
     * narrows this to 0x80.
     */
    private long dirtyFlags = -1L;

    public ScannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Eight views are mapped: bindings[0] is the root, and indexes 1 to 7 are handed to the
        // base constructor in the order it declares them.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private ScannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        // 7 matches the seven local ids, 0 to 6, handled in onFieldChange.
        super(bindingComponent, root_, 7
        , (TextView) bindings[7], (Button) bindings[6], (DecoratedBarcodeView) bindings[2]
        , (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]
        );
        // Each mapped view has its binding tag cleared once it is held in a field.
        this.titleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.hintText.setTag(null);
        this.barcodeView.setTag(null);
        this.cancelButton.setTag(null);
        this.resultText.setTag(null);
        this.scanButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root_);
        // Called after every view field is set, so the first pass refreshes all groups.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x80 rather than adding to them. Every mask tested in executeBindings()
     * includes 0x80, so this forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 101 is accepted, and it goes through setViewModel so that registration
        // and flags stay in step.
        if (101 == variableId) {
            setViewModel((ScanCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ScanCardViewModel viewModel) {
        // Local id 4 matches case 4 in onFieldChange, which raises 0x10.
        updateRegistration(4, viewModel);
        this.model = viewModel;
        synchronized(this) {
            // 0x10 is part of every group mask in executeBindings(), so a new view model makes every field be
            // read again from it.
            dirtyFlags |= 0x10L;
        }
        // Listeners of this binding are told that variable 101 changed before the rebind is
        // queued.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 6 map one to one onto flag bits 0x1 to 0x40, and the ids passed to updateRegistration and updateLiveDataRegistration
     * must stay in step with these cases. Only fieldId 0 raises a flag; any other fieldId returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((ScanCardViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers raises one bit for its local id when fieldId is 0. The LiveData
     * objects reach them through the registrations made in executeBindings().
     */
    private boolean onChangeViewModelCode(MutableLiveData<String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field-0 change on the model raises the same bit that setViewModel does, so all six
     * LiveData are looked up and registered again.
     */
    private boolean onChangeViewModel(ScanCardViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<String> viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under one lock, so a bit raised during the view writes
            // below survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCode = null;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelNotLoading = false;
        LiveData viewModelButtonText1 = null;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelTitle = null;
        LiveData viewModelCode1 = null;
        ScanCardViewModel viewModel = this.model;
        boolean viewModelLoading = false;
        LiveData viewModelTitle1 = null;
        java.lang.String viewModelButtonText = null;
        LiveData viewModelLoading1 = null;
        LiveData viewModelMessage1 = null;
        LiveData viewModelSubtitle1 = null;

        // 0xff covers all eight bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {
                // Each group mask is its own bit plus 0x10 and 0x80. Example: after only the code
                // LiveData changes, the bits are 0x1. 0x1 & 0x91 is non-zero, while 0x92, 0x94,
                // 0x98, 0xb0 and 0xd0 all give zero, so only this group is read and only the
                // status text is written.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode1 = viewModel.getHoldYourCard();
                        }
                        // Runs even when the model is null: a null LiveData drops the old observer
                        // at local id 0, while a non-null one is observed from here on.
                        updateLiveDataRegistration(0, viewModelCode1);


                        // A missing LiveData or an unset value leaves the string null.
                        if (viewModelCode1 != null) {
                            // read viewModel.code.getValue()
                            viewModelCode = (String) viewModelCode1.getValue();
                        }
                }
                if ((dirtyFlags & 0x92L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle1 = viewModel.getAllowCameraMessage();
                        }
                        // Local id 1 links subtitle changes back to bit 0x2 through
                        // onChangeViewModelSubtitle.
                        updateLiveDataRegistration(1, viewModelSubtitle1);


                        if (viewModelSubtitle1 != null) {
                            // read viewModel.subtitle.getValue()
                            viewModelSubtitle = (String) viewModelSubtitle1.getValue();
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage1 = viewModel.getScanCardWelcomeMessage();
                        }
                        // Local id 2 feeds onChangeViewModelMessage, which raises 0x4.
                        updateLiveDataRegistration(2, viewModelMessage1);


                        if (viewModelMessage1 != null) {
                            // read viewModel.message.getValue()
                            viewModelMessage = (String) viewModelMessage1.getValue();
                        }
                }
                if ((dirtyFlags & 0x98L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle1 = viewModel.getOrAddYourCardManually();
                        }
                        // Local id 3 feeds onChangeViewModelTitle, which raises 0x8.
                        updateLiveDataRegistration(3, viewModelTitle1);


                        if (viewModelTitle1 != null) {
                            // read viewModel.title.getValue()
                            viewModelTitle = (String) viewModelTitle1.getValue();
                        }
                }
                // The button text group uses bit 0x20 and local id 5; local id 4 is taken by the
                // model registered in setViewModel.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonText
                            viewModelButtonText1 = viewModel.getAllowCameraButtonTitle();
                        }
                        updateLiveDataRegistration(5, viewModelButtonText1);


                        if (viewModelButtonText1 != null) {
                            // read viewModel.buttonText.getValue()
                            viewModelButtonText = (String) viewModelButtonText1.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading1 = viewModel.getCameraPermissionGranted();
                        }
                        // Local id 6 feeds onChangeViewModelLoading, which raises 0x40.
                        updateLiveDataRegistration(6, viewModelLoading1);


                        // read viewModel.loading.getValue(), null counts as false
                        viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading1 != null ? (Boolean) viewModelLoading1.getValue() : null);
                        // read !viewModel.loading.getValue()
                        viewModelNotLoading = ViewDataBinding.safeUnbox(!viewModelLoading);
                }
        }
        // Each write block uses the same mask as its read block above, so a pass never writes a
        // value it did not read in that pass.
        if ((dirtyFlags & 0x98L) != 0) {

            // The title goes to both the title text and the cancel button. Which of the two is
            // visible depends on loading below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelTitle);
        }
        // Loading and not loading are opposites, so the two view sets swap. Title text, hint text,
        // scan button and status text show when not loading; barcode view, cancel button and
        // result text show when loading. A null loading value counts as not loading.
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewExtensionsKt2.showHide(this.titleText, viewModelNotLoading);
            ViewExtensionsKt2.showHide(this.hintText, viewModelNotLoading);
            ViewExtensionsKt2.showHide(this.barcodeView, viewModelLoading);
            ViewExtensionsKt2.showHide(this.cancelButton, viewModelLoading);
            ViewExtensionsKt2.showHide(this.resultText, viewModelLoading);
            ViewExtensionsKt2.showHide(this.scanButton, viewModelNotLoading);
            ViewExtensionsKt2.showHide(this.statusText, viewModelNotLoading);
        }
        // Subtitle group, shown in the hint text.
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelSubtitle);
        }
        // Message group, written to the result text, which is visible only while loading.
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelMessage);
        }
        // Button text group, written to the scan button, which shows only when not loading.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanButton, viewModelButtonText);
        }
        // The code value goes through setEmojiText from TextViewExtensionsKt instead of the plain
        // text adapter; a null model or LiveData passes null.
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewExtensionsKt.setEmojiText(this.statusText, viewModelCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.buttonText
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
