/*
 * Binds a JokerPlusBonusViewModel to a FrameLayout holding an image and an AutofitTextView.
 * setModel registers the model as observed field 0, sets bit 0 and requests a rebind.
 * executeBindings then reads the bonus name and zodiac sign and pushes them into the text and
 * image. On the initial pass only, it also applies a custom font to the text. The model lives in
 * the inherited mDetailModel field.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.draw.bonus.JokerPlusBonusViewModel;
import be.pelvitra.application.draw.bonus.ZodiacSign;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;

import me.grantland.widget.AutofitTextView;

public class ImageTextItemBinding extends GameDetailBinding2  {

    /**
     * Neither includes nor id-mapped views: all three views are filled into their slots by
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    private final AutofitTextView textView;

    // bit 0: model changed, bit 1: initial binding
    private long dirtyFlags = -1;

    /**
     * Maps 3 views (frame, image, text) from the root and passes them to the private constructor.
     */
    public ImageTextItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 0 so the next pass rereads the name and sign.
     */
    private boolean onChangeModel(JokerPlusBonusViewModel Model, int fieldId) {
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
                return onChangeModel((JokerPlusBonusViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((JokerPlusBonusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration precedes storing the model, so notifications from the new object reach
     * onFieldChange as local field 0.
     */
    public void setModel(JokerPlusBonusViewModel Model) {
        updateRegistration(0, Model);
        this.mDetailModel = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset together under the lock, so no update is lost between the
        // read and the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelBonusName = null;
        JokerPlusBonusViewModel model = this.mDetailModel;
        ZodiacSign modelZodiacSign = null;

        // Mask 3 matches either bit: a model change (1) or the first pass (2). With a null model
        // both values stay null and are still passed on below.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelBonusName = model.getBonusName();
        }
        if ((dirtyFlags & 3L) != 0 && model != null) {
            modelZodiacSign = model.getModel();
        }
        if ((dirtyFlags & 3L) != 0) {
            // The image is chosen from the zodiac sign by an extension helper, which also decides
            // what a null sign shows.
            ImageViewExtensionsKt.setJokerBonusImage(this.imageView, modelZodiacSign);
            TextViewBindingAdapter.setText(this.textView, modelBonusName);
        }
        // Only the first pass has bit 1 set, so the font is applied once. It does not depend on
        // the model.
        if ((dirtyFlags & 2L) != 0) {
            TextViewExtensionsKt.setCustomFont(this.textView, AppFont.DAX_OFFC_MEDI);
        }
    }

    /**
     * Slot 0 is the root frame, 1 the image and 2 the text. The parent receives only the field
     * count, and invalidateAll starts the first pass.
     */
    private ImageTextItemBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (AutofitTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
