/*
 * Factory for UdepService: get, getService and provideInstance all end in provideService.
 * provideService passes an OkHttpClient, ApiClient and ApiConfig to UdepModule.provideUdepService.
 * The static create and provideService methods let callers build the factory or the service
 * without holding a factory instance.
 */
package com.talbedor.sdk.core.udep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import okhttp3.OkHttpClient;

public final class UdepServiceFactory implements Factory {
   private final UdepModule module;
   private final Provider<OkHttpClient> clientProvider;
   private final Provider<ApiClient> contextProvider;
   private final Provider<ApiConfig> configProvider;

   public UdepServiceFactory(UdepModule module, Provider<OkHttpClient> clientProvider, Provider<ApiClient> contextProvider, Provider<ApiConfig> configProvider) {
      this.module = module;
      this.clientProvider = clientProvider;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   public final UdepService getService() {
      return provideInstance(this.module, this.clientProvider, this.contextProvider, this.configProvider);
   }

   public static UdepServiceFactory create(UdepModule module, Provider<OkHttpClient> clientProvider, Provider<ApiClient> contextProvider, Provider<ApiConfig> configProvider) {
      return new UdepServiceFactory(module, clientProvider, contextProvider, configProvider);
   }

   public static UdepService provideInstance(UdepModule module, Provider<OkHttpClient> clientProvider, Provider<ApiClient> contextProvider, Provider<ApiConfig> configProvider) {
      // Each call reads all three providers afresh and builds a new UdepService; nothing is cached
      // in this factory.
      return provideService(module, clientProvider.get(), contextProvider.get(), configProvider.get());
   }

   public static UdepService provideService(UdepModule instance, OkHttpClient httpClient, ApiClient clientContext, ApiConfig clientConfiguration) {
      UdepService service = instance.provideUdepService(httpClient, clientContext, clientConfiguration);
      // A null from the module fails here with a NullPointerException carrying this message
      // instead of reaching the caller.
      Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }

   @Override
   public final Object get() {
      return this.getService();
   }
}
