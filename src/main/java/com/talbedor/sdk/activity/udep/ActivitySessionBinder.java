package com.talbedor.sdk.activity.udep;

import com.talbedor.sdk.core.udep.UdepApiClient;

public final class ActivitySessionBinder implements f.b_2<J8UdepActivity> {

    /**
     * Injects the API client into the activity field.
     */
    public static void setSession(J8UdepActivity activity, UdepApiClient apiClient) {
        activity.apiClient = apiClient;
    }
}
