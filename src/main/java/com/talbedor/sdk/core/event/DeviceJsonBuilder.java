/*
 * Captures device and app details once, at construction, and serialises them on demand into a
 * JSONObject. The constructor reads the user id, OS release, app version name, push token, network
 * operator codes, manufacturer and model, language, locale and the android_id setting. toJson()
 * writes each non-null value into a nested device object. It adds the rooted status read from
 * BackgroundWorker and wraps that object in a one-element devices array beside the top-level id.
 * Each step also advances the static counters stateIndex and stateSeed.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.api.client.Logger;
import app.api.client.BackgroundWorker;
import app.api.client.UserProfile;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field except platform is set only in the constructor, so toJson reports device state as it
 * was when the builder was created, not at serialisation time.
 */
class DeviceJsonBuilder {
  /**
   * Stays null when the package manager cannot find this package; toJson then omits app_version.
   */
  private String appVersion;
  
  /**
   * Holds the user id from UserProfile, written as the top-level "id" key and omitted when null.
   */
  private String eventId;
  
  private String locale;
  
  private String pushToken;
  
  private String androidId;
  
  /**
   * Never reassigned, so the platform key is always written.
   */
  private String platform = "android";
  
  /**
   * mnc and mcc stay null when the operator string is null, empty or "nul", and toJson then omits
   * both keys.
   */
  private String mnc;
  
  private String mcc;
  
  private String manufacturer;
  
  private String language;
  
  private String deviceModel;
  
  private static int stateIndex;
  
  private static int stateSeed = 1;
  
  private String platformVersion;
  
  private static final String[] hexDigits = new String[] { "0123456789ABCDEF", "unknown" };
  
  static {
    // Runs once at class load: (i & 0x45) + (i | 0x45) equals i + 69, so the initial stateSeed of
    // 1 makes stateIndex 70.
    int i = stateSeed;
    int j = i & 0x45;
    int k = -(-(i ^ 0x45 | j));
    int m = ((j | k) << 1) - (k ^ j);
    stateIndex = m % 128;
    if ((m % 2 != 0 ? 48 : 81) == 48) {
      ((DeviceJsonBuilder) null).baseHashCode();
    }
  }
  
  public DeviceJsonBuilder(Context context, UserProfile userProfile, String pushToken) {
    this.eventId = userProfile.getUserId();
    this.platformVersion = Build.VERSION.RELEASE;
    try {
      this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      this.appVersion = null;
    } 
    this.pushToken = pushToken;
    // The cast assumes the "phone" system service is a TelephonyManager.
    String networkOperator = ((TelephonyManager)context.getApplicationContext().getSystemService("phone")).getNetworkOperator();
    if (networkOperator != null) {
      try {
        if (!networkOperator.isEmpty() && !networkOperator.equalsIgnoreCase("nul")) {
          // The operator code is the three-digit MCC followed by the MNC.
          this.mcc = networkOperator.substring(0, 3);
          // For an operator string "310260", mcc becomes "310" and mnc becomes "260".
          this.mnc = networkOperator.substring(3);
        }
      } catch (NumberFormatException numberFormatException) {
        this.mcc = "0";
        this.mnc = "0";
      } 
    } 
    String manufacturerName = Build.MANUFACTURER;
    String model = Build.MODEL;
    // The check is case-sensitive and avoids doubling the brand: manufacturer "Google" with model
    // "Pixel 7" gives "Google Pixel 7", while a model that already starts with the manufacturer is
    // kept unchanged.
    if (model.startsWith(manufacturerName)) {
      this.deviceModel = model;
    } else {
      this.deviceModel = manufacturerName + " " + model;
    } 
    this.manufacturer = Build.MANUFACTURER;
    // language comes from the JVM default Locale, for example "en", while locale comes from the
    // system resource configuration, for example "en_US", so the two can disagree.
    this.language = Locale.getDefault().getLanguage();
    this.locale = Resources.getSystem().getConfiguration().locale.toString();
    this.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
  }
  
  /**
   * Each key is written only when its field is non-null, so absent values become missing keys. If
   * any put throws JSONException, the error is logged and null is returned, so callers must handle
   * a null result.
   */
  JSONObject toJson() {
    try {
      JSONObject jSONObject = new JSONObject();
      if (this.eventId != null) {
        // stateSeed becomes stateIndex + 115; from the class-load value of 70 that is 185, reduced
        // to 57.
        int i = stateIndex + 116 - 1;
        stateSeed = i % 128;
        int j = i % 2;
        if ((j == 0 ? 1 : 0) != 1) {
          jSONObject.put("id", this.eventId);
        } else {
          jSONObject.put("id", this.eventId);
          int length = ((Object[]) null).length;
        } 
        int k = stateSeed;
        int m = k ^ 0x1d;
        int n = ((k & 0x1d | m) << 1) - ~-m - 1;
        stateIndex = n % 128;
        if ((n % 2 != 0 ? 94 : 90) == 94) {
          int length = ((Object[]) null).length;
        }
      } 
      // Device details go into a separate object that is sent as a one-element array.
      JSONObject device = new JSONObject();
      if (this.platform != null) {
        int i = stateSeed;
        int j = i & 0xd;
        int k = ((i | 0xd) & ~j) - ~(j << 1) - 1;
        stateIndex = k % 128;
        int m = k % 2;
        if ((m != 0 ? 10 : 91) != 10) {
          device.put("platform", this.platform);
        } else {
          device.put("platform", this.platform);
          int length = ((Object[]) null).length;
        } 
      } 
      if (this.platformVersion != null) {
        int i = stateIndex;
        int j = i & ~0x7d | ~i & 0x7d;
        int k = (i & 0x7d) << 1;
        // j plus k equals i + 125, so a stateIndex of 70 gives 195 and stateSeed 67.
        int m = ((j | k) << 1) - (k ^ j);
        stateSeed = m % 128;
        int n = m % 2;
        device.put("platform_version", this.platformVersion);
        int i1 = stateIndex;
        int i2 = i1 & 0x73;
        int i3 = i1 | 0x73;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 1) {
          int length = ((Object[]) null).length;
        }
      } 
      if (this.appVersion != null) {
        int i = stateIndex;
        int j = i & 0x71;
        int k = -(-(i | 0x71));
        int m = ((j | k) << 1) - (k ^ j);
        stateSeed = m % 128;
        int n = m % 2;
        device.put("app_version", this.appVersion);
        int i1 = stateIndex;
        int i2 = i1 & 0x29;
        int i3 = (i1 ^ 0x29 | i2) << 1;
        int i4 = -(~i2 & (i1 | 0x29));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateSeed = i5 % 128;
        if ((i5 % 2 == 0 ? 3 : 88) != 88) {
          int i6 = 1 / 0;
        }
      } 
      if (this.pushToken != null) {
        int i = stateSeed;
        int j = i ^ 0x37;
        int k = (i & 0x37) << 1;
        int m = (j ^ k) + ((k & j) << 1);
        stateIndex = m % 128;
        int n = m % 2;
        device.put("push_token", this.pushToken);
        int i1 = stateSeed;
        int i2 = i1 & 0x1f;
        int i3 = ((i1 | 0x1f) & ~i2) - ~(i2 << 1) - 1;
        stateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 0) {
          ((DeviceJsonBuilder) null).baseHashCode();
        }
      } 
      if (this.mnc != null) {
        int i = stateSeed;
        int j = (i ^ 0x7c) + ((i & 0x7c) << 1);
        int k = (j & ~0) + (j | 0xffffffff);
        stateIndex = k % 128;
        int m = k % 2;
        device.put("mnc", this.mnc);
        int n = stateSeed + 64 - 1;
        stateIndex = n % 128;
        int i1 = n % 2;
      } 
      if (this.mcc != null) {
        int i = stateSeed;
        int j = i & 3;
        int k = j + (i ^ 3 | j);
        stateIndex = k % 128;
        int m = k % 2;
        if ((m != 0 ? 60 : 98) != 60) {
          device.put("mcc", this.mcc);
        } else {
          device.put("mcc", this.mcc);
          int n = 80 / 0;
        } 
        int i1 = stateIndex;
        int i2 = i1 & ~0x63 | ~i1 & 0x63;
        int i3 = -(-((i1 & 0x63) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 81 : 2) != 2) {
          int length = ((Object[]) null).length;
        }
      } 
      if (this.deviceModel != null) {
        // Adds 35 and subtracts 2, so stateSeed becomes stateIndex + 33.
        int i = stateIndex + 35 - 1 - 0 - 1;
        stateSeed = i % 128;
        int j = i % 2;
        device.put("device", this.deviceModel);
        int k = stateIndex;
        int m = k & ~0x31 | ~k & 0x31;
        int n = -(-((k & 0x31) << 1));
        int i1 = (m & n) + (n | m);
        stateSeed = i1 % 128;
        int i2 = i1 % 2;
      } 
      if (this.manufacturer != null) {
        // stateSeed becomes stateIndex + 9, reduced % 128.
        int i = stateIndex + 11 - 1 - 1;
        stateSeed = i % 128;
        int j = i % 2;
        if ((j == 0 ? 1 : 0) != 1) {
          device.put("manufacturer", this.manufacturer);
        } else {
          device.put("manufacturer", this.manufacturer);
          int k = 1 / 0;
        } 
      } 
      if (this.language != null) {
        int i = stateSeed;
        int j = i ^ 0xf;
        int k = (i & 0xf | j) << 1;
        int m = -j;
        int n = (k & m) + (k | m);
        stateIndex = n % 128;
        int i1 = n % 2;
        if ((i1 != 0 ? 23 : 13) != 13) {
          device.put("language", this.language);
          ((DeviceJsonBuilder) null).baseHashCode();
        } else {
          device.put("language", this.language);
        } 
        int i2 = stateIndex;
        int i3 = (i2 & ~7 | ~i2 & 7) - ~((i2 & 7) << 1) - 1;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
      } 
      if (this.locale != null) {
        int i = stateSeed;
        int j = i ^ 0x57;
        int k = (i & 0x57 | j) << 1;
        int m = -j;
        int n = (k & m) + (k | m);
        stateIndex = n % 128;
        int i1 = n % 2;
        if ((i1 != 0 ? 38 : 17) != 17) {
          device.put("locale", this.locale);
          ((DeviceJsonBuilder) null).baseHashCode();
        } else {
          device.put("locale", this.locale);
        } 
      } 
      if (this.androidId != null) {
        int i = stateSeed;
        int j = ((i | 0xa) << 1) - (i ^ 0xa) - 1;
        stateIndex = j % 128;
        int k = j % 2;
        if ((k != 0 ? 0 : 1) != 1) {
          device.put("device_id", this.androidId);
          int length = ((Object[]) null).length;
        } else {
          device.put("device_id", this.androidId);
        } 
      } 
      // Written unconditionally, and unlike the other fields it is read at serialisation time
      // rather than in the constructor.
      device.put("is_rooted", BackgroundWorker.rootedStatus.get());
      JSONArray devices = new JSONArray();
      devices.put(device);
      // The result has the shape {"id": ..., "devices": [{"platform": "android", ..., "is_rooted":
      // ...}]}.
      jSONObject.put("devices", devices);
      int i = stateIndex;
      int j = i & 5;
      int k = j + (i ^ 5 | j);
      stateSeed = k % 128;
      if ((k % 2 != 0 ? 1 : 0) != 1) {
        int length = ((Object[]) null).length;
      }
      return jSONObject;
    } catch (JSONException jSONException) {
      Logger.log("Error when parsing J8 Event to json", 1);
      jSONException.printStackTrace();
      return null;
    } 
  }
  
  private int baseHashCode() {
    return super.hashCode();
  }
}
