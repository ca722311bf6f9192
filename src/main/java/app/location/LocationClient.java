package app.location;

import android.location.Location;

import com.patloew.rxlocation.RxLocation;

/**
 * Location source injected into the location picker. Needs the location permission and Google
 * Play services on the device.
 */
public class LocationClient {
    private final RxLocation rxLocation;

    public LocationClient(RxLocation rxLocation) {
        this.rxLocation = rxLocation;
    }

    /**
     * The device's last known fix, or null when there is none or the permission is missing. Blocks
     * until Play services answer, so call it off the main thread.
     */
    public Location getLastLocation() {
        try {
            // An empty result gives null from blockingGet. Exceptions other than SecurityException
            // reach the caller.
            return rxLocation.location().lastLocation().blockingGet();
        } catch (SecurityException e) {
            return null;
        }
    }
}
