/*
 * Injects the service field of a J8UdepInquisitorService with a UdepService taken from the
 * provider on every injectMembers call. The static helper sets the field from an instance the
 * caller already holds.
 */
package com.talbedor.sdk.core.udep;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquisitorServiceMembersInjector implements MembersInjector<J8UdepInquisitorService> {
   private final Provider<UdepService> serviceProvider;

   public InquisitorServiceMembersInjector(Provider<UdepService> serviceProvider) {
      this.serviceProvider = serviceProvider;
   }

   @Override
   public void injectMembers(J8UdepInquisitorService instance) {
      injectUdepService(instance, serviceProvider.get());
   }

   public static void injectUdepService(J8UdepInquisitorService instance, UdepService service) {
      instance.service = service;
   }
}
