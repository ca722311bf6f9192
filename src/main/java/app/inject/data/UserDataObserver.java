/*
 * Wraps each item from the event channel in a UserEvent and delivers it to every listener in the
 * broadcaster's session, in list order.
 */
package app.inject.data;

import app.parcel.SubscriptionData;
import app.fetch.uri.EventChannel;

/**
 * Listens for user data from the source and broadcasts to other listeners.
 */
class UserDataObserver implements EventChannel.EventListener {
    final UserDataBroadcaster broadcaster;

    UserDataObserver(UserDataBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    public void onUserData(SubscriptionData data) {
        UserEvent event = new UserEvent(data);
        for (UserListener listener : broadcaster.session.listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * The cast throws ClassCastException for any item that is not SubscriptionData.
     */
    @Override
    public void accept(Object item) {
        onUserData((SubscriptionData) item);
    }
}
