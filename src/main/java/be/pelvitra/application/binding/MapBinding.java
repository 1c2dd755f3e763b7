/*
 * Exposes the views of a shop map screen: a close button, a list, a Google Maps MapView, a Loading
 * view and a retry button, with a protected MapViewModel slot. The constructor passes the root and
 * slot count to ViewDataBinding and stores the references.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.Loading;
import be.pelvitra.application.shops.map.MapViewModel;

import com.google.android.gms.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final RecyclerView recyclerView;
    /**
     * A MapView needs its host's lifecycle calls forwarded to it, and nothing in this class makes
     * those calls.
     */
    public final MapView mapView;
    public final Loading loadingView;
    public final Button retryButton;
    protected MapViewModel viewModel;
    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , RecyclerView recyclerView
        , MapView mapView
        , Loading loadingView
        , Button retryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.mapView = mapView;
        this.loadingView = loadingView;
        this.retryButton = retryButton;
    }

}
