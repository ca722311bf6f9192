package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The consent texts' links read from the "data" part of a UDEP response; a missing link is null.
 */
public final class UdepDetails {
   private static final String PRIMARY_URL = "primary_url";
   private static final String SECONDARY_URL = "secondary_url";
   private static final String ZOOM_URL = "zoom_url";
   private final String primaryUrl;
   private final String secondaryUrl;
   private final String zoomUrl;

   public UdepDetails(JSONObject json) {
      Intrinsics.checkParameterIsNotNull(json, "json");
      primaryUrl = JsonUtils.getJsonString(json, PRIMARY_URL);
      secondaryUrl = JsonUtils.getJsonString(json, SECONDARY_URL);
      zoomUrl = JsonUtils.getJsonString(json, ZOOM_URL);
   }

   /**
    * The JSON that the constructor reads; a null link is left out.
    */
   public final JSONObject toJson() {
      try {
         // org.json's put with a null value removes the key, so null links are left out and read
         // back as null.
         return new JSONObject().put(PRIMARY_URL, primaryUrl).put(SECONDARY_URL, secondaryUrl).put(ZOOM_URL, zoomUrl);
      } catch (JSONException e) {
         // put throws only for a null name or a non-finite number, which constant names and
         // strings never are.
         throw new IllegalStateException(e);
      }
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
