// Stands in for Google Play services' LocationServices, whose clients need Play services at run
// time. The fused client hands on the position that the start or a test sets with setLocation to
// every callback registered for updates, on the looper it was registered with; the settings check
// asks Android's LocationManager whether location is switched on.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Unlike Play services, positions come only from setLocation rather than from the device, and the
 * clients ignore the context they are made from and the LocationRequest's interval and priority.
 */
public class LocationServices {

    private static Location location;
    private static final Map<LocationCallback, Handler> callbacks = new LinkedHashMap<>();

    private LocationServices() {
    }

    /** The device position; each registered callback receives it. Null clears it. */
    public static void setLocation(Location newLocation) {
        location = newLocation;
        if (newLocation == null) return;
        for (Map.Entry<LocationCallback, Handler> entry : callbacks.entrySet()) {
            deliver(entry.getKey(), entry.getValue());
        }
    }

    private static void deliver(LocationCallback callback, Handler handler) {
        Location current = location;
        if (current == null) return;
        handler.post(() -> {
            if (callbacks.containsKey(callback)) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(current)));
            }
        });
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedClient();
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedClient();
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new Settings(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new Settings(context);
    }

    private static final class Settings implements SettingsClient {
        private final Context context;

        Settings(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            // The request is ignored, and with location off this fails with
            // SETTINGS_CHANGE_UNAVAILABLE, where Play services reports a resolvable
            // RESOLUTION_REQUIRED error that can show a dialog.
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null && LocationManagerCompat.isLocationEnabled(manager)) {
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            }
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }

        /**
         * Null in this stub, where a Play services client returns its API key.
         */
        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }

    private static final class FusedClient implements FusedLocationProviderClient {

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            callbacks.put(callback, handler);
            deliver(callback, handler);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            callbacks.remove(callback);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getLastLocation() {
            return Tasks.forResult(location);
        }

        /**
         * Every call routed here fails with UnsupportedOperationException, where Play services
         * carries it out.
         */
        private static <T> Task<T> unsupported() {
            return Tasks.forException(new UnsupportedOperationException("not used by the app"));
        }

        @Override public Task<Void> flushLocations() { return unsupported(); }
        @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return unsupported(); }
        @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return unsupported(); }
        @Override public Task<Location> getLastLocation(LastLocationRequest request) { return unsupported(); }
        @Override public Task<LocationAvailability> getLocationAvailability() { return unsupported(); }
        @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return unsupported(); }
        @Override public Task<Void> removeLocationUpdates(LocationListener listener) { return unsupported(); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return unsupported(); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) { return unsupported(); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { return unsupported(); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) { return unsupported(); }
        @Override public Task<Void> setMockLocation(Location mockLocation) { return unsupported(); }
        @Override public Task<Void> setMockMode(boolean isMockMode) { return unsupported(); }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }
}
