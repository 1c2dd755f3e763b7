/*
 * Binds a single clickable TextView row whose text is the title of a ResetDefaultsItem. The item
 * is observed, and setting it or a whole-item change marks the text for refresh. A listener set
 * through setHandler is used only on click, when onAddGamesClicked is called if a handler is
 * present. The click listener is attached once, on the full bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowClickableTextBinding extends TextRowBinding implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No extra views need ids; the only bound view is the root TextView in slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback24;

    public RowClickableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView, which is also messageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new be.pelvitra.application.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-bind flag; the only bit that attaches the click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 sets the row item and id 91 the handler; other ids return false.
        if (6 == variableId) {
            setTextItem((be.pelvitra.application.addgame2.ResetDefaultsItem) variable);
        }
        else if (91 == variableId) {
            setHandler((be.pelvitra.application.addgame2.AddGameListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextItem(@Nullable be.pelvitra.application.addgame2.ResetDefaultsItem textItem) {
        // Observes the item as local field 0, replacing any earlier one, so its changes reach
        // onFieldChange.
        updateRegistration(0, textItem);
        // The item goes into the inherited field named presenter; executeBindings reads it from
        // there.
        this.presenter = textItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setHandler(@Nullable be.pelvitra.application.addgame2.AddGameListener handler) {
        // The handler goes into mPresenter and is not observed; flag 0x2 matches no mask in
        // executeBindings, so no view is refreshed for it.
        this.mPresenter = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((be.pelvitra.application.addgame2.ResetDefaultsItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(be.pelvitra.application.addgame2.ResetDefaultsItem ViewModel, int fieldId) {
        // Only a whole-item change (field id 0) triggers a rebind; a change reported under any
        // other field id returns false and leaves the text as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The source id and view are not used. The handler is copied to a local, and a missing handler
     * makes the click do nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            be.pelvitra.application.addgame2.AddGameListener mPresenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (mPresenter) != (null);
        if (presenterJavaLangObjectNull) {


            mPresenter.onAddGamesClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so changes during this pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textItemTitle = null;
        be.pelvitra.application.addgame2.ResetDefaultsItem textItem = this.presenter;

        // 0x5 is item (0x1) or full bind (0x4). With a null item the title stays null and the text
        // is set to null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (textItem != null) {
                    // read textItem.title
                    textItemTitle = textItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on the full bind.
            this.messageView.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setHandler alone sets 0x2; 0x2 & 0x5 is zero, so the text is left as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, textItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textItem
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
