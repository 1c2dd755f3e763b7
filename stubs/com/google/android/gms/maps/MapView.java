// Stands in for Google Play services' MapView, which needs Play services at run time: it holds one
// GoogleMap stand-in sized by this view, hands it to getMapAsync callbacks on the main thread, and
// turns a tap into a marker click (a pin within 24 dp) or a map click.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap(this);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        onCreate(null);
        post(() -> callback.onMapReady(map));
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY(), 24 * getResources().getDisplayMetrics().density);
            return true;
        }
        return map != null;
    }
}
