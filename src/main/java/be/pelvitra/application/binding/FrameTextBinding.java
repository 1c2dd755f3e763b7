/*
 * Shows the all-results label of a ResultsFooterItem in a text view inside a FrameLayout.
 * setItemModel stores and observes the item and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings reads the label whenever either bit is set and writes it through the library
 * text adapter. A notification from the item with field id 0 also sets 0x1, so the label follows
 * the item without another setItemModel call.
 */
package be.pelvitra.application.binding;

public class FrameTextBinding extends be.pelvitra.application.binding.TitleTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FrameTextBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // There are two tagged views: index 0 is the FrameLayout root and index 1 is the label
        // text passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        super(bindingComponent, root_view, 1
                , (android.widget.TextView) parameters[1]
        );
        // frameLayout is held in this class rather than the base class and only needs its tag
        // cleared.
        this.frameLayout = (android.widget.FrameLayout) parameters[0];
        this.frameLayout.setTag(null);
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
                return onChangeItemModel((be.pelvitra.application.results2.ResultsFooterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(be.pelvitra.application.results2.ResultsFooterItem ItemModel, int fieldId) {
        // Any property id other than 0 returns false and leaves the flags unchanged.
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
        // Id 93 is the only variable, and an object that is not a ResultsFooterItem under that id
        // throws ClassCastException at the cast.
        if (93 == variableId) {
            setItemModel((be.pelvitra.application.results2.ResultsFooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@androidx.annotation.Nullable be.pelvitra.application.results2.ResultsFooterItem ItemModel) {
        // Points observable slot 0 at the new item and drops the listener on the old one; with
        // null it only unregisters.
        updateRegistration(0, ItemModel);
        this.viewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.results2.ResultsFooterItem itemModel = viewModel;
        java.lang.String itemModelAllResultsLabel = null;

        // Mask 0x3 covers both bits, so the label is read again after setItemModel, after a change
        // notification and after invalidateAll. A null item leaves the label null, which empties
        // the view's text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read ItemModel.allResultsLabel
                    itemModelAllResultsLabel = itemModel.getAllResultsLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemModelAllResultsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;

}
