package com.talbedor.sdk.core.udep;

import j.f.b.j_2;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import okhttp3.OkHttpClient;

public final class UdepModule {
   /**
    * All three arguments must be non-null; each one is checked before the service is built.
    */
   public final UdepService provideUdepService(OkHttpClient httpClient, ApiClient clientContext, ApiConfig clientConfiguration) {
      j_2.b(httpClient, "httpClient");
      j_2.b(clientContext, "clientContext");
      j_2.b(clientConfiguration, "clientConfiguration");
      return new UdepService(httpClient, clientContext, clientConfiguration);
   }

   public final UdepApiClient provideUdepRepository(UdepService service) {
      j_2.b(service, "service");
      return new UdepApiClient(service);
   }
}
