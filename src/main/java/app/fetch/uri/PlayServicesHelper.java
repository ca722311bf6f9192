/*
 * Checks whether Google Play services is usable. When the problem is one the user can resolve, it
 * shows the library's error dialog under request code 9001. handleActivityResult then reports
 * whether that dialog's activity came back with RESULT_OK.
 */
package app.fetch.uri;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesHelper {
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int i = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // A non-zero code means the services are not available, since ConnectionResult.SUCCESS is
        // 0. false is returned even when a dialog is shown.
        if (i != 0) {
            if (googleApiAvailability.isUserResolvableError(i)) {
                // 9001 is the request code checked in handleActivityResult
                googleApiAvailability.getErrorDialog(activity, i, 9001).show();
            }
            return false;
        } else {
            return true;
        }
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted resolution of the 9001 dialog counts.
        if(requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            return true;
        } else {
            return false;
        }

    }
}
