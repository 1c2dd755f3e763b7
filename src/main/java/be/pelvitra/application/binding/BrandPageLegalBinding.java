/*
 * Binds a BrandPageFooterItem and a FooterClickListener to a layout with a button, a title text
 * and an image. Each setter ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, copies the button text and legal text into the views, and attaches
 * the click listener on the initial pass only. A click goes through the PositionClickListener
 * built in the constructor into onPositionClick, which hands the item's redirect URL to the
 * listener. Change notifications from the observed item set bit 0, so the texts refresh on the
 * next pass.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.brandpage.items.BrandPageFooterItem;
import be.pelvitra.application.brandpage.items.FooterClickListener;

public class BrandPageLegalBinding extends ButtonImageTextBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts, so mapBindings only walks plain views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Only the image is found by id, at slot 3. The root, button and title fill slots 0, 1 and
        // 2 during mapping.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.brand_page_legal_img, 3);
    }
    // views
    private final ConstraintLayout constraintLayout;
    // listeners
    private final View.OnClickListener clickCallback;

    // bit 0: model changed, bit 1: view model changed, bit 2: initial binding
    private long dirtyFlags = -1;

    /**
     * Maps the 4 views of the inflated root into an array and hands it to the private constructor.
     */
    public BrandPageLegalBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true. Any other field id is ignored, so no rebind
     * follows from it.
     */
    private boolean onChangeModel(BrandPageFooterItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BrandPageFooterItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setModel((BrandPageFooterItem) variable);
        }
        else if (97 == variableId) {
            setViewModel((FooterClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1 (value 2), which neither mask 5 nor mask 4 tests, so the following pass rewrites
     * no view. The new listener still takes effect because onPositionClick reads the field at
     * click time.
     */
    public void setViewModel(FooterClickListener ViewModel) {
        this.mActionItem = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Registers the new item under local field 0 first, so its change notifications reach
     * onFieldChange. Bit 0 then makes the next pass refresh both texts.
     */
    public void setModel(BrandPageFooterItem Model) {
        updateRegistration(0, Model);
        this.mActionState = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View clickCallbackArg_0) {
        // localize variables for thread safety
        BrandPageFooterItem actionStateModel = this.mActionState;
        FooterClickListener actionItemFooterListener = this.mActionItem;
        boolean actionItemFooterListenerJavaLangObjectNull = (actionItemFooterListener) != (null);
        boolean footerModelJavaLangObjectNull = (actionStateModel) != (null);

        if (actionItemFooterListenerJavaLangObjectNull) {
            if (footerModelJavaLangObjectNull) {
                actionItemFooterListener.onFooterClick(actionStateModel.getRedirectUrl());
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A setter called during the
        // pass then sets fresh bits for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String actionStateButtonText = null;
        String actionStateLegalText = null;
        BrandPageFooterItem model = this.mActionState;
        // Mask 5 matches a model change (1) or the initial pass (4): flags 1 or 4 pass, 2 does
        // not. With a null model both strings stay null and are still written to the views.
        if ((dirtyFlags & 5L) != 0 && model != null) {
            actionStateButtonText = model.getButtonText();
        }
        if ((dirtyFlags & 5L) != 0 && model != null) {
            actionStateLegalText = model.getLegalText();
        }
        // The callback never changes, so it is attached once, on the pass started by
        // invalidateAll.
        if ((dirtyFlags & 4L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.button, actionStateButtonText);
            TextViewBindingAdapter.setText(this.titleView, actionStateLegalText);
        }
    }

    /**
     * Slot 0 is the ConstraintLayout root, and slots 1, 3 and 2 go to the parent as button, image
     * and title. The callback is built before invalidateAll so the first pass has a listener to
     * attach.
     */
    private BrandPageLegalBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
            setRootTag(view);
        clickCallback = new PositionClickListener(this, 1);
            invalidateAll();
    }
}
