/*
 * Holds typed, final references to the views of a card that combines a ViewPager with its page
 * indicator, texts and buttons, plus a protected CarouselItem slot that a subclass fills.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import be.pelvitra.application.favouritegames.CarouselItem;

public abstract class PagerBinding extends ViewDataBinding
{

    public final ViewPager pager;

    public final CardView cardView;

    public final Button actionButton;

    public final TextView titleText;

    public final ImageButton closeButton;

    public final PageIndicatorView pageIndicator;

    public final TextView descriptionText;
    protected CarouselItem viewModel;

    /**
     * Stores each view as given; LocalFieldId is forwarded to ViewDataBinding as the observable
     * slot count.
     */
    protected PagerBinding(Object bindingComponent, View root, int LocalFieldId, ViewPager pager,
                           CardView cardView, Button actionButton, TextView titleText, ImageButton closeButton,
                           PageIndicatorView pageIndicator, TextView descriptionText)
    {
        super(bindingComponent, root, LocalFieldId);
        this.pager = pager;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.pageIndicator = pageIndicator;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the current CarouselItem, which is null until a subclass assigns it.
     */
    public CarouselItem getViewModel()
    {
        return viewModel;
    }
}
