/*
 * Binds the six text properties of a ShowcaseBubbleViewModel onto two buttons and four text views
 * of a bubble panel. Setting the model or invalidating marks bits in dirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and, when either bit is set,
 * copies every text from the model into the views. A change the model reports for field id 0 comes
 * in through onFieldChange and marks the same bit as setViewModel, so it also refreshes all six
 * views.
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

import be.pelvitra.application.app.customviews.i.ShowcaseBubbleViewModel;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class ButtonsPanelBinding extends ShowCaseBubbleBinding {

    /**
     * No included layouts and no views looked up by id, so mapBindings finds all seven views
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings is true from construction onward.
     */
    private long dirtyFlags = -1;

    public ButtonsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a seven-slot array: slot 0 is the root layout, slots 1 to 4 are the
        // text views and slots 5 and 6 are the buttons, which the private constructor casts in
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ButtonsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (Button) bindings[5], (Button) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.root.setTag(null);
        this.okButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        this.counterText.setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view later.
        // invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with every other read and write of dirtyFlags, so a bit set while
            // executeBindings runs is never lost.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any pending model bit is covered anyway, because the
            // 0x3 mask in executeBindings rebinds everything for either bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the model registered in setViewModel. Any other id
                // returns false, so no rebind is requested.
                return onChangeModel((ShowcaseBubbleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ShowcaseBubbleViewModel model, int fieldId) {
        // Only field id 0 marks the model dirty, because executeBindings reads all six texts under
        // that one bit. Other field ids return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 127 is the only one this binding accepts. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (127 == variableId) {
            setViewModel((ShowcaseBubbleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShowcaseBubbleViewModel ViewModel) {
        // updateRegistration moves the change listener in slot 0 to the new model and drops it
        // from the previous one. A null model only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed, and the rebind is then
        // requested rather than run inline.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set while the views are
        // being updated start a new pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNewText = null;
        String viewModelTitle = null;
        java.lang.String viewModelBlueButtonText = null;
        String viewModelTextBody = null;
        String viewModelGrayButtonText = null;
        String viewModelSubtitle = null;
        ShowcaseBubbleViewModel viewModel = this.mViewModel;
        // Either bit (0x1 model, 0x2 invalidate) triggers a full read. With a null model every
        // local text stays null, and the views are updated with those nulls.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
            viewModelNewText = viewModel.getNewText();
            viewModelTitle = viewModel.getTitle();
            viewModelBlueButtonText = viewModel.getBlueButtonText();
            viewModelTextBody = viewModel.getTextBody();
            viewModelGrayButtonText = viewModel.getGrayButtonText();
            viewModelSubtitle = viewModel.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The blue button text goes to okButton through plain setText. The gray button text
            // goes to cancelButton, the new text to titleText, the subtitle to messageText, the
            // text body to hintText and the title to counterText, these five through
            // setTextIfNotEmpty.
            TextViewBindingAdapter.setText(this.okButton, viewModelBlueButtonText);
            TextViewExtensionsKt.setTextIfNotEmpty(this.cancelButton, viewModelGrayButtonText);
            TextViewExtensionsKt.setTextIfNotEmpty(this.titleText, viewModelNewText);
            TextViewExtensionsKt.setTextIfNotEmpty(this.messageText, viewModelSubtitle);
            TextViewExtensionsKt.setTextIfNotEmpty(this.hintText, viewModelTextBody);
            TextViewExtensionsKt.setTextIfNotEmpty(this.counterText, viewModelTitle);
        }
    }
}
