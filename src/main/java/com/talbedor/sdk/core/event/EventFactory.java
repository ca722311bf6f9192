/*
 * Builds an EventTracker for dependency injection by passing a Context, ApiConfig, SessionManager,
 * OkHttpClient, ApiClient, AssetGroup and J8Database to EventModule.provideEventUploader. Each of
 * these comes from its own provider. get() goes through getEvent() to the static
 * provideEventFromProviders, which resolves all seven providers and calls provideEvent.
 * provideEvent null-checks the module's result. The static counters stateIndex and stateSeed are
 * advanced along the way; their parity picks between branches that make the same provider call.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EventFactory implements Factory {
  private static int stateIndex = 1;
  private static int stateSeed;
  private final Provider<AssetGroup> settingsProvider;
  
  private final Provider<OkHttpClient> okHttpClientProvider;
  
  private final Provider<ApiConfig> configProvider;
  
  private final Provider<J8Database> databaseProvider;
  
  private final Provider<ApiClient> trackerProvider;
  
  private final EventModule module;
  
  /**
   * Resolved as a SessionManager but handed to provideEvent as an Object, then cast back there.
   */
  private final Provider<SessionManager> deviceInfoProvider;
  private final Provider<Context> contextProvider;
  
  /**
   * Only stores the providers; none is resolved until get() runs, so construction triggers no
   * dependency work.
   */
  public EventFactory(EventModule module, Provider<Context> contextProvider, Provider<ApiConfig> configProvider, Provider<SessionManager> deviceInfoProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiClient> trackerProvider, Provider<AssetGroup> settingsProvider, Provider<J8Database> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }
  
  public static EventFactory create(EventModule module, Provider<Context> contextProvider, Provider<ApiConfig> configProvider, Provider<SessionManager> deviceInfoProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiClient> trackerProvider, Provider<AssetGroup> settingsProvider, Provider<J8Database> databaseProvider) {
    EventFactory eventFactory = new EventFactory(module, contextProvider, configProvider, deviceInfoProvider, okHttpClientProvider, trackerProvider, settingsProvider, databaseProvider);
    int i = stateSeed;
    int j = ((i | 0x58) << 1) - (i ^ 0x58);
    // j is stateSeed + 88, and (j & ~0) + (j | -1) is j - 1, so a stateSeed of 0 gives stateIndex
    // 87.
    int k = (j & ~0) + (j | 0xffffffff);
    stateIndex = k % 128;
    int m = k % 2;
    return eventFactory;
  }
  
  public static EventTracker provideEventFromProviders(EventModule module, Provider<Context> contextProvider, Provider<ApiConfig> configProvider, Provider<SessionManager> deviceInfoProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiClient> trackerProvider, Provider<AssetGroup> settingsProvider, Provider<J8Database> databaseProvider) {
    int i = stateIndex;
    int j = i & 0x65;
    int k = j + (i ^ 0x65 | j);
    stateSeed = k % 128;
    int m = k % 2;
    // Java evaluates arguments left to right, so the context is resolved first and the database
    // last; a provider that throws stops the rest from being resolved.
    EventTracker eventTracker = provideEvent(module, contextProvider.get(), configProvider.get(), deviceInfoProvider.get(), okHttpClientProvider.get(), trackerProvider.get(), settingsProvider.get(), databaseProvider.get());
    int n = stateSeed;
    // ((n | 0x42) << 1) - (n ^ 0x42) is n + 66, so stateIndex becomes stateSeed + 65.
    int i1 = ((n | 0x42) << 1) - (n ^ 0x42) - 1;
    stateIndex = i1 % 128;
    int i2 = i1 % 2;
    return eventTracker;
  }
  
  @Override
  public final Object get() {
    int i = stateIndex;
    // (i ^ 5) + ((i & 5) << 1) equals i + 5.
    int j = (i ^ 5) + ((i & 5) << 1);
    stateSeed = j % 128;
    int k = j % 2;
    EventTracker eventTracker = getEvent();
    int m = stateSeed + 54 - 1;
    stateIndex = m % 128;
    if ((m % 2 == 0 ? 43 : 89) != 89) {
      int length = ((Object[]) null).length;
    }
    return eventTracker;
  }
  
  /**
   * sessionManager is typed Object and cast to SessionManager, so a value of any other type fails
   * here with ClassCastException.
   */
  public static EventTracker provideEvent(EventModule module, Context context, ApiConfig config, Object sessionManager, OkHttpClient client, ApiClient apiClient, AssetGroup settings, J8Database database) {
    int i = stateSeed;
    int j = (i ^ 0x3c) + ((i & 0x3c) << 1);
    // j is stateSeed + 60 and k is j - 1, so stateIndex becomes stateSeed + 59.
    int k = ((j | 0xffffffff) << 1) - ~j;
    stateIndex = k % 128;
    EventTracker eventTracker;
    if ((k % 2 == 0 ? 0 : 1) != 1) {
      EventTracker provided = module.provideEventUploader(context, config, (SessionManager) sessionManager, client, apiClient, settings, database);
      // A null from provideEventUploader makes Dagger's checkNotNull throw a NullPointerException
      // with this message, so a null tracker is never returned.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      eventTracker = provided;
      int length = ((Object[]) null).length;
    } else {
      EventTracker provided = module.provideEventUploader(context, config, (SessionManager) sessionManager, client, apiClient, settings, database);
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      eventTracker = provided;
    }
    return eventTracker;
  }
  
  public final EventTracker getEvent() {
    int i = stateIndex;
    int j = i & 0x29;
    int k = (i ^ 0x29 | j) << 1;
    int m = -((i | 0x29) & ~j);
    // k is 2 * (i | 0x29) and m is -(i ^ 0x29), so n is stateIndex + 41; an index of 87 gives 128
    // and stateSeed 0.
    int n = ((k | m) << 1) - (m ^ k);
    stateSeed = n % 128;
    EventTracker eventTracker;
    if ((n % 2 != 0 ? 0 : 1) != 0) {
      eventTracker = provideEventFromProviders(this.module, this.contextProvider, this.configProvider, this.deviceInfoProvider, this.okHttpClientProvider, this.trackerProvider, this.settingsProvider, this.databaseProvider);
    } else {
      eventTracker = provideEventFromProviders(this.module, this.contextProvider, this.configProvider, this.deviceInfoProvider, this.okHttpClientProvider, this.trackerProvider, this.settingsProvider, this.databaseProvider);
      int length = ((Object[]) null).length;
    }
    int i1 = stateIndex;
    int i2 = i1 & 0xd;
    int i3 = (i1 | 0xd) & ~i2;
    int i4 = -(-(i2 << 1));
    // i3 is i1 ^ 0xd and i4 is (i1 & 0xd) * 2, so their sum is stateIndex + 13.
    int i5 = (i3 & i4) + (i3 | i4);
    stateSeed = i5 % 128;
    int i6 = i5 % 2;
    return eventTracker;
  }
}
