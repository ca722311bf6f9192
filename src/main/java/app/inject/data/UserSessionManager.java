/*
 * Refreshes stored user data: initialize fetches a subscription from the API and saves it to
 * preferences as a JSON string. A single-permit semaphore taken with tryAcquire makes a second
 * concurrent call return at once, without waiting and without refreshing. The listener and source
 * lists are package-visible so that the broadcaster and the observer can read them.
 */
package app.inject.data;

import app.parcel.SubscriptionData;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.json.JSONException;

/**
 * Manages user session data and refreshes it by fetching from the API.
 * Only one refresh runs at a time; concurrent calls return without refreshing.
 */
public class UserSessionManager {
    private final Semaphore refreshLock = new Semaphore(1);
    private final UserPrefs prefs;
    private final UserApi api;
    final List<UserListener> listeners = new ArrayList<>();
    final List<UserDataSource> dataSources = new ArrayList<>();
    private final UserDataSource dispatcher;

    UserSessionManager(UserPrefs prefs, UserApi api) {
        this.dispatcher = new UserDataBroadcaster(this);
        this.prefs = prefs;
        this.api = api;
    }

    public void initialize() throws UserRefreshException {
        boolean acquired = refreshLock.tryAcquire();

        if (!acquired) {
            return;
        }

        try {
            SubscriptionData data = api.fetchSubscription();

            // When the API returns no data, the stored preferences stay unchanged, and the finally
            // block still returns the permit.
            if (data == null) {
                return;
            }

            prefs.save(data.toJsonString());
        } catch (IOException | JSONException | ParseException e) {
            throw new UserRefreshException("Refreshing user data has failed.", e);
        } finally {
            refreshLock.release();
        }
    }
}
