package com.talbedor.sdk.core.event;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.BackgroundWorker;
import app.api.client.Logger;
import app.api.client.AssetGroup;
import app.api.client.UserProfile;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hands events for the current user to the dispatcher and periodically
 * uploads the stored events with that user's device profile.
 */
public final class EventSender {
    private UserProfile cachedSession;
    private final Context context;
    private final SessionManager transaction;
    private final EventTracker dispatcher;
    private final FlushTask flushTask;
    private final AssetGroup sessionManager;
    private final ApiClient storage;

    EventSender(Context context, ApiConfig config, AssetGroup sessionManager, SessionManager transaction, EventTracker dispatcher, ApiClient storage) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.transaction = transaction;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.flushTask = new FlushTask();

        Timer timer = new Timer();
        // The timer thread is non-daemon and never cancelled, and a delay of 0 starts the first
        // upload immediately; the period comes from the config timeout.
        timer.schedule(flushTask, 0, config.getTimeoutMillis());
        new BackgroundWorker().start();
    }

    /**
     * Reads the stored user once and caches it; a null result is not cached, so later calls ask
     * the prefs again.
     */
    private UserProfile getSession() {
        if (cachedSession == null) {
            cachedSession = sessionManager.getUser();
        }
        return cachedSession;
    }

    /**
     * Attaches the current user and device info to a valid event and hands it to the dispatcher.
     */
    public final void post(J8Event event) {
        if (event != null && event.isValid()) {
            // Events arriving before any user is stored are dropped and logged the same way as
            // invalid ones.
            if (getSession() != null) {
                event.setUserProfile(getSession());
                event.collectDeviceInfo(context);
                dispatcher.sendEvent(event);
                return;
            }
        }
        Logger.log("Null or invalid event provided to sendEvent", 2);
    }

    /**
     * Uploads the stored events of the current user, if there is one, with its device profile.
     */
    public final void sendSessionStart() {
        if (getSession() != null) {
            dispatcher.flush(new DeviceJsonBuilder(context, getSession(), sessionManager.getPushToken()));
        }
    }

    /**
     * Updates user session and restarts session state if the stored user differs.
     */
    public final void setUser(UserProfile user) {
        // The cache takes the new user even when the stored user matches and the method returns
        // early.
        this.cachedSession = user;
        UserProfile current = sessionManager.getUser();

        if (current != null) {
            if (current.equals(user)) {
                return;
            }
        }

        // The old session ends, then the stored events are uploaded before prefs are cleared:
        // under the previous user, cached for the upload only, with the push token still stored.
        transaction.endSession();
        this.cachedSession = current;
        sendSessionStart();
        this.cachedSession = user;
        sessionManager.clear();
        transaction.startSession();
        // Runs after clear() so the new user is not wiped; a null user with nothing stored still
        // triggers a full reset.
        sessionManager.setUser(user);
        storage.initialize();
    }

    /**
     * Timer-based task that triggers session syncing at regular intervals.
     */
    class FlushTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread, so cachedSession is read here without synchronization
            // against setUser.
            EventSender.this.sendSessionStart();
        }
    }
}
