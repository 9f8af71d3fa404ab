/*
 * Stand-in for Play services' com.google.android.gms.location.LocationServices: the fused location
 * provider, here the platform's LocationManager and its GPS provider.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    @SuppressLint("MissingPermission")
    public static final class FusedLocationProviderApi {

        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        private static LocationManager manager(GoogleApiClient client) {
            // As in Play services, the client has to be connected first.
            if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        public Location getLastLocation(GoogleApiClient client) {
            // Reads only the GPS provider's last fix, while the fused provider draws on all
            // sources.
            return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            android.location.LocationListener platform = listener::onLocationChanged;
            listeners.put(listener, platform);
            // Passes only the interval, ignores the fastest interval and priority, and uses GPS
            // alone, unlike the fused provider.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, platform, Looper.getMainLooper());
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener platform = listeners.remove(listener);
            if (platform != null) manager(client).removeUpdates(platform);
        }
    }
}
