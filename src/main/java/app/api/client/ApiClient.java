/*
 * Builds the HTTP headers an Android SDK client sends to its API. The constructor reads device,
 * locale, carrier and app-version details once, then calls initialize, which loads the current
 * user from the session and fills the shared base header map. signRequest (and getHeaders, which
 * signs an empty body) adds an X-Signature header only while an access token is present. That
 * header holds a timestamp and an HMAC of the body, AES-encrypted with a key made from the secret
 * plus the access token.
 */
package app.api.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.Key;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

// scrambleState stays even and scrambleSeed stays odd, so the branches that fail the parity checks are never taken.
public class ApiClient {
    private static int scrambleState = 0;
    private static int scrambleSeed = 1;
    /**
     * Read only by refreshSession, which takes the current user id and access token from it.
     */
    private final AssetGroup session;
    private final String appId;
    /**
     * Prefixed to the access token to form both the HMAC key in signRequest and the AES key in
     * createKey.
     */
    private final String secret;
    /**
     * Pattern "Z" yields a numeric offset with no colon, such as +0100. formatTimestamp resets its
     * zone before every use.
     */
    private final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    /**
     * Base headers, rebuilt in place by buildHeaders. signRequest copies this map when a token
     * exists but returns this same instance when none does.
     */
    private final Map<String, String> headers = new HashMap();
    private String timeZone;
    private String locale;
    private String language;
    private String userId;
    private String accessToken;
    private String manufacturer;
    private String deviceModel;
    private String carrierMcc;
    private String carrierMnc;
    private String userAgent;
    private String platform;
    private String platformVersion;
    private String appVersion;
    private String sdkVersion;

    /**
     * Every field below must be set before initialize runs, because buildHeaders copies them into
     * the header map.
     */
    ApiClient(Context context, AssetGroup prefs, String appID, String secretKey) {
        this.session = prefs;
        this.appId = appID;
        this.secret = secretKey;
        this.timeZone = TimeZone.getDefault().getID();
        this.locale = Resources.getSystem().getConfiguration().locale.toString();
        this.language = Locale.getDefault().getLanguage();
        this.manufacturer = Build.MANUFACTURER;
        this.deviceModel = Build.MODEL;
        // Prefixes the manufacturer unless the model already starts with it, so manufacturer
        // "Acme" and model "X1" give "Acme X1", while model "Acme X1" stays as is.
        if (!this.deviceModel.startsWith(this.manufacturer)) {
            this.deviceModel = this.manufacturer + " " + this.deviceModel;
        }
        // The operator string is MCC plus MNC, split after the third character: "12345" gives MCC
        // "123" and MNC "45". An empty or null value falls back to "0" for both.
        String carrier = ((TelephonyManager) context.getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE)).getNetworkOperator();
        try {
            if (carrier != null && !carrier.isEmpty() && !carrier.equalsIgnoreCase("")) {
                this.carrierMcc = carrier.substring(0, 3);
                this.carrierMnc = carrier.substring(3);
            } else {
                this.carrierMcc = "0";
                this.carrierMnc = "0";
            }
        } catch (NumberFormatException e) {
            this.carrierMcc = "0";
            this.carrierMnc = "0";
        }

        String version = "2.7.2";
        // 45 is the character '-', so a suffix such as "2.7.2-rc" is cut to "2.7.2". The current
        // constant has none, so it is unchanged.
        int index = version.indexOf(45);
        if (index >= 0) {
            version = version.substring(0, index);
        }

        this.userAgent = "android-sdk/" + version;
        this.platform = "android";
        this.platformVersion = Build.VERSION.RELEASE;
        this.sdkVersion = version;

        // If the package lookup fails, appVersion stays null and X-App-Version is put with a null
        // value.
        try {
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            this.appVersion = null;
        }

        // Runs last, after all device fields exist, so the first header build sees them.
        this.initialize();
    }

    /**
     * Signs an empty body, so the HMAC covers only the secret-plus-token key and an empty message.
     */
    public Map<String, String> getHeaders() {
        scrambleState = (scrambleSeed + 15) % 128;
        Map<String, String> signature;
        if (scrambleState % 2 != 0) {
            signature = signRequest("");
            int trap = 57 / 0;
        } else {
            signature = signRequest("");
        }
        scrambleSeed = (scrambleState + 109) % 128;
        if (scrambleSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return signature;
    }

    /**
     * refreshSession must come first, because buildHeaders decides from userId whether to add
     * X-User. Calling this again picks up a changed login.
     */
    public void initialize() {
        scrambleSeed = (scrambleState + 29) % 128;
        refreshSession();
        buildHeaders();
        scrambleSeed = (scrambleState + 109 - 1 - 1) % 128;
    }

    /**
     * Without a token it returns the base map unsigned. With one it builds JSON {date, hash},
     * encrypts it, and returns a copy of the base headers with X-Signature added.
     */
    public Map<String, String> signRequest(String body) {
        scrambleSeed = (scrambleState + 90 - 1) % 128;
        if (this.accessToken != null) {
            // The same concatenation is used as the AES key in createKey, so both depend on the
            // token read by the last refreshSession.
            String inputKey = this.secret + this.accessToken;
            JSONObject signature = new JSONObject();

            try {
                signature.put("date", this.formatTimestamp());
                signature.put("hash", this.hmacSha256Hex(inputKey, body));
                scrambleSeed = (scrambleState + 103) % 128;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Element 0 is the Base64 ciphertext and element 1 the Base64 IV.
            String[] encryptedSignature = this.encryptPayload(signature.toString());
            // Copied so that adding X-Signature does not leak into the shared base map used by
            // later unsigned calls.
            Map<String, String> headers = new LinkedHashMap(this.headers);

            JSONObject body1 = new JSONObject();
            try {
                body1.put("", encryptedSignature[1]);
                body1.put("payload", encryptedSignature[0]);
                scrambleSeed = (scrambleState + 13) % 128;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The JSON wrapper is encoded with NO_WRAP, so the header value carries no line
            // breaks.
            headers.put("X-Signature", Base64.encodeToString(body1.toString().getBytes(), Base64.NO_WRAP));
            scrambleState = (scrambleSeed + 111) % 128;
            if (scrambleState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return headers;
        } else {
            scrambleState = (scrambleSeed + 71) % 128;
            // The caller receives the live map, so any change it makes alters the headers of all
            // later calls until buildHeaders runs again.
            Map<String, String> header = this.headers;
            scrambleState = (scrambleSeed + 111) % 128;
            if (scrambleState % 2 != 0) {
                int trap = 3 / 0;
            }
            return header;
        }

    }

    public String getAppId() {
        scrambleState = (scrambleSeed + 77) % 128;
        String id;
        if (scrambleState % 2 != 0) {
            id = appId;
            int length = ((Object[]) null).length;
        } else {
            id = appId;
        }
        scrambleSeed = (scrambleState + 123) % 128;
        return id;
    }


    /**
     * Returns lowercase hex of the HMAC-SHA256 of data. Any failure, including key setup, is
     * rethrown as RuntimeException.
     */
    private String hmacSha256Hex(String key, String data) {
        String hex;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            mac.init(keySpec);
            byte[] signature = mac.doFinal(data.getBytes("UTF-8"));
            // BigInteger drops leading zero nibbles, so the loop pads to two hex digits per byte:
            // a 32-byte MAC whose first byte is 0x0A prints 63 digits and gets one "0" prepended
            // to reach 64.
            hex = new BigInteger(1, signature).toString(16);
            while (hex.length() < signature.length * 2) {
                scrambleState = (scrambleSeed + 5) % 128;
                if (scrambleState % 2 != 0) {
                    hex = "0" + hex;
                    int trap = 99 / 0;
                } else {
                    hex = "0" + hex;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        scrambleState = (scrambleSeed + 57) % 128;
        if (scrambleState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return hex;
    }

    /**
     * AES-CBC with PKCS5 padding. Any cipher or key error, such as an invalid key length, is
     * rethrown as RuntimeException from signRequest.
     */
    private String[] encryptPayload(String payload) {
        scrambleSeed = (scrambleState + 91) % 128;
        String[] response;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A new random 16-byte IV is made for each call and sent alongside the ciphertext, so
            // identical payloads encrypt differently.
            IvParameterSpec iv = this.generateIv();
            Key key = this.createKey();
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // getBytes() here uses the platform default charset, unlike the explicit UTF-8 used
            // for the HMAC and the key.
            byte[] ctBytes = cipher.doFinal(payload.getBytes());
            String ctBase64 = Base64.encodeToString(ctBytes, Base64.NO_WRAP);
            String ivString = Base64.encodeToString(iv.getIV(), Base64.NO_WRAP);
            response = new String[]{ctBase64, ivString};
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        scrambleState = (scrambleSeed + 27) % 128;
        if (scrambleState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return response;
    }

    /**
     * With no user, it clears both fields, so signRequest takes its unsigned path and buildHeaders
     * omits X-User.
     */
    private void refreshSession() {
        scrambleSeed = (scrambleState + 101) % 128;
        UserProfile u = this.session.getUser();
        if (u == null) {
            this.userId = null;
            this.accessToken = null;
            scrambleState = (scrambleSeed + 123) % 128;
            return;
        }
        scrambleState = (scrambleSeed + 31) % 128;
        if (scrambleState % 2 == 0) {
            this.userId = u.getUserId();
            this.accessToken = u.getToken();
        } else {
            this.userId = u.getUserId();
            this.accessToken = u.getToken();
            ((ApiClient) null).superHashCode();
        }
    }

    private void buildHeaders() {
        scrambleState = (scrambleSeed + 8 - 1) % 128;
        // Cleared first so that an X-User from a previous login does not survive after a logout.
        this.headers.clear();
        this.headers.put("User-Agent", this.userAgent);
        this.headers.put("Accept", "application/vnd.apivendor.v2+json");
        this.headers.put("Accept-Language", this.language);
        this.headers.put("Content-Type", "application/json");
        this.headers.put("X-Manufacturer", this.manufacturer);
        this.headers.put("X-Device", this.deviceModel);
        this.headers.put("X-Carrier-MCC", this.carrierMcc);
        this.headers.put("X-Carrier-MNC", this.carrierMnc);
        this.headers.put("X-App-Platform", this.platform);
        this.headers.put("X-Platform-Version", this.platformVersion);
        this.headers.put("X-App-Version", this.appVersion);
        this.headers.put("X-Api-Version", this.sdkVersion);
        this.headers.put("X-Language", this.language);
        this.headers.put("X-Locale", this.locale);
        this.headers.put("X-Time-Zone-Name", this.timeZone);
        if (this.userId != null) {
            scrambleState = (scrambleSeed + 79) % 128;
            if (scrambleState % 2 == 0) {
                this.headers.put("X-User", this.userId);
            } else {
                this.headers.put("X-User", this.userId);
                int trap = 18 / 0;
            }
        }

        this.headers.put("X-App-Id", this.appId);
        scrambleState = (scrambleSeed + 1) % 128;
    }

    private String formatTimestamp() {
        // Uses the device zone captured in the constructor, not UTC, so the signed date carries
        // the local offset.
        this.timestampFormat.setTimeZone(TimeZone.getTimeZone(this.timeZone));
        String ret = this.timestampFormat.format(new Date());
        scrambleState = (scrambleSeed + 41) % 128;
        return ret;
    }

    private IvParameterSpec generateIv() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        IvParameterSpec ret = new IvParameterSpec(iv);
        scrambleSeed = (scrambleState + 60 - 1) % 128;
        return ret;
    }

    /**
     * The key bytes are the UTF-8 form of secret + accessToken. Their length must be 16, 24 or 32
     * bytes for AES, or cipher.init throws.
     */
    private Key createKey() {
        String hash = this.secret + this.accessToken;
        SecretKeySpec ret = null;

        try {
            ret = new SecretKeySpec(hash.getBytes("UTF-8"), "AES");
            scrambleState = (scrambleSeed + 91) % 128;
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return ret;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
