/*
 * Abstract data-binding base for a card showing a title, a value and an icon, with a GiftRowItem
 * model held for the concrete binding to bind.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.lotteryclub.GiftRowItem;

public abstract class CardTextBaseBinding extends ViewDataBinding {
    public final CardView mCardView;
    public final TextView mTitleView;
    public final TextView mValueView;
    public final ImageView mIconView;
    public final ConstraintLayout mContainer;
    protected GiftRowItem mViewModel;

    /**
     * Title and value are both TextViews, so swapping them in a subclass call still compiles but
     * shows each text in the other view; keep this parameter order.
     */
    protected CardTextBaseBinding(Object component, View root, int localFields, ImageView mIconView, TextView mTitleView,
                                  ConstraintLayout mContainer, CardView mCardView, TextView mValueView) {
        super(component, root, localFields);
        this.mIconView = mIconView;
        this.mTitleView = mTitleView;
        this.mContainer = mContainer;
        this.mCardView = mCardView;
        this.mValueView = mValueView;
    }
}
