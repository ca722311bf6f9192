/*
 * Builds the UdepService and UdepApiClient that the factories in this package request. The client
 * wraps whatever service is passed in. Each method rejects a null argument through the Kotlin
 * parameter checks before constructing anything.
 */
package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import okhttp3.OkHttpClient;

public final class UdepModule {
   public final UdepService provideUdepService(OkHttpClient httpClient, ApiClient clientContext, ApiConfig clientConfiguration) {
      Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
      Intrinsics.checkParameterIsNotNull(clientContext, "clientContext");
      Intrinsics.checkParameterIsNotNull(clientConfiguration, "clientConfiguration");
      return new UdepService(httpClient, clientContext, clientConfiguration);
   }

   public final UdepApiClient provideUdepRepository(UdepService service) {
      Intrinsics.checkParameterIsNotNull(service, "service");
      return new UdepApiClient(service);
   }
}
