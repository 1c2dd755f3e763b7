/*
 * Abstract data-binding base for a card row with a label, an icon and a container, keeping a
 * TextItem model for concrete bindings to fill in.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.favouritegames.TextItem;

public abstract class CardRowBaseBinding extends ViewDataBinding {
    public final CardView mCardView;
    public final TextView mLabelView;
    public final ImageView mIconView;
    public final ConstraintLayout mContainer;
    protected TextItem mViewModel;

    /**
     * Views arrive in this constructor order, not field order; the base only stores them, so a
     * subclass must pass each view to the matching parameter.
     */
    protected CardRowBaseBinding(Object component, View root, int localFields, CardView mCardView, ImageView mIconView,
                                 ConstraintLayout mContainer, TextView mLabelView) {
        super(component, root, localFields);
        this.mCardView = mCardView;
        this.mIconView = mIconView;
        this.mContainer = mContainer;
        this.mLabelView = mLabelView;
    }
}
