/*
 * Null-returning readers for org.json objects. Each public method delegates to a private helper
 * that catches JSONException and returns null, so a missing key or a value of the wrong type
 * yields null rather than an exception.
 */
package com.talbedor.sdk.core.udep;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
   public final static JSONObject getJsonObject(JSONObject $receiver, String key) {
      return tryGetJsonObject($receiver, key);
   }

   public final static String getJsonString(JSONObject $receiver, String key) {
      return tryGetJsonString($receiver, key);
   }

   private final static JSONObject tryGetJsonObject(JSONObject $receiver, String key) {
      JSONObject jSONObject;
      try {
         jSONObject = $receiver.getJSONObject(key);
      } catch (JSONException e) {
         jSONObject = null;
      }
      return jSONObject;
   }

   private final static String tryGetJsonString(JSONObject $receiver, String key) {
      // Stays null when getString throws, so callers must check the result for null.
      String getString = null;
      try {
         getString = $receiver.getString(key);
      } catch (JSONException e) {
      }
      return getString;
   }
}
