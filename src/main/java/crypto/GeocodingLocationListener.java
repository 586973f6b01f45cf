/*
 * One-shot location listener. The first fix is handed to LocationHelper for geocoding and saving,
 * then the listener unregisters itself, so later fixes are ignored. Provider and status callbacks
 * do nothing.
 */
package crypto;

import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class GeocodingLocationListener implements LocationListener {

    final LocationHelper helper;
    final Geocoder geocoder;
    final LocationManager locationManager;

    GeocodingLocationListener(LocationHelper helper, Geocoder geocoder, LocationManager locationManager) {
        this.helper = helper;
        this.geocoder = geocoder;
        this.locationManager = locationManager;
    }

    @Override
    public final void onLocationChanged(Location location) {

        // LocationHelper registers this listener with the main looper, so in debug builds a
        // callback on any other thread fails the check.
        if (BuildFlags.DEBUG)
            ThreadChecks.assertUiThread();

        helper.onLocationResolved(location, geocoder);
        locationManager.removeUpdates(this);

    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
