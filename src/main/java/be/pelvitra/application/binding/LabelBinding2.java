/*
 * Shows a WarningMessageViewModel's warning text in a layout whose root is the text view itself.
 * setLabelModel stores and observes the model and sets 0x1, a notification from the model with
 * field id 0 also sets 0x1, and invalidateAll sets 0x2. executeBindings writes the text when
 * either bit is set.
 */
package be.pelvitra.application.binding;

public class LabelBinding2 extends be.pelvitra.application.binding.SingleTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LabelBinding2(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // There is one tagged view, the root TextView, which goes to the base class as labelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // One observable slot is reserved, and setLabelModel fills it through
        // updateRegistration(0, ...).
        super(bindingComponent, root_view, 1
                , (android.widget.TextView) parameters[0]
        );
        this.labelText.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelModel((be.pelvitra.application.messages2.WarningMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelModel(be.pelvitra.application.messages2.WarningMessageViewModel LabelModel, int fieldId) {
        // Any property id other than 0 leaves the flags alone and returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 99 is the only variable; any other id returns false without touching state.
        if (99 == variableId) {
            setLabelModel((be.pelvitra.application.messages2.WarningMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelModel(@androidx.annotation.Nullable be.pelvitra.application.messages2.WarningMessageViewModel LabelModel) {
        // Moves slot 0's listener to the new model so later notifications reach
        // onChangeLabelModel; passing null only unregisters the previous model.
        updateRegistration(0, LabelModel);
        this.viewModel = LabelModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.messages2.WarningMessageViewModel labelModel = viewModel;
        java.lang.String labelModelWarningText = null;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // text is written even if setLabelModel was never called. With a null model the view gets
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (labelModel != null) {
                    // read LabelModel.warningText
                    labelModelWarningText = labelModel.getWarningText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelModelWarningText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
