/*
 * Binds a ContactUsRowItem to a row with a title, a subtitle and an icon. setCardModel observes
 * the item, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * reacts to either bit through mask 3 and copies the item's top text, bottom text and image
 * resource into the views. Two more views are found by id but are never updated here.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.contactus.ContactUsRowItem;

public class ContactUsItemBinding extends ResultCardBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Lists views that have no binding expression, so that mapBindings can place them by id into
     * slots 4 and 5 of the bindings array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.contact_us_arrow_iv, 4);
        VIEWS_WITH_IDS.put(R.id.contact_us_divider, 5);
    }

    public ContactUsItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Field id 0 means the whole item changed, which sets bit 1. Other ids return false and do not
     * rebind.
     */
    private boolean onChangeCardModel(ContactUsRowItem cardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3 in executeBindings, so a full rebind refreshes all three
            // views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCardModel((ContactUsRowItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 100 is the card-model variable id. Any other id is reported as not handled.
        if (100 == variableId) {
            setCardModel((ContactUsRowItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setCardModel(ContactUsRowItem cardModel) {
        // Slot 0 observes the item, so its changes reach onChangeCardModel through onFieldChange.
        updateRegistration(0, cardModel);
        this.mCard = cardModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContactUsRowItem cardModel = this.mCard;
        // With a null item the defaults stay in place: resource 0 for the icon and null for both
        // texts.
        int image = 0;
        String bottomText = null;
        // Example: straight after construction flags is 2, and 2 & 3 is 2, so the views are
        // written even before any item is set.
        long cardModelFlags = flags & 3L;
        String topText;
        if (cardModelFlags != 0L && cardModel != null) {
            topText = cardModel.getTopText();
            bottomText = cardModel.getBottomText();
            image = cardModel.getImage();
        } else {
            topText = null;
        }
        if (cardModelFlags != 0L) {
            this.subtitleText.setText(bottomText);
            this.iconImage.setImageResource(image);
            this.titleText.setText(topText);
        }
    }

    private ContactUsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes the six mapped views to the superclass, which keeps them in its fields. The 1 is
        // the count of observed local fields.
        super(bindingComponent, view, 1, (TextView) bindings[3], (ImageView) bindings[4], (View) bindings[5], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The constructor ends by marking a full rebind, so the first pass fills the views.
        invalidateAll();
    }
}
