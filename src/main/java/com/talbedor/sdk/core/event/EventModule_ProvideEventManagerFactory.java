/*
 * Wraps EventModule.provideEventManager as a Factory for EventSender. get() calls getEventSender,
 * which hands the module and six stored providers to the static provideEventManager. That method
 * resolves every provider once and passes the values to proxyProvideEventManager. The proxy casts
 * the session and tracker values, calls the module, and rejects a null result. Nothing is cached,
 * so every get() builds a new sender and resolves every dependency again. Each step also rewrites
 * this class's static counters mod 128, and these choose between branches that make the same
 * module call.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast it to EventSender.
 */
public final class EventModule_ProvideEventManagerFactory implements Factory {
   private static int scrambleIndex;
   private static int scrambleCounter = 1;
   private final EventModule module;
   private final Provider<Context> contextProvider;
   /**
    * Supplies the ApiConfig that is passed to the module as its config argument.
    */
   private final Provider<ApiConfig> sourceProvider;
   private final Provider<AssetGroup> settingsProvider;
   private final Provider<SessionManager> storeProvider;
   /**
    * Resolving this provider builds or fetches the EventTracker, which in turn needs the database
    * and session manager.
    */
   private final Provider<EventTracker> uploaderProvider;
   private final Provider<ApiClient> dispatcherProvider;

   public EventModule_ProvideEventManagerFactory(
      EventModule module,
      Provider<Context> contextProvider,
      Provider<ApiConfig> sourceProvider,
      Provider<AssetGroup> settingsProvider,
      Provider<SessionManager> storeProvider,
      Provider<EventTracker> uploaderProvider,
      Provider<ApiClient> dispatcherProvider
   ) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.sourceProvider = sourceProvider;
      this.settingsProvider = settingsProvider;
      this.storeProvider = storeProvider;
      this.uploaderProvider = uploaderProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   /**
    * Only stores the providers; none is resolved until get() is called.
    */
   public static EventModule_ProvideEventManagerFactory create(EventModule module, Provider<Context> contextProvider, Provider<ApiConfig> sourceProvider, Provider<AssetGroup> settingsProvider, Provider<SessionManager> storeProvider, Provider<EventTracker> uploaderProvider, Provider<ApiClient> dispatcherProvider) {
      final EventModule_ProvideEventManagerFactory eventManagerFactory = new EventModule_ProvideEventManagerFactory(module, contextProvider, sourceProvider, settingsProvider, storeProvider, uploaderProvider, dispatcherProvider);
      final int n = EventModule_ProvideEventManagerFactory.scrambleCounter;
      final int n2 = n & 0x5F;
      final int n3 = n2 - ~-(-(n ^ 0x5F | n2)) - 1;
      EventModule_ProvideEventManagerFactory.scrambleIndex = n3 % 128;
      if (n3 % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return eventManagerFactory;
   }

   public static EventSender provideEventManager(
      EventModule instance,
      Provider<Context> contextProvider,
      Provider<ApiConfig> sourceProvider,
      Provider<AssetGroup> settingsProvider,
      Provider<SessionManager> storeProvider,
      Provider<EventTracker> uploaderProvider,
      Provider<ApiClient> dispatcherProvider
   ) {
      final int n = EventModule_ProvideEventManagerFactory.scrambleIndex;
      // The XOR/OR arithmetic here changes only scrambleCounter and has no effect on the sender
      // that is built.
      EventModule_ProvideEventManagerFactory.scrambleCounter = (((n ^ 0xD | n & 0xD) << 1) - (~n & 0xD | n & ~0xD)) % 128;
      // Java evaluates the arguments left to right, so the providers are resolved in the order
      // context, config, settings, store, uploader, dispatcher. A provider that throws stops the
      // calls after it.
      EventSender sender = proxyProvideEventManager(
         instance,
         contextProvider.get(),
         sourceProvider.get(),
         settingsProvider.get(),
         storeProvider.get(),
         uploaderProvider.get(),
         dispatcherProvider.get()
      );
      final int n2 = EventModule_ProvideEventManagerFactory.scrambleIndex;
      final int n3 = n2 & 0x43;
      final int n4 = (n2 ^ 0x43 | n3) << 1;
      final int n5 = -((n2 | 0x43) & ~n3);
      EventModule_ProvideEventManagerFactory.scrambleCounter = ((n4 & n5) + (n5 | n4)) % 128;
      return sender;
   }

   @Override
   public final Object get() {
      // Sets scrambleCounter to scrambleIndex plus 87, mod 128.
      final int n0 = EventModule_ProvideEventManagerFactory.scrambleIndex + 88 + 0 - 1;
      EventModule_ProvideEventManagerFactory.scrambleCounter = n0 % 128;
      EventSender eventSender = this.getEventSender();
      final int n = EventModule_ProvideEventManagerFactory.scrambleCounter;
      final int n2 = (n & 0x56) + (n | 0x56);
      EventModule_ProvideEventManagerFactory.scrambleIndex = (~n2 + ((n2 & ~0) << 1)) % 128;
      return eventSender;
   }

   /**
    * Store and uploader arrive as Object and are cast to SessionManager and EventTracker. A value
    * of another type throws ClassCastException before the module is called.
    */
   public static EventSender proxyProvideEventManager(
      EventModule instance,
      Context context,
      ApiConfig config,
      AssetGroup settings,
      Object store,
      Object uploader,
      ApiClient dispatcher
   ) {
      final int n = EventModule_ProvideEventManagerFactory.scrambleIndex;
      final int n2 = n & 0x47;
      final int n3 = -(-(n | 0x47));
      final int n4 = ((n2 | n3) << 1) - (n3 ^ n2);
      EventModule_ProvideEventManagerFactory.scrambleCounter = n4 % 128;
      if (n4 % 2 != 0) {
         EventSender eventSender1 = instance.provideEventManager(context, config, settings, (SessionManager)store, (EventTracker)uploader, dispatcher);
         // checkNotNull throws a NullPointerException with this message if the module returns
         // null.
         Preconditions.checkNotNull(eventSender1, "Cannot return null from a non-@Nullable @Provides method");
         return eventSender1;
      } else {
         EventSender eventSender2 = instance.provideEventManager(context, config, settings, (SessionManager)store, (EventTracker)uploader, dispatcher);
         Preconditions.checkNotNull(eventSender2, "Cannot return null from a non-@Nullable @Provides method");
         ((EventModule_ProvideEventManagerFactory) null).superHashCode();
         return eventSender2;
      }
   }

   /**
    * Binds the static path to this instance's module and providers; get() uses this method.
    */
   public final EventSender getEventSender() {
      final int n = EventModule_ProvideEventManagerFactory.scrambleCounter + 66;
      // (n | 0xffffffff) is -1, so the expression reduces to n - 1, which is scrambleCounter plus
      // 65. For example, a scrambleCounter of 1 gives a scrambleIndex of 66.
      EventModule_ProvideEventManagerFactory.scrambleIndex = (((n | 0xffffffff) << 1) - ~n) % 128;
      EventSender eventSender = provideEventManager(
         this.module,
         this.contextProvider,
         this.sourceProvider,
         this.settingsProvider,
         this.storeProvider,
         this.uploaderProvider,
         this.dispatcherProvider
      );
      final int n3 = EventModule_ProvideEventManagerFactory.scrambleCounter;
      final int n4 = n3 & 0xD;
      final int n5 = n3 ^ 0xD | n4;
      final int n6 = ((n4 | n5) << 1) - (n5 ^ n4);
      EventModule_ProvideEventManagerFactory.scrambleIndex = n6 % 128;
      if (n6 % 2 != 0) {
         int n7 = 32 / 0;
      }
      return eventSender;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
