/*
 * Drives a barcode-scanning screen from a ScanViewModel with one-way bindings only. Four string
 * LiveData values fill the status, title, result and button texts, and three boolean LiveData
 * values decide which views are shown. Each observed source has a slot whose change sets bit 1 <<
 * slot in mDirtyFlags, the model itself is slot 7 (0x80), and 0x100 marks a full rebind. Observer
 * callbacks and setViewModel only set bits and request a rebind; executeBindings then snapshots
 * and clears the bits, re-reads the affected values and applies them.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.scan.ScanViewModel;

public class FragmentScanBinding extends ScannerBinding {

    /**
     * There are no included layouts and no id-only views, so all seven views are located through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Index 0, the root ConstraintLayout, is the one view kept in this class; the other six go to
     * the superclass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x80 are the eight observed slots and 0x100 is a full rebind; the constructor's
     * invalidateAll replaces the initial -1L with 0x100.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Locates the seven views under the root el and passes the array on.
     */
    public FragmentScanBinding(DataBindingComponent component, @NonNull View el) {
        this(component, el, ViewDataBinding.mapBindings(component, el, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 is the number of observed slots (0 to 7) and matches onFieldChange. The array indexes
     * must agree with the layout or the casts throw.
     */
    private FragmentScanBinding(DataBindingComponent component, View el, Object[] namedComponents) {
        super(component, el, 8
                , (ProgressBar) namedComponents[3]
                , (Button) namedComponents[6]
                , (DecoratedBarcodeView) namedComponents[2]
                , (TextView) namedComponents[1]
                , (TextView) namedComponents[5]
                , (TextView) namedComponents[4]);
        this.loadingIndicator.setTag(null);
        this.rootLayout = (ConstraintLayout) namedComponents[0];
        this.rootLayout.setTag(null);
        this.negativeButton.setTag(null);
        this.scannerView.setTag(null);
        this.textStatus.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        this.setRootTag(el);
        // Sets 0x100 so the first pass fills every view.
        this.invalidateAll();
    }

    /**
     * Slot 7: bit 0x80 is in every value mask, so a whole-model change re-reads all seven LiveData
     * sources. Any other field id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(ScanViewModel ViewModel, int fieldId) {
        // field id 0 (BR._all) means the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getCameraButtonTitleLiveData: bit 0x10 refreshes the negativeButton text.
     */
    private boolean onChangeFirstText(MutableLiveData<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, isLoadingLiveData: bit 0x20 refreshes loadingIndicator.
     */
    private boolean onChangeSecondText(LiveData<Boolean> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getQrCodeMessageLiveData: bit 0x4 refreshes the textStatus text.
     */
    private boolean onChangeThirdText(MutableLiveData<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, getLoadingStatusLiveData: bit 0x1 re-evaluates the visibility of scannerView,
     * textStatus, textTitle and textValue together.
     */
    private boolean onChangeFourthText(LiveData<Boolean> FourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getShowCameraButtonLiveData: bit 0x2 refreshes the negativeButton visibility.
     */
    private boolean onChangeFifthText(LiveData<Boolean> FifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getTitleLiveData: bit 0x40 refreshes textTitle.
     */
    private boolean onChangeSixthText(MutableLiveData<String> SixthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getMessageLiveData: bit 0x8 refreshes textValue.
     */
    private boolean onChangeSeventhText(MutableLiveData<String> SeventhText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 alone is enough, since every block mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    /**
     * Routes a callback by slot to the handler that sets that slot's bit. Slots 0, 1 and 5 hold
     * Boolean LiveData and the rest hold String LiveData, matching the registrations in
     * executeBindings. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFourthText((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFifthText((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeThirdText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSeventhText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFirstText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSecondText((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSixthText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModel((ScanViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 103 is accepted; any other id returns false.
        if (103 == variableId) {
            setViewModel((ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 7 observer to the new model and stores it. Bit 0x80 then re-fetches all seven
     * LiveData on the next pass, and with null every text becomes null and every boolean false.
     */
    public void setViewModel(@Nullable ScanViewModel ViewModel) {
        this.updateRegistration(7, ViewModel);
        this.mScannerModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and cleared under the lock. Each block runs when its own bit, 0x80
     * or 0x100 is set, moves its slot's observer onto the freshly fetched LiveData (null
     * unregisters it), and reads the value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ScanViewModel ViewModel = this.mScannerModel;
        // viewModel.scannerVisible
        LiveData<Boolean> ViewModelScannerVisible = null;
        // safeUnbox(viewModel.scannerVisible.getValue())
        boolean ViewModelScannerVisibleGetValue = false;
        // safeUnbox(!safeUnbox(viewModel.scannerVisible.getValue()))
        boolean ViewModelScannerHidden = false;
        // viewModel.buttonVisible
        LiveData<Boolean> ViewModelButtonVisible = null;
        boolean ViewModelButtonVisibleGetValue = false;
        // viewModel.statusText
        LiveData<String> ViewModelStatusText = null;
        String ViewModelStatusTextGetValue = null;
        // viewModel.resultText
        LiveData<String> ViewModelResultText = null;
        String ViewModelResultTextGetValue = null;
        // viewModel.buttonText
        LiveData<String> ViewModelButtonText = null;
        String ViewModelButtonTextGetValue = null;
        // viewModel.loading
        LiveData<Boolean> ViewModelLoading = null;
        boolean ViewModelLoadingGetValue = false;
        // viewModel.hintText
        LiveData<String> ViewModelHintText = null;
        String ViewModelHintTextGetValue = null;
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: with no model or a null value, safeUnbox turns null into false. The visible
            // flag is then false and the hidden flag true, so scannerView and textStatus get false
            // while textTitle and textValue get true.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.scannerVisible
                        ViewModelScannerVisible = ViewModel.getLoadingStatusLiveData();
                    }
                    this.updateLiveDataRegistration(0, ViewModelScannerVisible);


                // read ApiHelper.unboxBoolean(viewModel.scannerVisible.getValue())
                ViewModelScannerVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelScannerVisible != null ? ViewModelScannerVisible.getValue() : null);
                // read !(ApiHelper.unboxBoolean(viewModel.scannerVisible.getValue()))
                ViewModelScannerHidden = ViewDataBinding.safeUnbox(!ViewModelScannerVisibleGetValue);
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.buttonVisible
                        ViewModelButtonVisible = ViewModel.getShowCameraButtonLiveData();
                    }
                    this.updateLiveDataRegistration(1, ViewModelButtonVisible);


                // read ApiHelper.unboxBoolean(viewModel.buttonVisible.getValue())
                ViewModelButtonVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelButtonVisible != null ? ViewModelButtonVisible.getValue() : null);
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.statusText
                        ViewModelStatusText = ViewModel.getQrCodeMessageLiveData();
                    }
                    this.updateLiveDataRegistration(2, ViewModelStatusText);


                if (ViewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    ViewModelStatusTextGetValue = ViewModelStatusText.getValue();
                }


            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.resultText
                        ViewModelResultText = ViewModel.getMessageLiveData();
                    }
                    this.updateLiveDataRegistration(3, ViewModelResultText);


                if (ViewModelResultText != null) {
                    // read viewModel.resultText.getValue()
                    ViewModelResultTextGetValue = ViewModelResultText.getValue();
                }


            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.buttonText
                        ViewModelButtonText = ViewModel.getCameraButtonTitleLiveData();
                    }
                    this.updateLiveDataRegistration(4, ViewModelButtonText);


                if (ViewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    ViewModelButtonTextGetValue = ViewModelButtonText.getValue();
                }


            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = ViewModel.isLoadingLiveData();
                    }
                    this.updateLiveDataRegistration(5, ViewModelLoading);


                // read ApiHelper.unboxBoolean(viewModel.loading.getValue())
                ViewModelLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null);
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.hintText
                        ViewModelHintText = ViewModel.getTitleLiveData();
                    }
                    this.updateLiveDataRegistration(6, ViewModelHintText);


                if (ViewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    ViewModelHintTextGetValue = ViewModelHintText.getValue();
                }


            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewExtensionsKt2.showHide(this.loadingIndicator, ViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.negativeButton, ViewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ViewExtensionsKt2.showHide(this.negativeButton, ViewModelButtonVisibleGetValue);
        }
        // The two pairs receive opposite values, both derived from the one slot 0 reading.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewExtensionsKt2.showHide(this.scannerView, ViewModelScannerVisibleGetValue);
            ViewExtensionsKt2.showHide(this.textStatus, ViewModelScannerVisibleGetValue);
            ViewExtensionsKt2.showHide(this.textTitle, ViewModelScannerHidden);
            ViewExtensionsKt2.showHide(this.textValue, ViewModelScannerHidden);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.textStatus, ViewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The title and the result go through setEmojiText instead of the plain setText
            // adapter used for textStatus and the button.
            TextViewExtensionsKt.setEmojiText(this.textTitle, ViewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewExtensionsKt.setEmojiText(this.textValue, ViewModelResultTextGetValue);
        }
    }
}
