package app.inject.data;

/**
 * Told when the user's wallet data changes.
 */
public interface UserListener {
    /**
     * Called with each new wallet; the event's data is readable only inside this package.
     */
    void onEvent(UserEvent event);
}
