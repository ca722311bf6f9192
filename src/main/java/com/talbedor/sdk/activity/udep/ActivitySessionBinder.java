/*
 * Dagger members injector for J8UdepActivity. injectMembers takes one UdepApiClient from the
 * provider per call and hands it to setSession.
 */
package com.talbedor.sdk.activity.udep;

import com.talbedor.sdk.core.udep.UdepApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySessionBinder implements MembersInjector<J8UdepActivity> {
    private final Provider<UdepApiClient> apiClientProvider;

    public ActivitySessionBinder(Provider<UdepApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public void injectMembers(J8UdepActivity instance) {
        setSession(instance, apiClientProvider.get());
    }

    /**
     * Needs no binder instance. It assigns the activity's apiClient field directly and does
     * nothing else.
     */
    public static void setSession(J8UdepActivity activity, UdepApiClient apiClient) {
        activity.apiClient = apiClient;
    }
}
