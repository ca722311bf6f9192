/*
 * Formats a distance in metres as a whole-number string with a unit suffix, switching to
 * kilometres once the value reaches 1000; the digits and grouping follow the default locale used
 * by NumberFormat.
 */
package app.fetch.uri;

import java.text.NumberFormat;

public class DistanceFormatter {
    private static final NumberFormat formatter;
    private static String [] units = {"m", "km"};
    private static int [] thresholds = {0, 1000};

    static {
        formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(0);
    }

    public static String formatDistance(double distance) {
        int unitIndex = 0;
        // move to the next larger unit while the distance reaches its threshold
        while (unitIndex + 1 < thresholds.length && distance >= (double) thresholds[unitIndex + 1]) {
            // Example: 1200 reaches the 1000 threshold, so it becomes 1.2 and is formatted as
            // "1km", while 999 stays as "999m".
            unitIndex++;
            distance /= (double) thresholds[unitIndex];
        }
        String formatted = formatter.format(distance);
        return formatted + units[unitIndex];
    }
}
