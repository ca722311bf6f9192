/*
 * Stores analytics events in a database on one background HandlerThread and later uploads them in
 * batches for a single device profile. sendEvent and flush each wrap their payload in a Message,
 * with what 1 for an event and 0 for an upload, and pass it to EventWorker, so inserts and uploads
 * run one at a time in the order they were queued. The constructor also registers the tracker for
 * activity lifecycle callbacks. A list of hash codes of started activities starts a session when
 * the first activity starts and saves it when the last one stops.
 */
package com.talbedor.sdk.core.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Logger;
import app.api.client.AssetGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventTracker implements Application.ActivityLifecycleCallbacks{

    /**
     * These are the Message what codes: 0 uploads and 1 stores an event. handleMessage, sendEvent
     * and flush use the same values as literals, so they must stay in step.
     */
    private final int flushMessage = 0;
    private final int eventMessage = 1;
    private final ApiConfig clientConfig;
    private final Context context;
    private final ApiClient serverEndpoint;
    /**
     * Holds the hash codes of activities that have started but not yet stopped. An empty list
     * means no activity is visible.
     */
    private final List<Integer> activeActivities = new ArrayList<>();
    private final SessionManager eventGate;
    private final OkHttpClient httpClient;
    private final AssetGroup storage;
    private final EventDao eventDao;
    private final EventWorker worker;

    /**
     * Owns one HandlerThread, and all database and network work runs on its looper, one message at
     * a time.
     */
    private class EventWorker {
        private final Object lock = new Object();
        private Handler handler;

        private EventWorker() {
            HandlerThread thread = new HandlerThread("com.talbedor.sdk.core.EventWorker", 1);
            thread.start();
            handler = new WorkerHandler(thread.getLooper());
        }

        void enqueue(Message msg) {
            synchronized (lock) {
                // handler is set in the constructor. Under the lock, a null handler makes the
                // message get dropped with a level 2 log instead of throwing.
                if (handler == null) {
                    Logger.log("Worker dead, drop message", 2);
                } else {
                    handler.sendMessage(msg);
                }
            }
        }

        private class WorkerHandler extends Handler {

            public WorkerHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        J8Event event = (J8Event) msg.obj;
                        Logger.log(String.format("Worker receive J8Event message %s", event.toJson()), 4);
                        Logger.log("put event to database", 4);

                        // Stores the event's serialized JSON together with the current wall-clock
                        // time. Rows stay in the database until an upload deletes them.
                        J8EventJson j8EventJson = new J8EventJson(event.toJson().toString(),System.currentTimeMillis());
                        eventDao.insert(j8EventJson);
                        break;
                    }
                    case 0: {
                        Logger.log("Worker flush message", 4);
                            // msg.obj is whatever was passed to flush. If it is null, uploadBatch
                            // still reads the rows but sends and deletes nothing.
                            flushEvents((DeviceJsonBuilder) msg.obj);
                        break;
                    }
                    default:
                        Logger.log("Worker receive Unknown message", 2);
                }
            }

            private void flushEvents(DeviceJsonBuilder deviceJsonBuilder) {
                uploadBatch("events", deviceJsonBuilder);
            }

            private void uploadBatch(String tableKey, DeviceJsonBuilder deviceJsonBuilder) {
                List<J8EventJson> j8EventJsonList = eventDao.getEvents();
                List<JSONObject> jsonObjects = new ArrayList<>();
                // The array is sized to all fetched rows. If a row fails to parse, the loop stops,
                // so only earlier rows are kept and the remaining slots stay at the default 0.
                int[] ids = new int[j8EventJsonList.size()];
                for (int i = 0; i < j8EventJsonList.size(); i++) {
                    try {
                        jsonObjects.add(new JSONObject(j8EventJsonList.get(i).getData()));
                        ids[i]=j8EventJsonList.get(i).getSequenceNumber();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                // Nothing is posted or deleted without a profile, with no parsed rows, or when the
                // network check fails. The rows then remain for a later flush.
                if (deviceJsonBuilder != null) {
                    if (jsonObjects.size() > 0)
                    {
                        EventSender2 sender = new EventSender2(serverEndpoint, httpClient);
                        if (sender.isNetworkAvailable(context, clientConfig)) {
                            JSONObject postJson = new JSONObject();
                            try {

                                JSONArray profilesJsonArray = new JSONArray();
                                JSONArray eventEventsJsonArray = new JSONArray();
                                JSONObject profileJsonObject = deviceJsonBuilder.toJson();
                                for (JSONObject obj : jsonObjects
                                ) {
                                    // Only events whose user_id equals the profile's id are
                                    // posted, yet every parsed row's id is deleted. For example,
                                    // with rows A for u1 and B for u2 and profile id u1, only A is
                                    // sent, and on success both A and B are deleted.
                                    if (!obj.has("user_id")) {
                                        continue;
                                    } else {
                                        if (obj.getString("user_id").equals(profileJsonObject.getString("id"))) {
                                            eventEventsJsonArray.put(obj);
                                        }
                                    }
                                }
                                profilesJsonArray.put(profileJsonObject);
                                postJson.put("profiles", profilesJsonArray);
                                postJson.put(tableKey, eventEventsJsonArray);

                                Logger.log("Send JSON :", 4);
                                Logger.log(postJson.toString(), 4);
                                 // Fetched rows are removed when nothing belongs to this profile or the post succeeded
                                 if(eventEventsJsonArray.length()==0 || sender.postJson(buildUrl(tableKey), postJson))
                                 {
                                     eventDao.deleteByIds(ids);
                                     // When 200 or more rows were parsed, the method calls itself
                                     // to send more. The rows from this pass are already deleted,
                                     // so the next getEvents call does not fetch them again.
                                     if (jsonObjects.size() >= 200) {
                                         uploadBatch(tableKey, deviceJsonBuilder);
                                     }
                                 }
                            } catch (JSONException e) {
                                // A JSON error abandons this batch without deleting anything, so
                                // the same rows are tried on the next flush.
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return;
            }
        }
    }


    @Override
    public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // Empty body
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
            // A session begins only when the first activity starts while none are tracked.
            if (activeActivities.size() == 0) {
                eventGate.startSession();
            }
            activeActivities.add(activity.hashCode());

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Empty body
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Empty body
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
            // Integer.valueOf makes this call remove(Object) and remove the matching hash code,
            // not an element at that index.
            activeActivities.remove(Integer.valueOf(activity.hashCode()));
            // The session is saved once the last tracked activity stops.
            if (activeActivities.size() == 0) {
                eventGate.saveSession();
            }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Empty body
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        // Empty body
    }

    EventTracker(Context context, ApiConfig configuration, SessionManager sessionManager, OkHttpClient okHttpClient, ApiClient serverEndpoints, AssetGroup prefs, J8Database database) {
        eventGate = sessionManager;
        httpClient = okHttpClient;
        serverEndpoint = serverEndpoints;

        // There are three cases. An Application registers directly, and an Activity registers
        // through its Application, which is also kept as the context. Any other Context is kept as
        // given, and callbacks are registered only if its application context is an Application;
        // otherwise sessions are never started or saved here.
        if (context instanceof Application) {
            this.context = context;
            ((Application) context).registerActivityLifecycleCallbacks(this);
        } else if (context instanceof Activity) {
            this.context = ((Activity) context).getApplication();
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(this);
        } else {
            this.context = context;
            // Try get application context:
            final Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(this);
            }

        }

        // A null configuration falls back to a default ApiConfig, which buildUrl and the network
        // check then use.
        if (configuration == null) {
            clientConfig = new ApiConfig();
            Logger.log("J8 Client configuration not provided, default configuration will be used.", 2);
        } else {
            clientConfig = configuration;
        }

        storage = prefs;
        eventDao = database.eventDao();
        // The worker is created last, so its thread starts only after eventDao and clientConfig,
        // which its handler reads, have been set.
        worker = new EventWorker();
    }

    final void sendEvent(J8Event event) {
        // also set event session id
        event.setSessionId(eventGate);
        // Events that shouldSend rejects are logged and dropped and never reach the database.
        if (eventGate.shouldSend(event)) {
            Logger.log("Send J8Event to Worker", 4);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = event;
            worker.enqueue(msg);
        } else {
            JSONObject eventJson = event.toJson();
            if (eventJson != null) {
                Logger.log("Ignore unique event " + eventJson.toString(), 4);
            }
        }

    }

    /**
     * Only queues the upload and returns before anything is sent. Earlier queued events are stored
     * first because the worker handles messages in order.
     */
    public final void flush(DeviceJsonBuilder deviceJsonBuilder) {
        Logger.log("Send flush message to Worker", 4);
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = deviceJsonBuilder;
        worker.enqueue(msg);


    }

    private String buildUrl(String tableKey) {
        // The base URL and the app id are joined with no separator, and only the table key gets a
        // leading slash. For tableKey events, the URL ends in the app id followed by /events.
        return clientConfig.getUrl() + serverEndpoint.getAppId() + "/" + tableKey;
    }

}
