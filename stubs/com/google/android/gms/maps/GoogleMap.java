// Stands in for Google Play services' GoogleMap, which needs Play services at run time. Markers and
// the camera are kept; the visible region follows the camera, the view's size and the padding in
// Web Mercator tiles of 256 dp; every camera change ends with the camera-idle callback, posted to
// the main thread as the real map does once it settles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getZIndex());
        markers.add(marker);
        return marker;
    }

    /** The pins on the map, as a user would see them; for the host, which has no screen. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(this);
        view.post(() -> {
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    // Size of the map in dp, never below one so a view not yet laid out still has a region.
    double widthDp() {
        return Math.max(1, view.getWidth() / density());
    }

    double heightDp() {
        return Math.max(1, view.getHeight() / density());
    }

    private double density() {
        return view.getResources().getDisplayMetrics().density;
    }

    // Pixels per degree of longitude at the current zoom, in screen pixels.
    private double pxPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) * density() / 360.0;
    }

    static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(y))) - Math.PI / 2);
    }

    /** The camera target sits at the centre of the padded area. */
    LatLng fromScreen(double x, double y) {
        double scale = pxPerDegree(camera.zoom);
        double centreX = padding[0] + (Math.max(1, view.getWidth()) - padding[0] - padding[2]) / 2.0;
        double centreY = padding[1] + (Math.max(1, view.getHeight()) - padding[1] - padding[3]) / 2.0;
        double lng = camera.target.longitude + (x - centreX) / scale;
        double mercator = mercatorY(camera.target.latitude) - (y - centreY) / scale;
        return new LatLng(latitudeOf(mercator), lng);
    }

    double[] toScreen(LatLng point) {
        double scale = pxPerDegree(camera.zoom);
        double centreX = padding[0] + (Math.max(1, view.getWidth()) - padding[0] - padding[2]) / 2.0;
        double centreY = padding[1] + (Math.max(1, view.getHeight()) - padding[1] - padding[3]) / 2.0;
        return new double[]{
                centreX + (point.longitude - camera.target.longitude) * scale,
                centreY - (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * scale};
    }

    VisibleRegion visibleRegion() {
        double w = Math.max(1, view.getWidth());
        double h = Math.max(1, view.getHeight());
        LatLng nearLeft = fromScreen(0, h);
        LatLng nearRight = fromScreen(w, h);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(w, 0);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** Zoom that fits the bounds in the map less the padding on each side. */
    float zoomToFit(LatLngBounds bounds, int paddingPx) {
        double d = density();
        double usableW = Math.max(1, widthDp() - 2 * paddingPx / d);
        double usableH = Math.max(1, heightDp() - 2 * paddingPx / d);
        double lngSpan = Math.max(1e-9, bounds.northeast.longitude - bounds.southwest.longitude);
        double ySpan = Math.max(1e-9, mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
        double zoom = Math.min(log2(usableW * 360.0 / (256 * lngSpan)), log2(usableH * 360.0 / (256 * ySpan)));
        return (float) Math.max(2, Math.min(21, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    void tap(float x, float y, float radius) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] p = toScreen(marker.getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= radius) {
                if (markerListener != null) markerListener.onMarkerClick(marker);
                return;
            }
        }
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y));
    }
}
