package app.inject.data;

import app.parcel.SubscriptionData;
import app.fetch.uri.EventChannel;

/**
 * Hands the channel to every registered data source and listens on it for user data.
 */
class UserDataBroadcaster implements UserDataSource {
    final UserSessionManager session;

    UserDataBroadcaster(UserSessionManager session) {
        this.session = session;
    }

    @Override
    public void subscribe(EventChannel<SubscriptionData> channel) {
        for (UserDataSource source : session.dataSources) {
            source.subscribe(channel);
        }
        channel.subscribe(new UserDataObserver(this));
    }
}
