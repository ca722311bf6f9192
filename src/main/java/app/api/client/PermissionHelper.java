/*
 * Checks and requests Android runtime permissions for location, storage and camera, and shows
 * dialogs that lead the user to this app's settings screen. Each public method is static and takes
 * the calling Activity. The has… checks read grant state through
 * ContextCompat.checkSelfPermission, where 0 means granted. The request methods pass permission
 * arrays to ActivityCompat.requestPermissions with one of the public request codes, and the answer
 * arrives later in the Activity's permission callback under that same code. hasLocationPermission
 * also acts when location is missing, by showing a rationale dialog or sending the request itself.
 * Each public method also rewrites the shared static fields sCounter and sState.
 */
package app.api.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.resources.StringResources;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Final and reached only through static methods; every check, dialog and Intent uses the Activity
 * passed in as its context.
 */
public final class PermissionHelper {

    // Counters mixed on every call; some of their parities lead into deliberate faults.
    private static int sCounter = 1;

    private static final AtomicBoolean ready = new AtomicBoolean(true);

    /**
     * These codes go to requestPermissions and come back in the Activity's result callback, so a
     * handler must compare against them. They are public and not final, so assigning one changes
     * the code used by every later request.
     */
    public static int defaultRequestCode = 99;
    public static int cameraRequestCode = 101;
    /**
     * hasLocationPermission and requestLocationPermission both use this code, so a callback cannot
     * tell from the code alone which of them made the request.
     */
    public static int locationRequestCode = 102;
    public static int storageRequestCode = 103;
    /**
     * Every assignment to sState or sCounter stores a value taken % 128, so both fields stay
     * between -127 and 127.
     */
    private static int sState;

    static {
        int i = sCounter + 87;
        sState = i % 128;
        if ((i % 2 != 0 ? 77 : 64) == 77) {
            int i1 = 82 / 0;
        }
    }

    /**
     * Returns true only when ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION are both granted,
     * with coarse checked first. On a false result it acts. If the system wants a rationale for
     * both permissions, it shows a non-cancellable explanation dialog and sends no request;
     * otherwise it requests both permissions together under locationRequestCode. A call made only
     * to read the state can therefore put a dialog or the system prompt on screen.
     */
    public static boolean hasLocationPermission(Activity activity) {
        int i = sState + 96;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        sCounter = i1 % 128;
        int i2 = i1 % 2;
        // A granted coarse permission (0) maps to 77, which the test inside the denied block reads
        // as granted. Any other result maps to 19 and falls through to granted = false.
        int i3 = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 77 : 19;
        int i4 = 0;
        boolean granted;
        // Labelled blocks act as early exits. break denied jumps to the code that sets granted to
        // false, and break checked leaves with granted already true.
        checked: {
            denied: {
                if (i3 == 77) {
                    int counter = sCounter;
                    int i5 = (counter & ~0xb | ~counter & 0xb) - ~-(-((counter & 0xb) << 1)) - 1;
                    sState = i5 % 128;
                    if ((i5 % 2 != 0 ? 0 : 1) != 0) {
                        // Fine location is read only after coarse is granted. A missing fine
                        // permission (97) still leads to the denied path, even though coarse is
                        // held.
                        if ((ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 71
                                : 97) == 97) {
                            break denied;
                        }
                    } else {
                        int fine = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
                        int i6 = 81 / 0;
                        if ((fine == 0 ? 1 : 0) != 1) {
                            break denied;
                        }
                    }
                    int next = sCounter;
                    int i6 = next & 0x75;
                    int i7 = -(-(next ^ 0x75 | i6));
                    int i8 = (i6 & i7) + (i7 | i6);
                    sState = i8 % 128;
                    if ((i8 % 2 != 0 ? 0 : 1) == 0) {
                        int i9 = 19 / 0;
                    }
                    granted = true;
                    break checked;
                }
            }
            // Reached when coarse is missing, or when fine is missing after coarse was granted.
            int counter = sCounter;
            int i5 = counter & 0x41;
            int i6 = i5 - ~(counter ^ 0x41 | i5) - 1;
            sState = i6 % 128;
            int i7 = i6 % 2;
            granted = false;
        }
        rationale: {
            // Only a missing permission runs this block; a granted result goes straight to the
            // final counter update and the return.
            if ((!granted ? 1 : 0) == 1) {
                int i5 = sState + 72;
                int i6 = ~i5 + ((i5 & ~0) << 1);
                sCounter = i6 % 128;
                request: {
                    // The coarse rationale is asked first. If no rationale is due for coarse,
                    // break request skips the fine check and goes straight to requestPermissions.
                    if ((i6 % 2 == 0 ? 47 : 46) != 46) {
                        boolean showCoarse = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                "android.permission.ACCESS_COARSE_LOCATION");
                        int i7 = 59 / 0;
                        if ((showCoarse ? 86 : 12) != 86) {
                            break request;
                        }
                    } else if ((ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_COARSE_LOCATION") ? 0 : 1) == 1) {
                        break request;
                    }
                    int counter = sCounter;
                    int i7 = ((counter | 0x31) << 1) - (counter ^ 0x31);
                    sState = i7 % 128;
                    int i8 = i7 % 2;
                    // The dialog appears only when both coarse and fine want a rationale. The
                    // request is then left to ActivityActionListener on the OK button, and break
                    // rationale skips requestPermissions below.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(StringResources.jet_8_permission_location_rationale);
                        // Back presses and taps outside cannot close the dialog, so the user must
                        // choose OK or No.
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, new ActivityActionListener(activity));
                        builder.setNegativeButton(android.R.string.no, new DismissClickListener());
                        builder.show();
                        int state = sState;
                        int i9 = state & 0x35;
                        int i10 = ((state | 0x35) & ~i9) - ~(i9 << 1) - 1;
                        sCounter = i10 % 128;
                        if ((i10 % 2 == 0 ? 56 : 88) != 88) {
                            ((PermissionHelper) null).baseHashCode();
                        }
                        break rationale;
                    }
                }
                // Reached when either rationale flag is false, as on a first request. Both
                // location permissions go into one prompt, and granted stays false for this call
                // because the answer only arrives later in the callback.
                ActivityCompat.requestPermissions(activity,
                        new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, locationRequestCode);
                int counter = sCounter;
                int i7 = counter & 0x4d;
                int i8 = -(-(counter ^ 0x4d | i7));
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                sState = i9 % 128;
                if ((i9 % 2 != 0 ? 0 : 1) != 1) {
                    int i10 = 31 / 0;
                }
            }
        }
        int counter = sCounter;
        int i5 = (counter ^ 0x53 | counter & 0x53) << 1;
        int i6 = -(~counter & 0x53 | counter & ~0x53);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sState = i7 % 128;
        if ((i7 % 2 == 0 ? 1 : i4) != 1) {
            ((PermissionHelper) null).baseHashCode();
        }
        // The result reflects the state at entry; any request or dialog started above does not
        // change it.
        return granted;
    }

    /**
     * Reads the WRITE_EXTERNAL_STORAGE grant and returns true when it is held and false otherwise,
     * without prompting or showing anything.
     */
    public static boolean hasStoragePermission(Activity activity) {
        int counter = sCounter;
        int i = counter ^ 0x35;
        int i1 = (counter & 0x35 | i) << 1;
        int i2 = -i;
        int i3 = (i1 & i2) + (i1 | i2);
        sState = i3 % 128;
        int i4 = i3 % 2;
        // A granted result maps to 33, so i5 != 47 selects the true branch; a denial maps to 47
        // and falls through to return false.
        int i5 = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 33 : 47;
        int i6 = 0;
        if (i5 != 47) {
            int i7 = sState + 33;
            sCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = sCounter + 88 - 1;
            sState = i9 % 128;
            if ((i9 % 2 != 0 ? 1 : i6) != 0) {
                ((PermissionHelper) null).baseHashCode();
            }
            return true;
        }
        int next = sCounter;
        int i7 = next & 7;
        int i8 = ((next | 7) & ~i7) + (i7 << 1);
        sState = i8 % 128;
        int i9 = i8 % 2;
        return false;
    }

    /**
     * This offers a way to the settings screen after storage was denied. The dialog cannot be
     * cancelled, and the positive button is handled by ActivityCancelListener.
     */
    public static void showStorageDeniedDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.jet_8_permission_storage_denied_title);
        builder.setMessage(StringResources.jet_8_permission_storage_description);
        builder.setCancelable(false);
        builder.setPositiveButton(StringResources.jet_8_permission_open_setting, new ActivityCancelListener(activity));
        builder.setNegativeButton(android.R.string.no, new DismissDialogListener());
        builder.show();
        // show() returns before the user answers, so the counter update runs while the dialog is
        // still open.
        int counter = sCounter;
        int i = (counter ^ 0xd) + ((counter & 0xd) << 1);
        sState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Shows a non-cancellable dialog whose open-settings button is handled by ActivityExitListener
     * with this Activity and whose No button goes to DismissOnlyListener. It differs from
     * showStorageDeniedDialog only in its title, its message and the listener classes it attaches.
     */
    public static void showOpenSettingsDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.jet_8_permission_open_setting_title);
        builder.setMessage(StringResources.jet_8_permission_open_setting_description);
        builder.setCancelable(false);
        builder.setPositiveButton(StringResources.jet_8_permission_open_setting, new ActivityExitListener(activity));
        builder.setNegativeButton(android.R.string.no, new DismissOnlyListener());
        builder.show();
        int counter = sCounter;
        int i = (counter & ~0x35 | ~counter & 0x35) + ((counter & 0x35) << 1);
        sState = i % 128;
        if ((i % 2 != 0 ? 90 : 25) != 25) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE under storageRequestCode. The rationale flag is queried but
     * its result is not used, so the request goes out whether or not an explanation is due, and no
     * dialog is shown.
     */
    public static void requestStoragePermission(Activity activity) {
        int counter = sCounter;
        int i = counter & ~0x1f | ~counter & 0x1f;
        int i1 = (counter & 0x1f) << 1;
        int i2 = (i & i1) + (i1 | i);
        sState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, storageRequestCode);
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            String[] strArr = new String[0];
            strArr[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
            ActivityCompat.requestPermissions(activity, strArr, storageRequestCode);
        }
    }

    /**
     * Follows the same pattern as requestStoragePermission, for CAMERA under cameraRequestCode:
     * the rationale result is not used and the request is sent directly.
     */
    public static void requestCameraPermission(Activity activity) {
        int counter = sCounter;
        int i = ((counter | 0x79) << 1) - (counter ^ 0x79);
        sState = i % 128;
        if ((i % 2 != 0 ? 39 : 41) != 39) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, cameraRequestCode);
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA");
            String[] strArr = new String[0];
            strArr[1] = "android.permission.CAMERA";
            ActivityCompat.requestPermissions(activity, strArr, cameraRequestCode);
        }
    }

    /**
     * Requests coarse and fine location together under locationRequestCode. The rationale flags
     * are read, fine only when coarse returns true, but no branch acts on them, so unlike
     * hasLocationPermission this never shows an explanation dialog.
     */
    public static void requestLocationPermission(Activity activity) {
        int counter = sCounter;
        int i = counter & 0xf;
        int i1 = (counter | 0xf) & ~i;
        int i2 = i << 1;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        sState = i3 % 128;
        int i4 = i3 % 2 != 0 ? 46 : 15;
        int i5 = 0;
        rationale: {
            if (i4 != 46) {
                if ((ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.ACCESS_COARSE_LOCATION") ? 67 : 88) == 88) {
                    break rationale;
                }
            } else {
                boolean showCoarse = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.ACCESS_COARSE_LOCATION");
                ((PermissionHelper) null).baseHashCode();
                if ((showCoarse ? 1 : 0) != 1) {
                    break rationale;
                }
            }
            int next = sCounter;
            int i6 = next ^ 0x3f;
            int i7 = ((next & 0x3f | i6) << 1) - ~-i6 - 1;
            sState = i7 % 128;
            if ((i7 % 2 != 0 ? 20 : 2) != 20) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
                ((PermissionHelper) null).baseHashCode();
            }
            int state = sState;
            int i8 = state & 0x41;
            int i9 = -(-(state ^ 0x41 | i8));
            int i10 = (i8 & i9) + (i9 | i8);
            sCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        // Reached by every path through the rationale block, because each of its exits leads here.
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                locationRequestCode);
        int next = sCounter;
        int i6 = next & 0x29;
        int i7 = next ^ 0x29 | i6;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        sState = i8 % 128;
        if ((i8 % 2 == 0 ? 1 : i5) != 1) {
            ((PermissionHelper) null).baseHashCode();
        }
    }

    /**
     * Opens the system application-details screen for this app, where the user can change its
     * permissions by hand. A null activity returns early without building or starting anything.
     */
    public static void openAppSettings(Activity activity) {
        int counter = sCounter;
        int i = counter & 0x11;
        int i1 = i - ~-(-(counter ^ 0x11 | i)) - 1;
        sState = i1 % 128;
        proceed: {
            if ((i1 % 2 != 0 ? 1 : 0) != 0) {
                int i2 = 92 / 0;
                if (activity != null) {
                    break proceed;
                }
            } else if (activity != null) {
                break proceed;
            }
            // Reached only when activity is null, so the Intent code below never dereferences a
            // null Activity.
            int state = sState;
            int i2 = state & 0xb;
            int i3 = ((state | 0xb) & ~i2) + (i2 << 1);
            sCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data URI names this app's own package, so the settings screen opens on its page; a
        // package named a.b gives package:a.b.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The settings screen starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Settings is not kept on the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // This keeps the settings screen out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
        int state = sState;
        int i2 = state & 0x4b;
        int i3 = -(-(state ^ 0x4b | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Reads the CAMERA grant without requesting anything or showing a dialog. A denied permission
     * returns false.
     */
    public static boolean hasCameraPermission(Activity activity) {
        int counter = sCounter;
        int i = ((counter | 0x37) << 1) - (counter ^ 0x37);
        sState = i % 128;
        int i1 = i % 2;
        // A granted result (0) maps to 18; anything else maps to 73 and takes the early false
        // return.
        int i2 = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0 ? 18 : 73;
        boolean result = false;
        if (i2 != 18) {
            int state = sState;
            int i3 = state ^ 0x45;
            int i4 = ((state & 0x45 | i3) << 1) - i3;
            sCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 91 : 42) != 42) {
                ((PermissionHelper) null).baseHashCode();
            }
            return false;
        }
        int i3 = sState + 108 - 1;
        sCounter = i3 % 128;
        return (i3 % 2 == 0 ? 54 : 18) == 18 ? true : result;
    }

    /**
     * Checks ACCESS_COARSE_LOCATION and then ACCESS_FINE_LOCATION, and only reads state. A missing
     * coarse permission skips the fine check, and a missing coarse or fine permission leads to
     * return false.
     */
    public static boolean hasCoarseLocationGranted(Activity activity) {
        int i = sCounter + 98 - 1;
        sState = i % 128;
        int i1 = i % 2;
        int i2 = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 35 : 73;
        boolean result = false;
        if (i2 == 35) {
            int counter = sCounter;
            int i3 = counter & 0x23;
            int i4 = i3 - ~(counter ^ 0x23 | i3) - 1;
            sState = i4 % 128;
            int i5 = i4 % 2;
            // Fine is read only inside the coarse-granted branch. A granted result maps to 0, so
            // != 1 means fine is held too.
            if ((ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 0 : 1) != 1) {
                int next = sCounter;
                int i6 = next & 0x63;
                int i7 = next ^ 0x63 | i6;
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                sState = i8 % 128;
                boolean granted = i8 % 2 == 0 ? true : result;
                int state = sState;
                int i9 = (state ^ 0x29) + ((state & 0x29) << 1);
                sCounter = i9 % 128;
                int i10 = i9 % 2;
                return granted;
            }
        }
        // This is the shared exit for a missing coarse or fine permission.
        int state = sState;
        int i3 = ((state | 0x59) << 1) - (state ^ 0x59);
        sCounter = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    /**
     * Returns the hash code inherited from Object, since PermissionHelper declares no hashCode of
     * its own.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
