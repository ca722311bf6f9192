package com.talbedor.sdk.core.udep;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.talbedor.sdk.activity.udep.J8UdepActivity;

import app.api.client.Jet8Client;

/**
 * Fetches a brand's UDEP (consent) data for an API key and, when it carries consent links, opens
 * the consent screen with them. Started with the key and the brand id as extras; stops itself once
 * the fetch is done.
 */
public class J8UdepInquisitorService extends Service {
    public static final String EXTRA_API_KEY = "extra-api-key";
    public static final String EXTRA_BRAND_ID = "extra-brand-id";
    private static final String TAG = "J8UdepInquisitor";

    // Set by InquisitorServiceMembersInjector.
    UdepService service;

    @Override
    public void onCreate() {
        super.onCreate();
        Jet8Client.getClient().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String apiKey = intent.getStringExtra(EXTRA_API_KEY);
        final int brandId = intent.getIntExtra(EXTRA_BRAND_ID, 0);
        // The fetch blocks on the network, so it runs off the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                inquire(apiKey, brandId);
                // stopSelf(startId) stops the service only if no later start has arrived.
                stopSelf(startId);
            }
        });
        // The service is not restarted after being killed.
        return START_NOT_STICKY;
    }

    final void inquire(String apiKey, int brandId) {
        try {
            UdepResponse response = service.fetchUdep(apiKey, brandId);
            UdepDetails details = response.getData();
            // Without data, no consent screen is shown.
            if (details != null) {
                Intent activity = J8UdepActivity.createIntent(this, apiKey, brandId, details);
                // A service is not an activity, so the activity needs a new task.
                activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(activity);
            }
        } catch (Exception e) {
            Log.e(TAG, "UDEP fetch failed.", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
