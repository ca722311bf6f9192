package app.inject.data;

/**
 * Exception thrown when refreshing user data fails.
 */
public class UserRefreshException extends Exception {
    public UserRefreshException(String message, Throwable cause) {
        super(message, cause);
    }
}
