/*
 * Abstract binding for a card row with title and subtitle texts, icon and arrow images, a divider
 * and a ConstraintLayout container, bound to a nullable ContactUsRowItem. A subclass supplies the
 * views in constructor order and implements setCardModel.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.contactus.ContactUsRowItem;

public abstract class ResultCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    protected ContactUsRowItem mCard;

    protected ResultCardBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, ImageView iconImage, View divider, ImageView arrowImage,
            ConstraintLayout container, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    /**
     * Subclasses implement this to store the item in mCard and refresh the card views from it.
     */
    public abstract void setCardModel(@Nullable ContactUsRowItem cardModel);
}
