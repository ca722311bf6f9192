/*
 * Factory for UdepApiClient: get and getRepository both go through provideInstance.
 * provideInstance pulls a UdepService from the provider and hands it to
 * UdepModule.provideUdepRepository.
 */
package com.talbedor.sdk.core.udep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UdepRepositoryFactory implements Factory {
   private final UdepModule module;
   private final Provider<UdepService> serviceProvider;

   public UdepRepositoryFactory(UdepModule module, Provider<UdepService> serviceProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
   }

   public final UdepApiClient getRepository() {
      return provideInstance(this.module, this.serviceProvider);
   }

   public static UdepRepositoryFactory create(UdepModule module, Provider<UdepService> serviceProvider) {
      return new UdepRepositoryFactory(module, serviceProvider);
   }

   /**
    * Nothing is cached here, so each call asks the provider again and builds a new client through
    * the module.
    */
   public static UdepApiClient provideInstance(UdepModule module, Provider<UdepService> serviceProvider) {
      return provideRepository(module, serviceProvider.get());
   }

   public static UdepApiClient provideRepository(UdepModule instance, UdepService service) {
      UdepApiClient repository = instance.provideUdepRepository(service);
      // Fails with a NullPointerException carrying this message if the module returns null.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }

   @Override
   public final Object get() {
      return this.getRepository();
   }
}
