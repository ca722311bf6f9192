package app.check;

import android.os.Build;

import java.io.File;

/**
 * Root probe for the device the SDK runs on. The result is reported with each event
 * (env "is_rooted"); nothing blocks on it.
 */
public final class IntegrityChecker {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

    private IntegrityChecker() {
    }

    /**
     * Returns 1 when the build carries test keys or an su binary is present, else 0.
     */
    public static int checkDefault() {
        String tags = Build.TAGS;
        // A test-keys build counts as rooted even when no su binary is present.
        if (tags != null && tags.contains("test-keys")) {
            return 1;
        }
        // The first path that exists ends the scan.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }
}
