package app.api.util;

/**
 * Argument checks for the SDK's public calls.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException with the given message.
     */
    public static <T> T checkNotNull(T reference, String message) {
        // Returning the same reference lets a caller check and assign in one expression.
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
