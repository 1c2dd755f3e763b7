/*
 * Holds fixed references to the views of a store detail screen: a title game view; texts for
 * title, subtitle, price, value, label, hint and top-right corner; an action button, a divider, a
 * barrier and an item list. It also keeps a StoreDetailViewModel that subclasses assign. The class
 * only carries these references; nothing here reads the model or writes to a view.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.FixedDrawableStartButton;
import be.pelvitra.application.app.customviews.GameInSpotlightView;
import be.pelvitra.application.permission.request.StoreDetailViewModel;

public abstract class TicketDetailBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final FixedDrawableStartButton button;

    public final View divider;

    public final TextView hintText;

    public final RecyclerView itemsRecycler;

    public final TextView labelText;

    public final LinearLayout labelTextHintLayout;

    public final TextView priceText;

    public final TextView subtitleText;

    public final GameInSpotlightView titleGame;

    public final TextView titleText;

    public final TextView topRightText;

    public final TextView valueText;

    /**
     * Starts null, and this class has no setter for it.
     */
    protected StoreDetailViewModel mViewModel;

    /**
     * The parameter order, with hintText first and valueText last, differs from the field order.
     * Seven of the parameters are TextViews, so a swapped argument would still compile but bind
     * the wrong view.
     */
    protected TicketDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView hintText, Barrier barrier, TextView labelText,
                                  FixedDrawableStartButton button, View divider, TextView priceText,
                                  GameInSpotlightView titleGame, LinearLayout labelTextHintLayout,
                                  TextView subtitleText, TextView titleText, TextView topRightText,
                                  RecyclerView itemsRecycler, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.divider = divider;
        this.hintText = hintText;
        this.itemsRecycler = itemsRecycler;
        this.labelText = labelText;
        this.labelTextHintLayout = labelTextHintLayout;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleGame = titleGame;
        this.titleText = titleText;
        this.topRightText = topRightText;
        this.valueText = valueText;
    }
}
