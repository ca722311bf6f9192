/*
 * Builds one analytics event. The constructor accepts the type only if it is on a fixed allowlist,
 * and addAttribute stores a key/value pair only if the key is allowlisted and the value is
 * non-null. Code in the same package then attaches device data with collectDeviceInfo, a user
 * profile, a session id and optionally a timestamp. toJson serializes all of it into attributes,
 * env and user sections. The valid flag reflects the type check and the latest attribute check,
 * and buildEventKey derives an identity string for asset and post views.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.api.client.BackgroundWorker;
import app.api.client.DateUtil;
import app.api.client.Logger;
import app.api.client.UserProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event carrying its attributes, device and user information for the J8 event API
 */
public final class J8Event {
    /**
     * keyOffset, charOffset, keyShift, byteData and shortData are read only by decryptString,
     * which combines them with its arguments to find table entries and compute characters.
     */
    private static int keyOffset = 540147906;
    private static int charOffset = -1193219774;
    private static short[] shortData;
    private static byte[] byteData = {-38, 32, 32, -44, -34, 33, 0};
    private static int keyShift = 73;
    private static final String[] DEFAULT_STRINGS = {"0123456789ABCDEF", "unknown"};

    private UserProfile userProfile;
    private String mobileCountryCode;
    private String mobileNetworkCode;
    /**
     * Set to the construction time in initEventTypes; setTimestamp can replace it before toJson
     * formats it.
     */
    private Date timestamp;
    private String language;
    private String manufacturer;
    private String device;
    private String platform;
    private String platformVersion;
    private String appVersion;
    private String locale;
    private String deviceId;
    /**
     * All allowed J8 event types
     */
    private List<String> eventTypes = new ArrayList<>();
    /**
     * Allowlist of attribute keys used by isValidAttribute; both allowlists are rebuilt for every
     * instance.
     */
    private List<String> attributeKeys = new ArrayList<>();
    /**
     * Event attributes
     */
    private Map<String, String> attributes = new HashMap<>();
    /**
     * Set by the constructor from the type check and overwritten by each addAttribute call;
     * setSessionId does not change it.
     */
    private boolean valid;
    /**
     * Stays null when the constructor rejects the type, so toJson writes no type and buildEventKey
     * returns null.
     */
    private String eventType;

    /**
     * Initialize Event object by setting the event type
     */
    public J8Event(String eventType) {
        // Must run before isKnownEventType, because the allowlist is empty until it is filled
        // here.
        initEventTypes();
        this.valid = isKnownEventType(eventType);
        if (this.valid == true) {
            this.eventType = eventType;
            return;
        }
        // A rejected type is only logged; the object is still created, with valid false and
        // eventType null.
        Logger.log(String.format("Invalid event type %s", eventType), 2);
    }

    /**
     * Method to check if the attribute is valid
     *
     * @param attributeKey:   attribute key
     * @param attributeValue: attribute value
     * @return is valid
     */
    private boolean isValidAttribute(String attributeKey, String attributeValue) {
        // A null key never matches, since the allowlist holds no nulls; an empty string is
        // accepted as a value.
        if (attributeKeys.contains(attributeKey) && attributeValue != null) {
            return true;
        }
        return false;
    }

    /**
     * Initialize attribute key and allowed event type
     */
    private void initEventTypes() {
        eventTypes.add("user_login");
        eventTypes.add("user_logout");
        eventTypes.add("view_screen");
        eventTypes.add("view_asset");
        eventTypes.add("preview_asset");
        eventTypes.add("select_asset");
        eventTypes.add("download_asset");
        eventTypes.add("start_camera");
        eventTypes.add("stop_camera");
        eventTypes.add("acquire_resource");
        eventTypes.add("discard_resource");
        eventTypes.add("select_music");
        eventTypes.add("publish");
        eventTypes.add("unpublish");
        eventTypes.add("view_post");
        eventTypes.add("start_play");
        eventTypes.add("stop_play");
        eventTypes.add("share");
        eventTypes.add("subscribe");
        eventTypes.add("unsuscribe");
        eventTypes.add("follow");
        eventTypes.add("unfollow");
        eventTypes.add("report");
        eventTypes.add("connect_account");
        eventTypes.add("disconnect_account");
        eventTypes.add("invite");
        eventTypes.add("search");
        eventTypes.add("session_start");
        eventTypes.add("session_stop");

        // allowed attribute keys
        attributeKeys.add("lat");
        attributeKeys.add("lng");
        attributeKeys.add("viewed_screen");
        attributeKeys.add("asset_id");
        attributeKeys.add("app_asset_id");
        attributeKeys.add("asset_type");
        attributeKeys.add("music_chosen");
        attributeKeys.add("social_network");
        attributeKeys.add("social_post_id");
        attributeKeys.add("target");
        attributeKeys.add("post_id");
        attributeKeys.add("post_type");
        attributeKeys.add("post_url");
        attributeKeys.add("parent_id");
        attributeKeys.add("parent_type");
        attributeKeys.add("content");
        attributeKeys.add("content_type");
        attributeKeys.add("source");
        attributeKeys.add("session_start_time");
        attributeKeys.add("session_stop_time");
        attributeKeys.add("session_id");

        timestamp = new Date();
    }

    /**
     * Writes session_id directly, skipping the allowlist and value checks in addAttribute and
     * leaving valid as it was.
     */
    final void setSessionId(SessionManager sessionManager) {
        attributes.put("session_id", sessionManager.getSessionId());
    }

    /**
     * Method to combine device, attribute, user profile information into Json object
     */
    final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // The attribute map, including any session_id, is copied into a nested object under
            // "attributes".
            json.put("attributes", new JSONObject(attributes));
            JSONObject env = new JSONObject();
            // With org.json, putting a null value removes the key, so unset fields are omitted
            // rather than written as null. Examples are appVersion after a failed package lookup,
            // or mcc and mnc with no operator.
            env.put("app_version", appVersion);
            env.put("device", device);
            env.put("language", language);
            env.put("locale", locale);
            env.put("manufacturer", manufacturer);
            env.put("mcc", mobileCountryCode);
            env.put("mnc", mobileNetworkCode);
            env.put("platform", platform);
            env.put("platform_version", platformVersion);
            env.put("device_id", deviceId);
            env.put("is_rooted", BackgroundWorker.rootedStatus.get());
            json.put("env", env);
            // The user section and user_id are written only when a profile was set, and each
            // profile field only when it is non-null.
            if (userProfile != null) {
                JSONObject user = new JSONObject();
                if (this.userProfile.getBirthday() != null) {
                    user.put("birthday", DateUtil.formatLocal(userProfile.getBirthday()));
                }
                if (this.userProfile.getGender() != null) {
                    user.put("gender", userProfile.getGender());
                }
                if (userProfile.getChopChatId() != null) {
                    user.put("chopchat_id", userProfile.getChopChatId());
                }
                // The key for the user object is built at run time by decryptString, so these
                // arguments must stay matched to the static table fields.
                json.put(decryptString((byte) 35, (short) 0, -540147906, -66, 1193219886).intern(), user);
                json.put("user_id", userProfile.getUserId());
            }
            // The event time is formatted in UTC, while the birthday uses local formatting.
            json.put("timestamp", DateUtil.formatUtc(timestamp));
            json.put("type", eventType);
            return json;
        } catch (JSONException e) {
            Logger.log("Error when parsing J8 Event to json", 1);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Collect device information
     */
    final void collectDeviceInfo(Context context) {
        // "phone" is the Context.TELEPHONY_SERVICE name, so the cast to TelephonyManager holds.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String networkOperator = telephonyManager.getNetworkOperator();
        try {
            // The operator string is the MCC followed by the MNC. For "310260", the first three
            // characters give mcc "310" and the rest gives mnc "260". A null or empty string
            // leaves both fields null.
            if (networkOperator != null && !networkOperator.isEmpty() && !networkOperator.equalsIgnoreCase("nul")) {
                mobileCountryCode = networkOperator.substring(0, 3);
                mobileNetworkCode = networkOperator.substring(3);
            }
        } catch (NumberFormatException e) {
            mobileCountryCode = "0";
            mobileNetworkCode = "0";
        }
        language = Locale.getDefault().getLanguage();
        locale = Resources.getSystem().getConfiguration().locale.toString();
        String deviceManufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the brand. MANUFACTURER "Google" with MODEL "Pixel 7" gives "Google
        // Pixel 7", while a model that already starts with the manufacturer is used alone. The
        // comparison is case-sensitive.
        if (!model.startsWith(deviceManufacturer)) {
            device = deviceManufacturer + " " + model;
        } else {
            device = model;
        }
        platform = "android";
        platformVersion = Build.VERSION.RELEASE;
        manufacturer = Build.MANUFACTURER;
        try {
            // Reads the versionName of this app's own package; flag 0 requests no extra package
            // details.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = null;
        }
        // The ANDROID_ID value from secure settings becomes device_id in the env section.
        this.deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Method to check if the event is valid
     *
     * @return is valid
     */
    final boolean isValid() {
        return this.valid;
    }

    /**
     * Method add custom attribute
     *
     * @param attributeKey:   attribute key
     * @param attributeValue: attribute value
     */
    public final void addAttribute(String attributeKey, String attributeValue) {
        // Any rejected attribute leaves the event marked invalid, even if earlier attributes were
        // accepted, and a later accepted attribute sets it valid again when the event type is
        // known; the state reflects only the most recent call.
        boolean attributeValid = isValidAttribute(attributeKey, attributeValue);
        this.valid = attributeValid && this.eventType != null;
        if (!attributeValid) {
            Logger.log(String.format("Invalid attribute: %s for key: %s", attributeValue, attributeKey), 2);
            return;
        }
        attributes.put(attributeKey, attributeValue);
    }

    /**
     * Method to check if the event type is valid
     *
     * @param eventType: event type
     * @return is valid
     */
    private boolean isKnownEventType(String eventType) {
        return eventTypes.contains(eventType);
    }

    final void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    final void setTimestamp(Date date) {
        this.timestamp = date;
    }

    /**
     * Builds a key from the event type and its asset or post id
     */
    final String buildEventKey() {
        // An event whose type was rejected has no key.
        if (this.eventType == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(this.eventType);
        stringBuilder.append("#");
        // Only view_asset and view_post get a key; every other type returns null. A view_post with
        // post_id "42" yields "view_post#42". view_asset prefers asset_id over app_asset_id, and
        // with neither present the key is just "view_asset#".
        switch (this.eventType) {
            case "view_asset":
                if (attributes.containsKey("asset_id")) {
                    stringBuilder.append(attributes.get("asset_id"));
                } else if (attributes.containsKey("app_asset_id")) {
                    stringBuilder.append(attributes.get("app_asset_id"));
                }
                break;
            case "view_post":
                if (attributes.containsKey("post_id")) {
                    stringBuilder.append(attributes.get("post_id"));
                }
                break;
            default:
                return null;
        }
        return stringBuilder.toString();
    }

    /**
     * Rebuilds a string from the static table. The character count is length plus keyShift, or,
     * when that sum is -1, it is read from the table. The first character is iKey plus charOffset.
     * Each following character adds the table entry plus initializationVector, XORed with key, to
     * the previous one, walking the table backward. byteData is read when it is non-null,
     * otherwise shortData.
     */
    private static String decryptString(byte key, short initializationVector, int keysum, int length, int iKey) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = length + keyShift;
        // a count of -1 means the length is stored in the data table
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (byteData != null) {
                // The table entry plus keyShift is narrowed to the table's element width before it
                // becomes the count.
                count = (byte) (byteData[keyOffset + keysum] + keyShift);
            } else {
                count = (short) (shortData[keyOffset + keysum] + keyShift);
            }
        }
        // A count of zero or below yields an empty string.
        if (count > 0) {
            // Starts at the last of the count-1 entries the loop reads. The extra step used when
            // the length came from the table makes the walk stop just after that length slot, so
            // it is never read as a character.
            int index = keysum + count - 2 + keyOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (iKey + charOffset);
            stringBuilder.append(c);
            int i = 1;
            while (i < count) {
                short delta;
                if (byteData != null) {
                    delta = (byte) (byteData[index] + initializationVector);
                } else {
                    delta = (short) (shortData[index] + initializationVector);
                }
                index--;
                // The sum wraps within char's 16-bit range, so characters are built by modular
                // arithmetic on the previous one.
                c += delta ^ key;
                stringBuilder.append(c);
                i++;
            }
        }
        return stringBuilder.toString();
    }
}
