/*
 * Sends udep requests over OkHttp to baseEndpoint/apiKey/path with the same standard headers on
 * every call. fetchUdep issues a GET and parses the body into a UdepResponse; isAvailable POSTs an
 * empty body and reports only whether the status was 2xx. Both route every failure through
 * rethrow, so checked exceptions such as IOException and JSONException reach callers undeclared
 * and unwrapped.
 */
package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

public final class UdepService {
   private final OkHttpClient client;
   private final String baseEndpoint;
   private final Headers standardHeaders;
   private final RequestBody emptyBody;

   private final Request buildRequest(String apiKey, String path, RequestBody body) {
      // For apiKey K and brand 7 this yields baseEndpoint + "/K/me/udep?brand_id=7".
      Request.Builder builder = new Request.Builder().url(baseEndpoint + "/" + apiKey + "/" + path).headers(standardHeaders);
      // A null body selects GET; any body, including the shared emptyBody, makes it a POST.
      if (body == null) {
         builder.get();
      } else {
         builder.post(body);
      }
      Request request = builder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "builder.build()");
      return request;
   }

   public final UdepResponse fetchUdep(String apiKey, int brandId) {
      try {
         Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
         String path = "me/udep?brand_id=";
         Request request = buildRequest(apiKey, path + brandId, null);
         ResponseBody body = client.newCall(request).execute().body();
         if (body != null) {
            String response = body.string();
            if (response != null) {
               return new UdepResponse(response);
            }
         }
         throw new IOException("Empty response body.");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final boolean isAvailable(String apiKey, int brandId) {
      try {
         Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
         String path = "me/udep?brand_id=";
         Request request = buildRequest(apiKey, path + brandId, emptyBody);
         Response response = client.newCall(request).execute();
         int statusCode = response.code();
         response.close();
         // For example, 204 gives true, while 304 or 404 give false.
         return 200 <= statusCode && 299 >= statusCode;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public UdepService(OkHttpClient httpClient, String baseEndpoint, Headers standardHeaders) {
      super();
      Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
      Intrinsics.checkParameterIsNotNull(baseEndpoint, "baseEndpoint");
      Intrinsics.checkParameterIsNotNull(standardHeaders, "standardHeaders");
      client = httpClient;
      this.baseEndpoint = baseEndpoint;
      this.standardHeaders = standardHeaders;
      // Created once and reused for every isAvailable call; it has no media type and no content.
      emptyBody = RequestBody.create(null, "");
   }

   public UdepService(OkHttpClient httpClient, ApiClient clientContext, ApiConfig clientConfiguration) {
      super();
      Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
      Intrinsics.checkParameterIsNotNull(clientContext, "clientContext");
      Intrinsics.checkParameterIsNotNull(clientConfiguration, "clientConfiguration");
      // Base URL and headers are taken from the configuration and client context once, at
      // construction, instead of being passed in directly.
      String baseUrl = clientConfiguration.getRootEnvironmentURL();
      Intrinsics.checkExpressionValueIsNotNull((Object) baseUrl, "clientConfiguration.rootEnvironmentURL");
      Headers headers = Headers.of(clientContext.getHeaders());
      Intrinsics.checkExpressionValueIsNotNull((Object) headers, "Headers.of(clientContext.getHeaders())");
      client = httpClient;
      baseEndpoint = baseUrl;
      standardHeaders = headers;
      emptyBody = RequestBody.create(null, "");
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
