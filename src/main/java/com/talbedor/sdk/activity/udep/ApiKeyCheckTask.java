/*
 * Callable that checks an API key. call() runs eventCall and boxes its boolean result as the
 * Object return value.
 */
package com.talbedor.sdk.activity.udep;

import com.talbedor.sdk.core.udep.UdepApiClient;
import java.util.concurrent.Callable;

final class ApiKeyCheckTask<V> implements Callable<Object> {

    final J8UdepActivity activity;

    final String apiKey;

    final int retryCount;

    ApiKeyCheckTask(J8UdepActivity arg, String str, int _int) {
        activity = arg;

        apiKey = str;

        retryCount = _int;
    }

    @Override
    public final Object call() {
        return Boolean.valueOf(eventCall());
    }

    public final boolean eventCall() {
        // The client is fetched when the task runs, so injection must have set it on the activity
        // before then.
        UdepApiClient udepApiClient = activity.getApiClient();
        String key = apiKey;
        // The stored key and retry count are passed unchanged to checkApiKey.
        return udepApiClient.checkApiKey(key, retryCount);
    }
}
