/*
 * Abstract binding base that exposes a row's title, icon, subtitle and value views as public final
 * fields. It also keeps two protected model slots, an AdvantageRowItem and an
 * AdvantageRowCallback, for subclasses to fill.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.lotteryclub.AdvantageRowCallback;
import be.pelvitra.application.lotteryclub.AdvantageRowItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView valueText;
    /**
     * Despite the name, this slot is typed as the row callback, while primaryViewModel holds the
     * row item.
     */
    protected AdvantageRowCallback secondaryViewModel;
    protected AdvantageRowItem primaryViewModel;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconImage, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
