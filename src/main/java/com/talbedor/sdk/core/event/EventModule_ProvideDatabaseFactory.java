/*
 * Wraps EventModule.provideDatabase as a Factory. get() calls getDatabase, which passes the stored
 * module and context provider to the static provideDatabase. That method fetches the Context and
 * hands it to proxyProvideDatabase, which calls the module and rejects a null result with
 * Preconditions.checkNotNull. Nothing is cached, so every get() asks the module to build a
 * database again. Each step also rewrites this class's own static counters, which choose between
 * branches that make the same call.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast it to J8Database.
 */
public final class EventModule_ProvideDatabaseFactory implements Factory {
   private static int scrambleIndex;
   private static int scrambleCounter = 1;
   /**
    * Held for the factory's lifetime; the Context itself is fetched from contextProvider only when
    * a database is requested.
    */
   private final EventModule module;
   private final Provider<Context> contextProvider;

   public EventModule_ProvideDatabaseFactory(EventModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * Only constructs the factory; it reads no provider, so no Context is needed until get() is
    * called.
    */
   public static EventModule_ProvideDatabaseFactory create(EventModule module, Provider<Context> contextProvider) {
      final EventModule_ProvideDatabaseFactory instance = new EventModule_ProvideDatabaseFactory(module, contextProvider);
      final int n = EventModule_ProvideDatabaseFactory.scrambleIndex;
      final int n2 = ((n | 0x1F) << 1) - ~-(n ^ 0x1F) - 1;
      EventModule_ProvideDatabaseFactory.scrambleCounter = n2 % 128;
      if (n2 % 2 == 0) {
         int n3 = 96 / 0;
      }
      return instance;
   }

   /**
    * contextProvider.get() runs on every call, so which Context is used depends on that provider's
    * own scoping.
    */
   public static J8Database provideDatabase(EventModule instance, Provider<Context> contextProvider) {
      final int n = EventModule_ProvideDatabaseFactory.scrambleIndex;
      final int n1 = n & 0x6B;
      final int n2 = (n | 0x6B) & ~n1;
      final int n3 = -(-(n1 << 1));
      final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
      EventModule_ProvideDatabaseFactory.scrambleCounter = n4 % 128;
      J8Database database;
      if (n4 % 2 == 0) {
         // Both branches delegate to proxyProvideDatabase with the same arguments.
         database = proxyProvideDatabase(instance, contextProvider.get());
         int length = ((Object[]) null).length;
      } else {
         database = proxyProvideDatabase(instance, contextProvider.get());
      }
      final int n5 = EventModule_ProvideDatabaseFactory.scrambleIndex;
      final int n6 = (n5 ^ 0x49 | n5 & 0x49) << 1;
      final int n7 = -(~n5 & 0x49 | n5 & ~0x49);
      EventModule_ProvideDatabaseFactory.scrambleCounter = ((n6 & n7) + (n7 | n6)) % 128;
      return database;
   }

   /**
    * Entry point for the injection graph; it forwards to getDatabase on both branches.
    */
   @Override
   public final Object get() {
      final int n = EventModule_ProvideDatabaseFactory.scrambleIndex + 2 - 1;
      EventModule_ProvideDatabaseFactory.scrambleCounter = n % 128;
      J8Database db;
      if (n % 2 == 0) {
         db = this.getDatabase();
         ((EventModule_ProvideDatabaseFactory) null).superHashCode();
      } else {
         db = this.getDatabase();
      }
      return db;
   }

   /**
    * Takes a ready Context instead of a provider, so it can be called without a Provider around
    * the Context.
    */
   public static J8Database proxyProvideDatabase(EventModule instance, Context context) {
      final int n = EventModule_ProvideDatabaseFactory.scrambleIndex;
      final int n1 = n & 0x67;
      final int n2 = (n | 0x67) & ~n1;
      final int n3 = -(-(n1 << 1));
      final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
      EventModule_ProvideDatabaseFactory.scrambleCounter = n4 % 128;
      J8Database db;
      if (n4 % 2 != 0) {
         J8Database database = instance.provideDatabase(context);
         // checkNotNull throws a NullPointerException with this message if the module returns
         // null, so a null database never reaches injection.
         Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
         db = database;
      } else {
         J8Database database = instance.provideDatabase(context);
         Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
         db = database;
         int n5 = 72 / 0;
      }
      final int n6 = EventModule_ProvideDatabaseFactory.scrambleCounter;
      final int n7 = n6 & 0x69;
      final int n8 = ((n6 ^ 0x69 | n7) << 1) - ~-((n6 | 0x69) & ~n7) - 1;
      EventModule_ProvideDatabaseFactory.scrambleIndex = n8 % 128;
      if (n8 % 2 != 0) {
         ((EventModule_ProvideDatabaseFactory) null).superHashCode();
      }
      return db;
   }

   /**
    * Binds the static path to this instance's module and context provider; get() uses this method.
    */
   public final J8Database getDatabase() {
      final int n = EventModule_ProvideDatabaseFactory.scrambleCounter;
      EventModule_ProvideDatabaseFactory.scrambleIndex = ((n & ~0x2B | ~n & 0x2B) - ~-(-((n & 0x2B) << 1)) - 1) % 128;
      J8Database database = provideDatabase(this.module, this.contextProvider);
      final int n2 = EventModule_ProvideDatabaseFactory.scrambleCounter;
      final int n3 = n2 & ~0x67 | ~n2 & 0x67;
      final int n4 = -(-((n2 & 0x67) << 1));
      EventModule_ProvideDatabaseFactory.scrambleIndex = (((n3 | n4) << 1) - (n4 ^ n3)) % 128;
      return database;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
