/*
 * Between onStart and onStop, this activity base registers with each enabled location provider and
 * hands every fix to showLocation. It delivers the newest cached fix at once and keeps each fix in
 * a static field that all subclasses share.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.api.client.PermissionHelper;

/**
 * Base screen that follows the device location while it is started and keeps the last fix for
 * every screen (getLastLocation). Subclasses show each new fix in showLocation.
 */
public abstract class LocationActivity extends BaseActivity implements LocationListener {
    /**
     * Static, so it outlives the activity and holds the last fix from whichever screen got it. It
     * is null until the first fix.
     */
    private static Location lastLocation;
    /**
     * Guards against a second registration. It turns true only after a provider is registered, so
     * with no enabled provider it stays false.
     */
    private boolean updating;

    public static Location getLastLocation() {
        return lastLocation;
    }

    protected abstract void showLocation(Location location);

    @Override
    protected void onStart() {
        super.onStart();
        // Prompts for the permission when it is missing; the result arrives in
        // onRequestPermissionsResult.
        if (PermissionHelper.hasLocationPermission(this)) {
            startUpdates();
        }
    }

    @Override
    protected void onStop() {
        stopUpdates();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults leaves updates off, and so does any value other than 0, which
        // means granted.
        if (requestCode == PermissionHelper.locationRequestCode && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != 0) {
                    return;
                }
            }
            startUpdates();
        }
    }

    private void startUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || updating) {
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                // Keeps the newest cached fix by time: fixes at 1000 and 5000 give the one at
                // 5000.
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
                // Asks for a minimum interval of 10000 ms and a minimum distance of 10 metres
                // between updates.
                manager.requestLocationUpdates(provider, 10000L, 10f, this);
                updating = true;
            }
            if (best != null) {
                onLocationChanged(best);
            }
        } catch (SecurityException e) {
            // Thrown when the permission is missing. stopUpdates then drops any providers
            // registered before the throw.
            stopUpdates();
        }
    }

    private void stopUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && updating) {
            manager.removeUpdates(this);
        }
        updating = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before showLocation, so the subclass already sees the new fix through
        // getLastLocation.
        lastLocation = location;
        showLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * A provider enabled after startUpdates gets no registration until the next onStart.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
