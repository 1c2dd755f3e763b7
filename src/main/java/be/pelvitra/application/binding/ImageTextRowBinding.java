/*
 * Binds an LcAdvantageItem to a row of an image and a text inside the LinearLayout container held
 * by the parent binding. setModel observes the item as local field 0, flags bit 0 and requests a
 * rebind. executeBindings then loads a logo chosen from the item's title into the image and shows
 * its description in the text. Both views refresh on a model change or on the initial pass.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.lotteryclub2.LcAdvantageItem;
import be.pelvitra.application.opening.ImageViewExtensionsKt;

public class ImageTextRowBinding extends LinearContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ImageView imageView;
    private final TextView textView;

    // bit 0: model changed, bit 1: initial binding
    private long dirtyFlags = -1;

    /**
     * Maps 3 views: the container at slot 0, the image at 1 and the text at 2.
     */
    public ImageTextRowBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true; other ids cause no rebind.
     */
    private boolean onChangeModel(LcAdvantageItem Model, int fieldId) {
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LcAdvantageItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 100 is the only variable handled; anything else returns false.
        if (100 == variableId) {
            setModel((LcAdvantageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes before storing the item, so change notifications from the new item reach
     * onFieldChange.
     */
    public void setModel(LcAdvantageItem Model) {
        updateRegistration(0, Model);
        this.mPanelState = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, so a setModel call made during the pass sets a new bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTitle = null;
        String modelDescription = null;
        LcAdvantageItem model = this.mPanelState;

        // A null item leaves both strings null, and they are still applied below.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelTitle = model.getTitle();
        }
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelDescription = model.getDescription();
        }
        if ((dirtyFlags & 3L) != 0) {
            // The title is not displayed as text. It only selects the logo through setLogo, with
            // false as its third argument.
            ImageViewExtensionsKt.setLogo(this.imageView, modelTitle, false);
            TextViewBindingAdapter.setText(this.textView, modelDescription);
        }
    }

    /**
     * The container root goes to the parent constructor. Its tag is cleared here along with those
     * of the image and the text.
     */
    private ImageTextRowBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            , (LinearLayout) bindings[0]
            );
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
