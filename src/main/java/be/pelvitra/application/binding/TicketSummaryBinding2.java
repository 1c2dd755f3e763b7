/*
 * Provides typed references to a game banner's views: three auto-fitting text views, a button and
 * two plain text views, plus slots for a GameBannerViewModel and a BannerClickListener. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores each view in a final field.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.GameBannerViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class TicketSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final AutofitTextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final AutofitTextView priceView;
    @NonNull
    public final AutofitTextView valueView;
    protected GameBannerViewModel viewModel;
    protected BannerClickListener presenter;

    /**
     * Arguments map by position to the six view fields, so a caller must pass them in this order.
     */
    protected TicketSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AutofitTextView titleView
        , Button actionButton
        , TextView subtitleView
        , TextView detailView
        , AutofitTextView priceView
        , AutofitTextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.valueView = valueView;
    }
}
