/*
 * Exposes nine views of a result detail layout, among them two Barriers, a TicketView and a
 * Loading view. It also keeps two protected model slots: a ResultRow and a ResultListener. The
 * constructor passes the root and slot count to ViewDataBinding and stores the views, and it sets
 * neither model slot.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.Loading;
import be.pelvitra.application.app.customviews.ticket.TicketView;
import be.pelvitra.application.scanresult.rows.ResultListener;
import be.pelvitra.application.scanresult.rows.ResultRow;

public abstract class DetailBinding extends ViewDataBinding {

    /**
     * Barriers take their position from the views they reference, so this field and bottomBarrier
     * carry no data of their own.
     */
    public final Barrier barrier;
    public final TextView titleText;
    public final View separator;
    public final TextView priceText;
    public final TicketView ticketView;
    public final Button actionButton;
    public final Loading loadingView;
    public final TextView statusText;
    public final Barrier bottomBarrier;
    protected ResultRow detailModel;
    /**
     * Typed as ResultListener; the ResultRow data is held in detailModel.
     */
    protected ResultListener ticketModel;
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , TextView titleText
        , View separator
        , TextView priceText
        , TicketView ticketView
        , Button actionButton
        , Loading loadingView
        , TextView statusText
        , Barrier bottomBarrier
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.separator = separator;
        this.priceText = priceText;
        this.ticketView = ticketView;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
        this.statusText = statusText;
        this.bottomBarrier = bottomBarrier;
    }

}
