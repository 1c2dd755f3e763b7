/*
 * Gives final references to the text views, the info button and two constraint barriers of a
 * summary layout. It also has two protected model slots, a ShopItemListener and a
 * ShopItemViewModel, for a subclass to fill. The constructor forwards its first three arguments to
 * ViewDataBinding and stores each view unchanged.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.shop.ShopItemListener;
import be.pelvitra.application.shop.ShopItemViewModel;

public abstract class SummaryBinding extends ViewDataBinding
{

    public final Barrier topBarrier;

    public final Barrier bottomBarrier;

    public final TextView titleText;

    public final ImageButton infoButton;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView hintText;

    public final TextView amountText;

    public final TextView totalText;
    /**
     * Both slots default to null and are not read in this class.
     */
    protected ShopItemListener itemModel;
    protected ShopItemViewModel headerModel;

    /**
     * Arguments are stored by position, so the two Barrier and six TextView parameters must come
     * in exactly this order.
     */
    protected SummaryBinding(Object bindingComponent, View root, int LocalFieldId, Barrier topBarrier,
                             Barrier bottomBarrier, TextView titleText, ImageButton infoButton, TextView valueText,
                             TextView labelText, TextView hintText, TextView amountText, TextView totalText)
    {
        super(bindingComponent, root, LocalFieldId);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.titleText = titleText;
        this.infoButton = infoButton;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.amountText = amountText;
        this.totalText = totalText;
    }
}
