package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * The consent texts' links read from the "data" part of a UDEP response; a missing link is null.
 */
public final class UdepDetails {
   private final String primaryUrl;
   private final String secondaryUrl;
   private final String zoomUrl;

   public UdepDetails(JSONObject json) {
      Intrinsics.checkParameterIsNotNull(json, "json");
      primaryUrl = JsonUtils.getJsonString(json, "primary_url");
      secondaryUrl = JsonUtils.getJsonString(json, "secondary_url");
      zoomUrl = JsonUtils.getJsonString(json, "zoom_url");
   }

   public final String getPrimaryUrl() {
      return primaryUrl;
   }

   public final String getSecondaryUrl() {
      return secondaryUrl;
   }

   public final String getZoomUrl() {
      return zoomUrl;
   }
}
