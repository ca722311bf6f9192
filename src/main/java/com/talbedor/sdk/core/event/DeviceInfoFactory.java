/*
 * Builds a SessionManager for dependency injection by passing an AssetGroup, taken from the
 * injected provider, to EventModule.provideEventStore. get() calls getDeviceInfo(), which calls
 * the static provideDeviceInfoFromProvider; that method resolves the provider and hands the value
 * to provideDeviceInfo, which null-checks the module's result. The static helpers let callers
 * reach the same result without an instance. Each method also advances the static counters
 * stateIndex and stateSeed, which every instance shares; they only steer branch choice, and both
 * branches assign the same SessionManager.
 */
package com.talbedor.sdk.core.event;

import app.api.client.AssetGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the SessionManager from EventModule.provideEventStore, fed by the
 * AssetGroup provider.
 */
public final class DeviceInfoFactory implements Factory {
  /**
   * Starts at 1 while stateSeed starts at 0; each method reads one counter, writes the other, and
   * reduces it with % 128.
   */
  private static int stateIndex = 1;
  
  private static int stateSeed;
  
  /**
   * get() is called on every request, so each SessionManager is built from a freshly resolved
   * AssetGroup rather than a cached one.
   */
  private final Provider<AssetGroup> settingsProvider;
  
  private final EventModule module;
  
  public DeviceInfoFactory(EventModule module, Provider<AssetGroup> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }
  
  /**
   * Equivalent to calling the constructor. (i & 6) + (i | 6) equals i + 6, and ((j | -1) << 1) -
   * ~j equals j - 1, so a stateSeed of 0 gives stateIndex 5.
   */
  public static DeviceInfoFactory create(EventModule module, Provider<AssetGroup> settingsProvider) {
    DeviceInfoFactory deviceInfoFactory = new DeviceInfoFactory(module, settingsProvider);
    int i = stateSeed;
    int j = (i & 6) + (i | 6);
    int k = ((j | 0xffffffff) << 1) - ~j;
    stateIndex = k % 128;
    if ((k % 2 == 0 ? 15 : 66) != 66) {
      ((DeviceInfoFactory) null).baseHashCode();
    }
    return deviceInfoFactory;
  }
  
  /**
   * Resolves AssetGroup once per call and passes it to provideDeviceInfo.
   */
  public static SessionManager provideDeviceInfoFromProvider(EventModule module, Provider<AssetGroup> settingsProvider) {
    int i = stateIndex;
    int j = (i ^ 0x21 | i & 0x21) << 1;
    int k = -(~i & 0x21 | i & ~0x21);
    // j is 2 * (i | 0x21) and k is -(i ^ 0x21), so m is i + 33; a stateIndex of 5 gives stateSeed
    // 38.
    int m = ((j | k) << 1) - (k ^ j);
    stateSeed = m % 128;
    int n = m % 2 != 0 ? 98 : 47;
    int zero = 0;
    SessionManager sessionManager;
    if (n != 98) {
      // settingsProvider.get() runs before provideDeviceInfo, so any exception from the provider
      // surfaces here, before the module is called.
      sessionManager = provideDeviceInfo(module, settingsProvider.get());
    } else {
      sessionManager = provideDeviceInfo(module, settingsProvider.get());
      int i1 = 49 / 0;
    }
    int i2 = stateIndex;
    // (i2 ^ 0x26) + ((i2 & 0x26) << 1) is i2 + 38, so i3 is stateIndex + 37.
    int i3 = (i2 ^ 0x26) + ((i2 & 0x26) << 1) - 1;
    stateSeed = i3 % 128;
    if ((i3 % 2 != 0 ? 1 : zero) != 1) {
      return sessionManager;
    }
    ((DeviceInfoFactory) null).baseHashCode();
    return sessionManager;
  }
  
  @Override
  public final Object get() {
    int i = stateSeed;
    // ((i | 0x2b) << 1) - (i ^ 0x2b) equals i + 43.
    int j = ((i | 0x2b) << 1) - (i ^ 0x2b);
    stateIndex = j % 128;
    int k = j % 2;
    SessionManager sessionManager = getDeviceInfo();
    int m = stateSeed + 63;
    stateIndex = m % 128;
    if ((m % 2 != 0 ? 0 : 1) != 0) {
      ((DeviceInfoFactory) null).baseHashCode();
    }
    return sessionManager;
  }
  
  public static SessionManager provideDeviceInfo(EventModule module, AssetGroup settings) {
    int i = stateSeed;
    int j = (i & 0x26) + (i | 0x26);
    // j is stateSeed + 38 and k is j - 1, so stateIndex becomes stateSeed + 37, reduced % 128.
    int k = ((j | 0xffffffff) << 1) - ~j;
    stateIndex = k % 128;
    SessionManager sessionManager;
    if ((k % 2 == 0 ? 0 : 1) != 0) {
      SessionManager session = module.provideEventStore(settings);
      // Dagger's checkNotNull throws a NullPointerException with this message when
      // provideEventStore returns null, so callers never receive null.
      Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
      sessionManager = session;
    } else {
      SessionManager session = module.provideEventStore(settings);
      Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
      sessionManager = session;
      int m = 50 / 0;
    }
    return sessionManager;
  }
  
  public final SessionManager getDeviceInfo() {
    int i = stateSeed;
    // j is stateSeed + 59; with stateSeed 38 that is 97, so stateIndex becomes 97.
    int j = (i ^ 0x3c) + ((i & 0x3c) << 1) - 1;
    stateIndex = j % 128;
    SessionManager sessionManager;
    if ((j % 2 == 0 ? 83 : 98) != 98) {
      sessionManager = provideDeviceInfoFromProvider(this.module, this.settingsProvider);
      int length = ((Object[]) null).length;
    } else {
      sessionManager = provideDeviceInfoFromProvider(this.module, this.settingsProvider);
    }
    // stateSeed becomes stateIndex + 119, reduced % 128.
    int k = stateIndex + 120 - 1;
    stateSeed = k % 128;
    int m = k % 2;
    return sessionManager;
  }
  
  private int baseHashCode() {
    return super.hashCode();
  }
}
