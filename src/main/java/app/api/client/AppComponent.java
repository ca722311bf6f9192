/*
 * Builds the app's dependency graph with Dagger and injects it into screens, views and a service.
 * A Builder collects modules, and the private constructor wires each binding into a
 * DoubleCheck-cached Provider. The public inject overloads then pass those shared objects to the
 * generated injector classes of each target type. A few getters hand out the same singletons
 * directly. Market screens go through an inner injector made per StoreFactory, which reuses the
 * outer providers but builds a new CatalogApi and ConfigStore on every injection. Most methods
 * also step static int counters, reduce them modulo 128 and branch on their parity.
 */
package app.api.client;

import android.content.Context;

import app.binding.PayloadBinder;
import app.binding.Target;
import app.catalog.api.CatalogApi;
import app.catalog.api.NetworkUProvider;
import app.catalog.api.ConfigStore;
import app.catalog.api.StoreFactory;
import app.catalog.api.StoreProvider;
import app.inject.data.PrefsStoreFactory;
import app.inject.data.UserSessionFactory;
import app.inject.data.UserSessionManager;
import app.inject.data.UserSessionManagerFactory;
import app.inject.data.UserSessionModule;
import app.location.LocationClient;
import app.location2.LocationModule;
import app.location2.LocationProviderFactory;
import app.network.auth.HttpClientFactory;
import app.network.auth.HttpClientModule;

import com.talbedor.sdk.activity.J8WebViewActivity;
import com.talbedor.sdk.activity.J8WebViewActivityMembersInjector;
import com.talbedor.sdk.activity.camera.CameraActivityInjector;
import com.talbedor.sdk.activity.camera.J8CameraActivity;
import com.talbedor.sdk.activity.location.J8LocationActivity;
import com.talbedor.sdk.activity.location.J8LocationViewGroup;
import com.talbedor.sdk.activity.location.LocationActivityInjector;
import com.talbedor.sdk.activity.location.LocationViewGroupInjector;
import com.talbedor.sdk.activity.marketplace.AssetRequestInjector;
import com.talbedor.sdk.activity.marketplace.J8MarketPlaceActivity;
import com.talbedor.sdk.activity.marketplace.MarketPlaceFragment;
import com.talbedor.sdk.activity.marketplace.MarketPlaceFragmentInjector;
import com.talbedor.sdk.activity.marketplace.MarketplaceMoreFragment;
import com.talbedor.sdk.activity.marketplace.MarketplaceFragment3;
import com.talbedor.sdk.activity.marketplace.MarketplaceFragment4;
import com.talbedor.sdk.activity.marketplace.MarketplaceInjector;
import com.talbedor.sdk.activity.marketplace.MarketplaceInjector2;
import com.talbedor.sdk.activity.marketplace.MarketplaceVisitor;
import com.talbedor.sdk.activity.udep.ActivitySessionBinder;
import com.talbedor.sdk.activity.udep.J8UdepActivity;
import com.talbedor.sdk.core.event.DeviceInfoFactory;
import com.talbedor.sdk.core.event.EventFactory;
import com.talbedor.sdk.core.event.EventModule;
import com.talbedor.sdk.core.event.EventModule_ProvideDatabaseFactory;
import com.talbedor.sdk.core.event.EventModule_ProvideEventManagerFactory;
import com.talbedor.sdk.core.event.EventSender;
import com.talbedor.sdk.core.event.J8Database;
import com.talbedor.sdk.core.udep.InquisitorServiceMembersInjector;
import com.talbedor.sdk.core.udep.J8UdepInquisitorService;
import com.talbedor.sdk.core.udep.UdepApiClient;
import com.talbedor.sdk.core.udep.UdepModule;
import com.talbedor.sdk.core.udep.UdepRepositoryFactory;
import com.talbedor.sdk.core.udep.UdepService;
import com.talbedor.sdk.core.udep.UdepServiceFactory;
import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;
import com.talbedor.sdk.widget.share.ToolbarBinder;
import com.talbedor.sdk.widget.webview.J8WebView;
import com.talbedor.sdk.widget.webview.J8WebViewMembersInjector;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Callers see this type only through AppComponent2, and an instance can only come from
 * Builder.build because the constructor is private.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * One OkHttpClient per component, built by HttpClientFactory from the HTTP module and shared by
   * the session, udep, event and market bindings.
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * The Context comes from the app module and is assigned near the start of initialize, because
   * most later factories take it as an argument.
   */
  private Provider<Context> contextProvider;

  /**
   * Preferences group built from the app module and context. It is returned by getPreferences and
   * feeds ServiceFactory, DeviceInfoFactory and both event factories.
   */
  private Provider<AssetGroup> storeProvider;

  /**
   * ApiClient built from the app module, context and preferences. It is exposed by getService and
   * injected into location, web view and market targets.
   */
  private Provider<ApiClient> sessionProvider;

  /**
   * ApiConfig from the app module, exposed by getConfig and passed to almost every consumer in
   * this class.
   */
  private Provider<ApiConfig> facadeProvider;

  /**
   * The only consumer of dataSourceProvider and gatewayProvider, so asking for it builds those two
   * first.
   */
  private Provider<UserSessionManager> repositoryProvider;

  /**
   * Raw-typed provider from PrefsStoreFactory, read only by UserSessionManagerFactory.
   */
  private Provider dataSourceProvider;

  /**
   * Raw-typed provider from UserSessionFactory. It depends on the HTTP client, ApiClient and
   * ApiConfig providers, so those must already be assigned.
   */
  private Provider gatewayProvider;

  /**
   * UdepService shared by the inquisitor service and by udepServiceProvider.
   */
  private Provider<UdepService> udepProvider;

  /**
   * UdepApiClient wrapped around udepProvider. This is what J8UdepActivity receives, while
   * J8UdepInquisitorService receives the underlying UdepService.
   */
  private Provider<UdepApiClient> udepServiceProvider;

  /**
   * Raw-typed device-info binding from DeviceInfoFactory, built from preferences and consumed by
   * both event factories.
   */
  private Provider notifierProvider;

  /**
   * Event database, needing only the event module and context.
   */
  private Provider<J8Database> databaseProvider;

  /**
   * Raw-typed binding from EventFactory. It takes seven providers and is itself an input to
   * eventBusProvider.
   */
  private Provider eventHandlerProvider;

  /**
   * EventSender returned by getEventBus, built from context, config, preferences, device info, the
   * event handler and the ApiClient.
   */
  private Provider<EventSender> eventBusProvider;

  /**
   * BrandGroup from StorageFactory. It goes to every injector that sets theme colors, to the
   * location view group and to the marketplace activity.
   */
  private Provider<BrandGroup> baseProvider;

  // Counters stepped by bit arithmetic in each method; some branches test their parity.
  private static int nextState = 1;

  /**
   * Paired with nextState. Methods read one counter and write the other, so a call's result
   * depends on which methods ran before it, across all instances because both are static.
   */
  private static int lastState = 0;

  /**
   * The location module is kept as a plain object rather than a provider, because createRxLocation
   * passes it to its factory on every call.
   */
  private LocationModule baseProvider2;

  /**
   * The Builder has already filled every module field before this runs, so initialize can read
   * them without null checks.
   */
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Makes a new LocationClient around a new RxLocation on each call, with nothing cached, so every
   * injected location activity gets its own client. The counter step works out to nextState plus
   * 0x77: starting from 1, next is 120, which becomes lastState.
   */
  private LocationClient createLocationClient() {
    LocationClient client = new LocationClient(this.createRxLocation());
    int state = nextState;
    int common = state & 0x77;
    int next = common + (state ^ 0x77 | common);
    lastState = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 0) {
      int length = ((Object[]) null).length;
    }

    return client;
  }

  /**
   * The counter arithmetic reduces to lastState plus 0x55. From the initial 0, next is 85 and
   * nextState becomes 85.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int state = lastState;
    int next = ((state ^ 0x55 | state & 0x55) << 1) - ~-(~state & 0x55 | state & ~0x55) - 1;
    nextState = next % 128;
    int parity = next % 2;
    return builder;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    int state = nextState;
    int common = state & 0xd;
    int combined = -(-(state ^ 0xd | common));
    int next = (common & combined) + (combined | common);
    lastState = next % 128;
    int parity = next % 2;
    // Config and context come first because several later factories take one or both of them.
    this.facadeProvider = DoubleCheck.provider(ConfigFactory.create(builder.rxModule));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.rxModule));
    // StorageFactory takes contextProvider, which is why it follows the context line.
    this.baseProvider = DoubleCheck.provider(StorageFactory.create(builder.rxModule, contextProvider));
    this.clientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.cacheModule));
    // Preferences are assigned before ServiceFactory on the next line, which needs them.
    this.storeProvider = DoubleCheck.provider(PreferencesFactory.create(builder.rxModule, contextProvider));
    this.sessionProvider = DoubleCheck.provider(ServiceFactory.create(builder.rxModule, contextProvider, storeProvider));
    // Plain assignment with no wrapping; the module is used directly by createRxLocation.
    this.baseProvider2 = builder.networkModule;
    // The data source and the gateway must both be assigned before UserSessionManagerFactory
    // receives them.
    this.dataSourceProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.domainModule, contextProvider));
    // Takes the client, ApiClient and config providers, all assigned above.
    this.gatewayProvider = DoubleCheck.provider(UserSessionFactory.create(builder.domainModule, clientProvider, sessionProvider, facadeProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            UserSessionManagerFactory.create(
                builder.domainModule, dataSourceProvider, gatewayProvider));
    this.udepProvider =
        DoubleCheck.provider(
            UdepServiceFactory.create(
                builder.udepModule, clientProvider, sessionProvider, facadeProvider));
    // Depends on udepProvider from the previous statement, so these two must stay in this order.
    this.udepServiceProvider =
        DoubleCheck.provider(
            UdepRepositoryFactory.create(builder.udepModule, udepProvider));
    // Device info is built here because both event factories below take it.
    this.notifierProvider = DoubleCheck.provider(DeviceInfoFactory.create(builder.eventModule, storeProvider));
    this.databaseProvider = DoubleCheck.provider(EventModule_ProvideDatabaseFactory.create(builder.eventModule, contextProvider));
    // The handler needs the database and device info, so it comes after both.
    this.eventHandlerProvider = DoubleCheck.provider(EventFactory.create(builder.eventModule, contextProvider, facadeProvider, notifierProvider, clientProvider, sessionProvider, storeProvider, databaseProvider));
    // The event manager takes eventHandlerProvider, so it must be the last binding wired.
    this.eventBusProvider = DoubleCheck.provider(EventModule_ProvideEventManagerFactory.create(builder.eventModule, contextProvider, facadeProvider, storeProvider, notifierProvider, eventHandlerProvider, sessionProvider));
    int state2 = nextState;
    // (s ^ 0x5a) + ((s & 0x5a) << 1) equals s + 0x5a, so next2 is nextState plus 89 after the
    // subtraction.
    int next2 = (state2 ^ 0x5a) + ((state2 & 0x5a) << 1) - 1;
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 68 : 49) != 68) {
      return;
    }
    int trap = 96 / 0;
  }

  /**
   * Context is read from contextProvider when this runs, so the first call creates the Context if
   * nothing else has yet. Both arms pass the same arguments to provideInstance.
   */
  private RxLocation createRxLocation() {
    int state = nextState;
    int shifted = (state ^ 0x19 | state & 0x19) << 1;
    int negated = -(~state & 0x19 | state & ~0x19);
    // shifted is twice (s | 0x19) and negated is minus (s ^ 0x19), and adding them gives s + 0x19.
    // From 1, next is 26, which is even, so the else arm runs.
    int next = (shifted ^ negated) + ((negated & shifted) << 1);
    lastState = next % 128;
    RxLocation rxLocation;
    if ((next % 2 != 0 ? 18 : 65) != 65) {
      rxLocation = LocationProviderFactory.provideInstance(baseProvider2, contextProvider.get());
      ((AppComponent) null).superHashCode();
    } else {
      rxLocation = LocationProviderFactory.provideInstance(baseProvider2, contextProvider.get());
    }
    return rxLocation;
  }

  @Override
  public final AssetGroup getPreferences() {
    // Returns the cached preferences group. The first call also builds the Context it depends on.
    int state = lastState;
    // ((s | 0x57) << 1) - (s ^ 0x57) equals s + 0x57, so from 0 next is 87.
    int next = ((state | 0x57) << 1) - (state ^ 0x57);
    nextState = next % 128;
    int parity = next % 2;
    AssetGroup prefs = this.storeProvider.get();
    int state2 = lastState;
    int next2 = ((state2 ^ 0x55 | state2 & 0x55) << 1) - ~-(~state2 & 0x55 | state2 & ~0x55) - 1;
    nextState = next2 % 128;
    int parity2 = next2 % 2;
    return prefs;
  }

  @Override
  public final ApiConfig getConfig() {
    // Returns the cached ApiConfig. Both arms read the same provider.
    int state = nextState;
    int common = state & 0x41;
    int combined = state ^ 0x41 | common;
    // common | combined equals s | 0x41, and combined ^ common equals s ^ 0x41, so next is s +
    // 0x41. From 1 that is 66, which is even.
    int next = ((common | combined) << 1) - (combined ^ common);
    lastState = next % 128;
    ApiConfig config;
    if ((next % 2 != 0 ? 60 : 71) != 71) {
      config = facadeProvider.get();
      ((AppComponent) null).superHashCode();
    } else {
      config = facadeProvider.get();
    }

    return config;
  }

  @Override
  public final ApiClient getService() {
    // Returns the cached ApiClient, building context and preferences first if they are not yet
    // created.
    int state = lastState;
    int common = state & 5;
    int next = ((state ^ 5 | common) << 1) - ~-((state | 5) & ~common) - 1;
    nextState = next % 128;
    int parity = next % 2;
    ApiClient apiClient = this.sessionProvider.get();
    int state2 = lastState;
    int next2 = (state2 & 0x6f) + (state2 | 0x6f);
    nextState = next2 % 128;
    if ((next2 % 2 == 0 ? 97 : 51) != 51) {
      int trap = 54 / 0;
    }
    return apiClient;
  }

  @Override
  public final UserSessionManager getRepository() {
    // The first call builds the data source and gateway, and through the gateway the HTTP client,
    // ApiClient and ApiConfig.
    int state = nextState;
    // Same pattern as the other adds: ((s | 0x2f) << 1) - (s ^ 0x2f) equals s + 0x2f.
    int next = ((state | 0x2f) << 1) - (state ^ 0x2f);
    lastState = next % 128;
    int parity = next % 2;
    UserSessionManager manager = this.repositoryProvider.get();
    int state2 = nextState;
    int next2 = (state2 & 0x61) + (state2 | 0x61);
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 1 : 0) != 1) {
      return manager;
    }
    int trap = 80 / 0;
    return manager;
  }

  @Override
  public final EventSender getEventBus() {
    // The first call builds the whole event chain: context, config, preferences, device info,
    // database, handler and ApiClient.
    int state = lastState;
    int diff = state ^ 0x17;
    int carry = -(-((state & 0x17) << 1));
    // diff plus carry is s + 0x17, written here as twice their OR minus their XOR.
    int next = ((diff | carry) << 1) - (carry ^ diff);
    nextState = next % 128;
    int parity = next % 2;
    EventSender sender = this.eventBusProvider.get();
    int state2 = lastState;
    int common = state2 & 0x41;
    int next2 = common - ~(state2 ^ 0x41 | common) - 1;
    nextState = next2 % 128;
    if ((next2 % 2 == 0 ? 0 : 1) != 1) {
      ((AppComponent) null).superHashCode();
    }

    return sender;
  }

  /**
   * Private helper returning the inherited Object hash code of this component.
   */
  private int superHashCode() {
    return super.hashCode();
  }

  /**
   * Gives the activity the UdepApiClient, not the raw UdepService, through ActivitySessionBinder.
   * The counter step is lastState plus 0x13.
   */
  private J8UdepActivity injectUdepActivity2(final J8UdepActivity instance) {
    int state = lastState;
    int next = (state & 0x13) + (state | 0x13);
    nextState = next % 128;
    int parity = next % 2;
    ActivitySessionBinder.setSession(instance, udepServiceProvider.get());
    int state2 = lastState;
    int next2 = (state2 & ~7 | ~state2 & 7) - ~((state2 & 7) << 1) - 1;
    nextState = next2 % 128;
    int parity2 = next2 % 2;
    return instance;
  }

  /**
   * Each call makes a new injector bound to the given module. A null module is rejected in the
   * injector's initialize, before anything is stored.
   */
  @Override
  public final MarketplaceVisitor provideMarketplace(
      final StoreFactory module) {
    MarketPlaceInjector injector = new MarketPlaceInjector(module);
    int state = nextState;
    // The two terms are s ^ 0x21 and twice s & 0x21, so next is nextState plus 33. From 1 that is
    // 34, which is even.
    int next = (state & ~0x21 | ~state & 0x21) + ((state & 0x21) << 1);
    lastState = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      ((AppComponent) null).superHashCode();
    }
    return injector;
  }

  /**
   * Sets the ApiConfig and theme colors on the activity. Both arms make the same two calls in the
   * same order.
   */
  private J8WebViewActivity injectWebViewActivity(J8WebViewActivity activity) {
    int state = lastState;
    int shifted = (state ^ 0x55 | state & 0x55) << 1;
    int negated = -(~state & 0x55 | state & ~0x55);
    int next = (shifted ^ negated) + ((negated & shifted) << 1);
    nextState = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      J8WebViewActivityMembersInjector.injectApiConfig(activity, facadeProvider.get());
      J8WebViewActivityMembersInjector.injectThemeColors(activity, baseProvider.get());
    } else {
      J8WebViewActivityMembersInjector.injectApiConfig(activity, facadeProvider.get());
      J8WebViewActivityMembersInjector.injectThemeColors(activity, baseProvider.get());
      int trap = 49 / 0;
    }
    int state2 = lastState;
    int diff = state2 & ~0x75 | ~state2 & 0x75;
    int carry = -(-((state2 & 0x75) << 1));
    int next2 = (diff & carry) + (carry | diff);
    nextState = next2 % 128;
    int parity = next2 % 2;
    return activity;
  }

  /**
   * Only theme colors are injected into the camera activity.
   */
  private J8CameraActivity injectCameraActivity(J8CameraActivity activity) {
    int state = lastState;
    int common = state & 0x13;
    int diff = (state | 0x13) & ~common;
    int carry = -(-(common << 1));
    int next = (diff ^ carry) + ((diff & carry) << 1);
    nextState = next % 128;
    int parity = next % 2;
    CameraActivityInjector.injectThemeColors(activity, baseProvider.get());
    int state2 = nextState;
    int diff2 = state2 & ~0x57 | ~state2 & 0x57;
    int carry2 = -(-((state2 & 0x57) << 1));
    int next2 = ((diff2 | carry2) << 1) - (carry2 ^ diff2);
    lastState = next2 % 128;
    int parity2 = next2 % 2;
    return activity;
  }

  /**
   * Sets five fields in a fixed order. The location client is built fresh here rather than taken
   * from a provider, so its RxLocation is never shared between activities.
   */
  private J8LocationActivity injectLocationActivity(J8LocationActivity activity) {
    int state = lastState;
    int shifted = (state ^ 0x21 | state & 0x21) << 1;
    int negated = -(~state & 0x21 | state & ~0x21);
    int next = (shifted ^ negated) + ((negated & shifted) << 1);
    nextState = next % 128;
    int parity = next % 2;
    LocationActivityInjector.injectHttpClient(activity, clientProvider.get());
    LocationActivityInjector.injectThemeColors(activity, baseProvider.get());
    LocationActivityInjector.injectApiConfig(activity, facadeProvider.get());
    LocationActivityInjector.injectApiClient(activity, sessionProvider.get());
    LocationActivityInjector.injectLocationClient(activity, createLocationClient());
    int sum = lastState + 9 - 1;
    // With sum = s + 8, (sum | -1) << 1 is -2 and minus ~sum adds sum + 1, so next2 is s + 7. From
    // 0 that gives 7.
    int next2 = ((sum | 0xffffffff) << 1) - ~sum;
    nextState = next2 % 128;
    int parity2 = next2 % 2;
    return activity;
  }

  /**
   * The view group receives the same BrandGroup used for theme colors elsewhere.
   */
  private J8LocationViewGroup injectLocationViewGroup(J8LocationViewGroup group) {
    int state = lastState;
    int next = (state & 0x51) + (state | 0x51);
    nextState = next % 128;
    int parity = next % 2;
    LocationViewGroupInjector.setLocation(group, baseProvider.get());
    int state2 = lastState;
    int shifted = (state2 ^ 0x33 | state2 & 0x33) << 1;
    int negated = -(~state2 & 0x33 | state2 & ~0x33);
    int next2 = (shifted ^ negated) + ((negated & shifted) << 1);
    nextState = next2 % 128;
    int parity2 = next2 % 2;
    return group;
  }

  /**
   * The target gets theme colors from PayloadBinder. Both arms make the same call.
   */
  private Target injectTarget(Target target) {
    int state = lastState;
    int diff = state ^ 0xf;
    int carry = -(-((state & 0xf) << 1));
    int next = (diff ^ carry) + ((carry & diff) << 1);
    nextState = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 0) {
      PayloadBinder.injectThemeColors(target, baseProvider.get());
      int length = ((Object[]) null).length;
    } else {
      PayloadBinder.injectThemeColors(target, baseProvider.get());
    }
    return target;
  }

  private J8ShareScreenToolbar injectShareScreenToolbar(J8ShareScreenToolbar toolbar) {
    // Even next takes the first arm. From nextState 1, next is 28, so the first arm runs.
    int next = nextState + 28 - 1;
    lastState = next % 128;
    if ((next % 2 != 0 ? 41 : 7) != 41) {
      ToolbarBinder.injectThemeColors(toolbar, baseProvider.get());
    } else {
      ToolbarBinder.injectThemeColors(toolbar, baseProvider.get());
      ((AppComponent) null).superHashCode();
    }
    int next2 = nextState + 121 - 1 - 1;
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 0 : 1) != 1) {
      int trap = 12 / 0;
    }
    return toolbar;
  }

  /**
   * Sets the ApiConfig and the ApiClient on the web view, config first.
   */
  private J8WebView injectWebView(J8WebView view) {
    int state = nextState;
    int next = (state & 0x65) - ~(state | 0x65) - 1;
    lastState = next % 128;
    int parity = next % 2;
    J8WebViewMembersInjector.injectApiConfig(view, facadeProvider.get());
    J8WebViewMembersInjector.injectApiClient(view, sessionProvider.get());
    int state2 = lastState;
    int next2 = (state2 & 0x5d) + (state2 | 0x5d);
    nextState = next2 % 128;
    int parity2 = next2 % 2;
    return view;
  }

  /**
   * The service gets the UdepService from udepProvider directly, unlike the activity, which gets
   * the wrapping UdepApiClient.
   */
  private J8UdepInquisitorService injectInquisitorService(J8UdepInquisitorService service) {
    int state = nextState;
    int common = state & 0x21;
    int next = ((state ^ 0x21 | common) << 1) - ~-((state | 0x21) & ~common) - 1;
    lastState = next % 128;
    int parity = next % 2;
    InquisitorServiceMembersInjector.injectUdepService(service, udepProvider.get());
    int state2 = nextState;
    // ((s | 0x64) << 1) - (s ^ 0x64) equals s + 0x64, so after the minus 1, next2 is nextState
    // plus 99.
    int next2 = ((state2 | 0x64) << 1) - (state2 ^ 0x64) + 0 - 1;
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 40 : 20) != 40) {
      return service;
    }
    int length = ((Object[]) null).length;
    return service;
  }

  @Override
  public final void inject(J8WebViewActivity activity) {
    // Adds 17 to lastState; from 0 that is 17, which is odd.
    int next = lastState + 18 + 0 - 1;
    nextState = next % 128;
    if ((next % 2 == 0 ? 64 : 55) != 64) {
      injectWebViewActivity(activity);
    } else {
      injectWebViewActivity(activity);
      ((AppComponent) null).superHashCode();
    }
    int state = nextState;
    int common = state & 0x45;
    int shifted = (state ^ 0x45 | common) << 1;
    int negated = -((state | 0x45) & ~common);
    int next2 = (shifted ^ negated) + ((negated & shifted) << 1);
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 74 : 95) != 74) {
      return;
    }
    int trap = 98 / 0;
  }

  @Override
  public final void inject(J8CameraActivity activity) {
    int state = nextState;
    int next = (state & 0x44) + (state | 0x44) + 0 - 1;
    lastState = next % 128;
    if ((next % 2 != 0 ? 51 : 63) != 51) {
      injectCameraActivity(activity);
    } else {
      injectCameraActivity(activity);
      int trap = 11 / 0;
    }
  }

  @Override
  public final void inject(J8LocationActivity activity) {
    int state = nextState;
    int common = state & 0x15;
    int shifted = (state ^ 0x15 | common) << 1;
    int negated = -((state | 0x15) & ~common);
    int next = ((shifted | negated) << 1) - (negated ^ shifted);
    lastState = next % 128;
    int parity = next % 2;
    injectLocationActivity(activity);
    int state2 = lastState;
    int next2 = ((state2 | 0x51) << 1) - (state2 ^ 0x51);
    nextState = next2 % 128;
    if ((next2 % 2 == 0 ? 73 : 65) != 73) {
      return;
    }
    int trap = 2 / 0;
  }

  @Override
  public final void inject(J8LocationViewGroup group) {
    int state = lastState;
    int diff = state ^ 0x5b;
    int shifted = (state & 0x5b | diff) << 1;
    int negated = -diff;
    int next = (shifted & negated) + (shifted | negated);
    nextState = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      injectLocationViewGroup(group);
    } else {
      injectLocationViewGroup(group);
      ((AppComponent) null).superHashCode();
    }
  }

  @Override
  public final void inject(Target target) {
    int state = lastState;
    int common = state & 0x55;
    int diff = (state | 0x55) & ~common;
    int carry = common << 1;
    int next = ((diff | carry) << 1) - (diff ^ carry);
    nextState = next % 128;
    if ((next % 2 == 0 ? 7 : 26) != 7) {
      injectTarget(target);
    } else {
      injectTarget(target);
      ((AppComponent) null).superHashCode();
    }
  }

  @Override
  public final void inject(J8ShareScreenToolbar toolbar) {
    int next = nextState + 49;
    lastState = next % 128;
    if ((next % 2 != 0 ? 88 : 30) != 30) {
      injectShareScreenToolbar(toolbar);
      int length = ((Object[]) null).length;
    } else {
      injectShareScreenToolbar(toolbar);
    }
    int state = nextState;
    int common = state & 0x6b;
    int next2 = ((state | 0x6b) & ~common) - ~(common << 1) - 1;
    lastState = next2 % 128;
    if ((next2 % 2 != 0 ? 24 : 17) != 24) {
      return;
    }
    int trap = 14 / 0;
  }

  @Override
  public final void inject(J8WebView view) {
    int next = lastState + 2 - 1;
    nextState = next % 128;
    int parity = next % 2;
    injectWebView(view);
    int state = lastState;
    int common = state & 0x6f;
    int shifted = (state ^ 0x6f | common) << 1;
    int negated = -((state | 0x6f) & ~common);
    int next2 = (shifted & negated) + (negated | shifted);
    nextState = next2 % 128;
    if ((next2 % 2 == 0 ? 0 : 1) != 1) {
      ((AppComponent) null).superHashCode();
    }
  }

  @Override
  public final void inject(J8UdepActivity activity) {
    int state = nextState;
    int shifted = (state ^ 3 | state & 3) << 1;
    int negated = -(~state & 3 | state & ~3);
    int next = (shifted ^ negated) + ((negated & shifted) << 1);
    lastState = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 1) {
      injectUdepActivity2(activity);
    } else {
      injectUdepActivity2(activity);
      int length = ((Object[]) null).length;
    }
    int state2 = nextState;
    int diff = state2 ^ 0x29;
    int carry = -(-((state2 & 0x29) << 1));
    int next2 = (diff & carry) + (carry | diff);
    lastState = next2 % 128;
    int parity = next2 % 2;
  }

  @Override
  public final void inject(J8UdepInquisitorService service) {
    int next = nextState + 117;
    lastState = next % 128;
    if ((next % 2 != 0 ? 0 : 1) != 0) {
      injectInquisitorService(service);
    } else {
      injectInquisitorService(service);
      ((AppComponent) null).superHashCode();
    }
  }

  /**
   * An inner class, so it reads the outer providers through AppComponent.this. Its static counters
   * are separate from the outer ones, which they hide by name.
   */
  private final class MarketPlaceInjector implements MarketplaceVisitor {
    private static int nextState;

    private static int lastState;

    /**
     * The market module, set once in initialize and passed to both per-call factories below.
     */
    private StoreFactory source;

    static {
      nextState = 1;
      lastState = 0;
    }

    private MarketPlaceInjector(final StoreFactory source) {
      initialize(source);
    }

    /**
     * checkNotNull runs before the field is stored, so a null module fails the constructor and
     * leaves no half-built injector.
     */
    private void initialize(final StoreFactory source) {
      int state = nextState;
      int common = state & 0x3b;
      int next = common + (state ^ 0x3b | common);
      lastState = next % 128;
      if ((next % 2 != 0 ? 33 : 41) != 33) {
        Preconditions.checkNotNull(source);
        this.source = source;
      } else {
        Preconditions.checkNotNull(source);
        this.source = source;
        int length = ((Object[]) null).length;
      }
    }

    /**
     * Makes a new ConfigStore from the market module and context on every call, with no caching,
     * so each injected screen gets its own.
     */
    private ConfigStore createMarketModule() {
      // Adds 59 to nextState. From 1, next is 60, which is even, so the first arm runs.
      int next = nextState + 61 - 1 - 1;
      lastState = next % 128;
      ConfigStore store;
      if ((next % 2 != 0 ? 0 : 1) != 0) {
        store = StoreProvider.provideStore(source, AppComponent.this.contextProvider.get());
      } else {
        store = StoreProvider.provideStore(source, AppComponent.this.contextProvider.get());
        ((MarketPlaceInjector) null).superHashCode();
      }
      int state = lastState;
      int next2 = (state & 0x7b) + (state | 0x7b);
      nextState = next2 % 128;
      int parity = next2 % 2;
      return store;
    }

    /**
     * Makes a new CatalogApi on every call from the market module and the outer HTTP client,
     * config and ApiClient, which are shared singletons.
     */
    private CatalogApi createMarketService() {
      int state = nextState;
      int next = ((state ^ 0x61 | state & 0x61) << 1) - ~-(~state & 0x61 | state & ~0x61) - 1;
      lastState = next % 128;
      int parity = next % 2;
      CatalogApi api = NetworkUProvider.provideNetworkU(
          source,
          AppComponent.this.clientProvider.get(),
          AppComponent.this.facadeProvider.get(),
          AppComponent.this.sessionProvider.get());
      int state2 = nextState;
      int next2 = (state2 & 0x3a) + (state2 | 0x3a) + 0 - 1;
      lastState = next2 % 128;
      int parity2 = next2 % 2;
      return api;
    }

    @Override
    public final void inject(final J8MarketPlaceActivity instance) {
      int state = lastState;
      int next = (state & 0x17) + (state | 0x17);
      nextState = next % 128;
      if ((next % 2 == 0 ? 90 : 98) != 90) {
        this.injectMarketPlaceActivity(instance);
      } else {
        this.injectMarketPlaceActivity(instance);
        ((MarketPlaceInjector) null).superHashCode();
      }
    }

    @Override
    public final void inject(final MarketplaceFragment3 instance) {
      int state = lastState;
      int next = (state & 0x15) - ~-(-(state | 0x15)) - 1;
      nextState = next % 128;
      if ((next % 2 == 0 ? 88 : 74) != 74) {
        this.injectListActivity(instance);
        int length = ((Object[]) null).length;
      } else {
        this.injectListActivity(instance);
      }
    }

    @Override
    public final void inject(final MarketPlaceFragment instance) {
      // Adds 23 to lastState, then delegates to injectCheckoutActivity.
      int next = lastState + 23;
      nextState = next % 128;
      int parity = next % 2;
      this.injectCheckoutActivity(instance);
      int state = lastState;
      int sum = ((state | 0x3a) << 1) - (state ^ 0x3a);
      // (sum & ~0) is sum and (sum | -1) is -1, so next2 is sum minus 1, that is lastState plus
      // 0x39.
      int next2 = (sum & ~0) + (sum | 0xffffffff);
      nextState = next2 % 128;
      if ((next2 % 2 != 0 ? 0 : 1) != 0) {
        int length = ((Object[]) null).length;
      }
    }

    @Override
    public final void inject(final MarketplaceFragment4 instance) {
      int state = lastState;
      int diff = state ^ 0x4b;
      int carry = (state & 0x4b) << 1;
      int next = (diff & carry) + (carry | diff);
      nextState = next % 128;
      if ((next % 2 == 0 ? 62 : 89) != 62) {
        this.injectDetailActivity(instance);
      } else {
        this.injectDetailActivity(instance);
        int trap = 79 / 0;
      }
      int state2 = nextState;
      int common = state2 & 0x31;
      int next2 = common + (state2 ^ 0x31 | common);
      lastState = next2 % 128;
      int parity = next2 % 2;
    }

    @Override
    public final void inject(final MarketplaceMoreFragment instance) {
      int state = nextState;
      int diff = state & ~0x59 | ~state & 0x59;
      int carry = (state & 0x59) << 1;
      int next = (diff & carry) + (carry | diff);
      lastState = next % 128;
      int parity = next % 2;
      this.injectCartActivity(instance);
      int state2 = lastState;
      int common = state2 & 0x2b;
      int either = state2 | 0x2b;
      int next2 = ((common | either) << 1) - (either ^ common);
      nextState = next2 % 128;
      if ((next2 % 2 == 0 ? 0 : 1) != 1) {
        ((MarketPlaceInjector) null).superHashCode();
      }
    }

    /**
     * Gives the activity only the outer BrandGroup.
     */
    private J8MarketPlaceActivity injectMarketPlaceActivity(final J8MarketPlaceActivity instance) {
      int state = lastState;
      int next = ((state | 0x21) << 1) - (~state & 0x21 | state & ~0x21);
      nextState = next % 128;
      int parity = next % 2;
      // Fully qualified because the simple name MarketPlaceInjector refers to this inner class
      // inside it.
      com.talbedor.sdk.activity.marketplace.MarketPlaceInjector.setMarketData(
          instance,
          AppComponent.this.baseProvider.get());
      int state2 = nextState;
      int next2 = (state2 & 1) + (state2 | 1);
      lastState = next2 % 128;
      if ((next2 % 2 == 0 ? 0 : 1) != 0) {
        int length = ((Object[]) null).length;
      }

      return instance;
    }

    /**
     * Sets five fields in order: client, config, ApiClient, then a new CatalogApi and a new
     * ConfigStore. So two fragments never share the last two objects.
     */
    private MarketplaceFragment3 injectListActivity(final MarketplaceFragment3 instance) {
      // Adds 107 to nextState; from 1 that gives 108, which is even.
      int next = nextState + 108 - 1;
      lastState = next % 128;
      int parity = next % 2;
      MarketplaceInjector.injectHttpClient(instance, AppComponent.this.clientProvider.get());
      MarketplaceInjector.injectApiConfig(instance, AppComponent.this.facadeProvider.get());
      MarketplaceInjector.injectApiClient(instance, AppComponent.this.sessionProvider.get());
      MarketplaceInjector.injectCatalogApi(instance, this.createMarketService());
      MarketplaceInjector.injectConfigStore(instance, this.createMarketModule());
      int state = lastState;
      int common = state & 9;
      int next2 = common - ~(state ^ 9 | common) - 1;
      nextState = next2 % 128;
      if ((next2 % 2 == 0 ? 0 : 1) != 1) {
        int length = ((Object[]) null).length;
      }

      return instance;
    }

    /**
     * Passes the same five values in the same order as injectListActivity, through
     * MarketPlaceFragmentInjector: client, config, ApiClient, new catalog API, new config store.
     */
    private MarketPlaceFragment injectCheckoutActivity(final MarketPlaceFragment instance) {
      int state = nextState;
      int next = (state & 0x71) + (state | 0x71);
      lastState = next % 128;
      int parity = next % 2;
      MarketPlaceFragmentInjector.injectHttpClient(
          instance,
          AppComponent.this.clientProvider.get());
      MarketPlaceFragmentInjector.injectRepository(
          instance,
          AppComponent.this.facadeProvider.get());
      MarketPlaceFragmentInjector.injectAssetLoader(
          instance,
          AppComponent.this.sessionProvider.get());
      MarketPlaceFragmentInjector.injectAssetSource(instance, this.createMarketService());
      MarketPlaceFragmentInjector.injectAssetService(instance, this.createMarketModule());
      int state2 = lastState;
      int common = state2 & 0x59;
      int next2 = common + (state2 ^ 0x59 | common);
      nextState = next2 % 128;
      int parity2 = next2 % 2;

      return instance;
    }

    /**
     * The same five values again, this time through MarketplaceInjector2 setters, with a new
     * CatalogApi and ConfigStore per fragment.
     */
    private MarketplaceFragment4 injectDetailActivity(final MarketplaceFragment4 instance) {
      int state = lastState;
      int next = (state & 0x11) + (state | 0x11);
      nextState = next % 128;
      int parity = next % 2;
      MarketplaceInjector2.setHttpClient(
          instance,
          AppComponent.this.clientProvider.get());
      MarketplaceInjector2.setDataManager(
          instance,
          AppComponent.this.facadeProvider.get());
      MarketplaceInjector2.setSessionManager(
          instance,
          AppComponent.this.sessionProvider.get());
      MarketplaceInjector2.setCartStore(instance, this.createMarketService());
      MarketplaceInjector2.setConfigHolder(instance, this.createMarketModule());
      int state2 = nextState;
      int next2 = ((state2 | 0x37) << 1) - (state2 ^ 0x37);
      lastState = next2 % 128;
      int parity2 = next2 % 2;

      return instance;
    }

    /**
     * Injects four values. It takes a new CatalogApi but, unlike the other market screens, no
     * ConfigStore.
     */
    private MarketplaceMoreFragment injectCartActivity(final MarketplaceMoreFragment instance) {
      int state = nextState;
      int sum = (state & 0x3c) + (state | 0x3c);
      // sum is nextState plus 0x3c, and adding (sum | -1) subtracts 1, so next is nextState plus
      // 59.
      int next = (sum & ~0) + (sum | 0xffffffff);
      lastState = next % 128;
      int parity = next % 2;
      AssetRequestInjector.injectHttpClient(instance, AppComponent.this.clientProvider.get());
      AssetRequestInjector.injectPageLoader(instance, AppComponent.this.facadeProvider.get());
      AssetRequestInjector.injectPageObserver(instance, AppComponent.this.sessionProvider.get());
      AssetRequestInjector.injectAdapter(instance, this.createMarketService());
      int state2 = nextState;
      int next2 = (state2 ^ 0x19) + ((state2 & 0x19) << 1);
      lastState = next2 % 128;
      if ((next2 % 2 != 0 ? 0 : 1) != 1) {
        ((MarketPlaceInjector) null).superHashCode();
      }

      return instance;
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Only setRxModule assigns a module here; build fills the other five with new default instances.
   */
  public static final class Builder {
    private AppModule rxModule;

    private HttpClientModule cacheModule;

    private LocationModule networkModule;

    private UserSessionModule domainModule;

    private UdepModule udepModule;

    private EventModule eventModule;

    private static int nextState;

    private static int lastState;

    static {
      nextState = 1;
      lastState = 0;
    }

    private Builder() {}

    /**
     * The app module is the one required input. Without it, build throws an IllegalStateException
     * whose message is the module's canonical class name followed by " must be set".
     */
    public final AppComponent2 build() {
      int state = lastState;
      int sum = ((state | 0x56) << 1) - (state ^ 0x56);
      // The first line gives s + 0x56, and this one subtracts 1, so next is lastState plus 85.
      int next = (sum & ~0) + (sum | 0xffffffff);
      nextState = next % 128;
      int parity = next % 2;
      if (this.rxModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }

      // Each missing optional module gets a new default instance before the component is built.
      // Their null checks are independent, so their order does not matter.
      if (this.cacheModule == null) {
        this.cacheModule = new HttpClientModule();
        int state2 = lastState;
        int next2 = (state2 & 0x35) + (state2 | 0x35);
        nextState = next2 % 128;
        int parity2 = next2 % 2;
      }

      if (this.networkModule == null) {
        this.networkModule = new LocationModule();
        int state3 = nextState;
        int diff3 = state3 ^ 0x31;
        int carry3 = -(-((state3 & 0x31) << 1));
        int next3 = ((diff3 | carry3) << 1) - (carry3 ^ diff3);
        lastState = next3 % 128;
        int parity3 = next3 % 2;
      }

      UserSessionModule domain = this.domainModule;
      int zero = 0;
      if (domain == null) {
        this.domainModule = new UserSessionModule();
        int state4 = lastState;
        int next4 = ((state4 | 0x4e) << 1) - (state4 ^ 0x4e) - 0 - 1;
        nextState = next4 % 128;
        int parity4 = next4 % 2;
      }

      if (this.udepModule == null) {
        this.udepModule = new UdepModule();
        int next5 = lastState + 99;
        nextState = next5 % 128;
        if ((next5 % 2 != 0 ? 1 : zero) != 1) {
          int length = ((Object[]) null).length;
        }
      }

      if (this.eventModule == null) {
        this.eventModule = new EventModule();
        int state6 = lastState;
        int common6 = state6 & 0x27;
        int next6 = common6 + (state6 ^ 0x27 | common6);
        nextState = next6 % 128;
        int parity6 = next6 % 2;
      }

      // The constructor runs initialize, which reads every module field, so all defaults must be
      // filled in before this line.
      AppComponent component = new AppComponent(this);
      int state7 = nextState;
      int common7 = state7 & 0x63;
      int diff7 = (state7 | 0x63) & ~common7;
      int carry7 = -(-(common7 << 1));
      int next7 = (diff7 ^ carry7) + ((diff7 & carry7) << 1);
      lastState = next7 % 128;
      int parity7 = next7 % 2;
      return component;
    }

    /**
     * Returns this so calls can be chained. checkNotNull runs before the assignment, so a null
     * argument leaves any previously set module in place.
     */
    public final Builder setRxModule(
        final AppModule module) {
      int state = lastState;
      int diff = state & ~0x79 | ~state & 0x79;
      int carry = (state & 0x79) << 1;
      int next = (diff & carry) + (carry | diff);
      nextState = next % 128;
      int parity = next % 2;
      Preconditions.checkNotNull(module);
      this.rxModule = module;
      int state2 = nextState;
      int either = state2 | 0x27;
      // either is s | 0x27, and ~(s & 0x27) & either is s ^ 0x27, so next2 works out to nextState
      // plus 0x27.
      int next2 = (either << 1) - ~-(~(state2 & 0x27) & either) - 1;
      lastState = next2 % 128;
      if ((next2 % 2 != 0 ? 1 : 0) != 1) {
        return this;
      }
      int trap = 52 / 0;
      return this;
    }

    /**
     * Private helper returning the inherited Object hash code of this builder.
     */
    private int superHashCode() {
      return super.hashCode();
    }
  }
}
