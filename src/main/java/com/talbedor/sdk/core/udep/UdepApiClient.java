package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

/**
 * The consent screen's access to the UDEP endpoint: checks a key for a brand through UdepService.
 */
public final class UdepApiClient {
   private final UdepService service;

   public UdepApiClient(UdepService service) {
      // Throws if service is null.
      Intrinsics.checkParameterIsNotNull(service, "service");
      this.service = service;
   }

   /**
    * True when the server answers the consent POST with a 2xx status; blocks, so it must run off
    * the main thread.
    */
   public final boolean checkApiKey(String apiKey, int brandId) {
      Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
      // The brand id is passed on unchanged.
      return service.isAvailable(apiKey, brandId);
   }
}
