/*
 * Shows a DrawItem's draw number in a single TextView. setAddressModel stores the item and sets
 * bit 0x1, invalidateAll sets 0x2, and executeBindings writes the number when either bit is set.
 * The item is not registered as an observable, so a change inside it shows only after
 * setAddressModel is called again or the binding is invalidated.
 */
package be.pelvitra.application.binding;

public class TitleTextBinding3 extends be.pelvitra.application.binding.EmptyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TitleTextBinding3(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // The base class gets no views and zero observable slots; the TextView is kept in this
        // class's own titleView field.
        super(bindingComponent, root_view, 0
        );
        this.titleView = (android.widget.TextView) parameters[0];
        this.titleView.setTag(null);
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
        // Nothing is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is the only variable, and an object of another type under that id fails the cast.
        if (25 == variableId) {
            setAddressModel((be.pelvitra.application.draw.bonus.DrawItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressModel(@androidx.annotation.Nullable be.pelvitra.application.draw.bonus.DrawItem addressModel) {
        // There is no updateRegistration here, so the binding learns of new values only through
        // this setter or invalidateAll.
        this.viewModel = addressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.draw.bonus.DrawItem addressModel = viewModel;
        java.lang.String addressModelDrawNumber = null;

        // Mask 0x3 covers both bits; with a null item the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addressModel != null) {
                    // read addressModel.drawNumber
                    addressModelDrawNumber = addressModel.getDrawNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, addressModelDrawNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
}
