package app.api.util;

/**
 * State checks for settings passed to the SDK.
 */
public final class Validation {
    private Validation() {
    }

    /**
     * Throws IllegalArgumentException with the given message when the condition is false.
     */
    public static void check(boolean condition, String message) {
        // Only a false condition throws; this reports a bad value, where Checks reports a missing
        // one.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
