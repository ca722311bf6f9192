package app.inject.data;

import app.parcel.SubscriptionData;

/**
 * The wallet data a UserListener receives.
 */
public class UserEvent {
    /**
     * Package-private, so only classes in app.inject.data can read the data.
     */
    final SubscriptionData data;

    public UserEvent(SubscriptionData data) {
        this.data = data;
    }
}
