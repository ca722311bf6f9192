package app.inject.data;

import app.parcel.SubscriptionData;
import app.fetch.uri.EventChannel;

/**
 * Interface for user data sources.
 */
public interface UserDataSource {
    void subscribe(EventChannel<SubscriptionData> listener);
}
