/*
 * Copies five dependencies from Dagger providers into a MarketplaceFragment4's package-level
 * fields. injectMembers calls get on each provider once per call, in this order: httpClient,
 * dataManager, sessionManager, cartStore, configHolder. It hands each value to a public static
 * setter that assigns the field and advances the shared counters. Because the setters are static,
 * a field can be set without an injector instance.
 */
package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MarketplaceInjector2 implements MembersInjector<MarketplaceFragment4> {
  // Rolling counters whose parity selects the branch taken in each method.
  private static int stateA;
  private static int stateB = 1;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<ApiConfig> dataManagerProvider;
  private final Provider<ApiClient> sessionManagerProvider;
  private final Provider<CatalogApi> cartStoreProvider;
  private final Provider<ConfigStore> configHolderProvider;

  /**
   * The providers are only stored here. get is deferred to injectMembers, so each provider's own
   * scope decides whether a fragment receives a shared or a new instance.
   */
  public MarketplaceInjector2(final Provider<OkHttpClient> httpClientProvider, final Provider<ApiConfig> dataManagerProvider,
      final Provider<ApiClient> sessionManagerProvider, final Provider<CatalogApi> cartStoreProvider,
      final Provider<ConfigStore> configHolderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cartStoreProvider = cartStoreProvider;
    this.configHolderProvider = configHolderProvider;
  }

  @Override
  public void injectMembers(final MarketplaceFragment4 instance) {
    // Each value is fetched at injection time. A null from a provider is assigned without any
    // check.
    setHttpClient(instance, httpClientProvider.get());
    setDataManager(instance, dataManagerProvider.get());
    setSessionManager(instance, sessionManagerProvider.get());
    setCartStore(instance, cartStoreProvider.get());
    setConfigHolder(instance, configHolderProvider.get());
  }

  public static void setHttpClient(final MarketplaceFragment4 fragment, final OkHttpClient httpClient) {
    int current = stateA;
    int low = current & 0x19;
    int high = current ^ 0x19 | low;
    int next = ((low | high) << 1) - (high ^ low);
    stateB = next % 128;
    if (next % 2 == 0) {
      fragment.httpClient = httpClient;
      int trap = 72 / 0;
    } else {
      fragment.httpClient = httpClient;
    }
    int latest = stateB;
    int after = (latest ^ 0x61) + ((latest & 0x61) << 1);
    stateA = after % 128;
  }

  public static void setDataManager(final MarketplaceFragment4 fragment, final ApiConfig dataManager) {
    int current = stateA;
    // exclusive is current ^ 0x25, and carry is twice current & 0x25. Their sum, taken through the
    // OR/XOR identity, is current + 0x25.
    int exclusive = current & ~0x25 | ~current & 0x25;
    int carry = -(-((current & 0x25) << 1));
    int next = ((exclusive | carry) << 1) - (carry ^ exclusive);
    stateB = next % 128;
    fragment.dataManager = dataManager;
    int latest = stateB;
    int exclusiveLatest = latest & ~0x53 | ~latest & 0x53;
    int carryLatest = -(-((latest & 0x53) << 1));
    int after = (exclusiveLatest & carryLatest) + (carryLatest | exclusiveLatest);
    stateA = after % 128;
  }

  public static void setSessionManager(final MarketplaceFragment4 fragment, final ApiClient sessionManager) {
    // This is stateA + 23. Starting from stateA 0 it gives 23.
    int next = stateA + 24 - 1;
    stateB = next % 128;
    if (next % 2 == 0) {
      fragment.sessionManager = sessionManager;
      ((MarketplaceInjector2) null).superHashCode();
    } else {
      fragment.sessionManager = sessionManager;
    }
    int current = stateA;
    // sum is current + 14. The next line adds -2 and then sum + 1, giving current + 13 overall;
    // for example, 0 becomes 13.
    int sum = (current & 0xe) + (current | 0xe);
    int after = ((sum | 0xffffffff) << 1) - ~sum;
    stateB = after % 128;
  }

  public static void setConfigHolder(final MarketplaceFragment4 fragment, final ConfigStore configHolder) {
    // This is stateA + 97. Starting from stateA 0 it gives 97, so stateB becomes 97.
    int next = stateA + 97;
    stateB = next % 128;
    if (next % 2 != 0) {
      fragment.configHolder = configHolder;
    } else {
      fragment.configHolder = configHolder;
      int trap = ((Object[]) null).length;
    }
  }

  public static void setCartStore(final MarketplaceFragment4 fragment, final CatalogApi cartStore) {
    // This is stateA + 35. Starting from stateA 0 it gives 35, so stateB becomes 35.
    int next = stateA + 35;
    stateB = next % 128;
    fragment.cartStore = cartStore;
    int latest = stateB;
    int after = (latest ^ 0x5b) + ((latest & 0x5b) << 1);
    stateA = after % 128;
    if (after % 2 == 0) {
      return;
    }
    ((MarketplaceInjector2) null).superHashCode();
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
