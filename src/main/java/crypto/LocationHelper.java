/*
 * Finds the device's coarse location and turns it into country, city and postal code through a
 * Geocoder. It keeps those in settings so a later run without a fix still has the last known
 * values, with "N/A" when none were ever found. The constructor uses the last known location at
 * once, then registers a one-shot listener for a fresh fix; both paths go through
 * onLocationResolved. The static instance is not assigned here.
 */
package crypto;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import dk.lantevik.resources.SettingsHolder;

import java.io.IOException;
import java.util.List;

public final class LocationHelper {
    public static LocationHelper instance;
    public String city;
    private double longitude;
    private double latitude;
    public String countryName;
    public String postalCode;
    public Location lastLocation;

    public LocationHelper(LocationManager locationManager, Geocoder geocoder, Context context) {
        countryName = null;
        if (countryName == null)
            try {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setCostAllowed(false);
                if (locationManager != null && geocoder != null) {
                    // enabledOnly is false, so the first provider matching the criteria may be
                    // disabled. An empty list leaves every field to come from settings.
                    List providers = locationManager.getProviders(criteria, false);
                    if (providers != null && providers.size() > 0) {
                        String provider = (String) providers.get(0);
                        if (provider != null) {
                            onLocationResolved(locationManager.getLastKnownLocation(provider), geocoder);
                            // Zero time and distance ask for updates as soon as possible. The
                            // listener runs on the main looper and removes itself after one fix.
                            locationManager.requestLocationUpdates(provider, 0L, 0.0f, new GeocodingLocationListener(this, geocoder, locationManager), context.getMainLooper());
                        }
                    }
                }
            } catch (RuntimeException e) {
                if (Logger.loggingEnabled)
                    Logger.error("GameStudio", "Runtime exception bug", e);
            } finally {
                // Runs even after a caught exception, so the public fields are filled from
                // settings whenever nothing was resolved.
                saveToSettings();
            }
        return;
    }

    public static LocationHelper getInstance() {
        if (instance == null)
            throw new IllegalStateException("Not initialized");
        else
            return instance;
    }

    private void saveToSettings() {
        // Country is only checked for null, so an empty country name is stored, while an empty
        // city or postal code is treated as missing.
        if (countryName != null && !countryName.equals("N/A"))
            SettingsHolder.getInstance().putString("COUNTRY", countryName);
        else
            countryName = SettingsHolder.getInstance().getString("COUNTRY", "N/A");
        if (!Strings.isNullOrEmpty(city) && !city.equals("N/A"))
            SettingsHolder.getInstance().putString("CITY", city);
        else
            city = SettingsHolder.getInstance().getString("CITY", "N/A");
        if (!Strings.isNullOrEmpty(postalCode) && !postalCode.equals("N/A"))
            SettingsHolder.getInstance().putString("POSTAL", postalCode);
        else
            postalCode = SettingsHolder.getInstance().getString("POSTAL", "N/A");
    }

    final void onLocationResolved(Location location, Geocoder geocoder) {
        lastLocation = location;
        // A null location only sets lastLocation to null and keeps the earlier address fields.
        if (location != null)
            try {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                List addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 3);
                // Up to three addresses are read. Each non-null part overwrites the previous one,
                // so for each field the last address that has it wins.
                for (int i = 0; addressList != null && i < addressList.size(); i++) {
                    Address address = (Address) addressList.get(i);
                    if (address.getCountryName() != null)
                        countryName = address.getCountryName();
                    if (address.getLocality() != null)
                        city = address.getLocality();
                    if (address.getPostalCode() != null)
                        postalCode = address.getPostalCode();
                }

                // A geocoder IOException skips this save and keeps the earlier address fields,
                // although the coordinates are already updated.
                saveToSettings();
            } catch (IOException e) {
            }
        return;
    }
}
