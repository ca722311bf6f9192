/*
 * Provides a WebView that sets up storage, caching and its layer type on construction, and
 * attaches extra request headers taken from the injected client's signed request. All loads go
 * through loadUrl(url, headers). When the merged headers hold an X-Signature entry, the URL is
 * fetched with those headers. Otherwise a page bundled in the assets is read through a decrypting
 * stream, its "$url" marker is replaced and the result is loaded as HTML. registerBridge maps
 * JavaScript message names to handlers that report to a WebViewListener, and the view registers
 * with the MessageDispatcher singleton only while attached to a window.
 */
package com.talbedor.sdk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.api.client.Logger;
import app.reflect.BlockCipher;
import app.reflect.ByteCipher;
import app.reflect.CipherInputStream;
import app.reflect.KeySchedule;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CollectionGroup.JsBridgeHandler through handle(), and registerBridge passes this
 * instance to the CollectionGroup constructor in two argument positions.
 */
public final class J8WebView extends WebView implements CollectionGroup.JsBridgeHandler {

    /**
     * Eighteen ints set by initKeyTable; decodeIntString clones the table on each call before
     * handing it to BlockCipher.process, so decoding never changes this shared copy.
     */
    private static int[] keyTable;
    /**
     * Source bytes for decodeByteString; loadAssetPage also reads it at fixed indices 4, 8, 13 and
     * 14 to build that method's arguments.
     */
    private static byte[] encodedBytes;
    /**
     * Set to 71 by initByteTable; loadAssetPage masks it with 11, giving 71 & 11 = 3.
     */
    private static int keyOffset;
    // Counters that drive the opaque branch checks below.
    static int stateCounter = 1;
    /**
     * Passed with keyLong to ByteCipher.scramble in wrapDecryptStream, together with a clone of
     * the asset key.
     */
    private static byte keyByte;
    private static long keyLong;
    static int stateIndex;

    static {
        // Both tables must be filled before decodeByteString or decodeIntString runs, because
        // those methods read the static arrays directly.
        initByteTable();
        initKeyTable();
        keyByte = -8;
        keyLong = 6407478163139328051L;
        stateIndex = (stateCounter + 13) % 128;
    }

    /**
     * Callbacks that this view and its bridge handlers use to drive the host UI; every call made
     * on it in this class first checks that the listener is not null.
     */
    public interface WebViewListener {
        void showMessage(String message);
        void showTitle(String title);
        Location getLocation();
        void showSearch();
        void onPop();
        void onRootReached();
        void onMenu();
        boolean isSearchVisible();
        void onClose();
        void showLoading(String message);
        void hideLoading();
        void showAlert(String message);
    }

    /**
     * Stays null until setListener is called; it is package-private, and the static
     * getListener(J8WebView) also exposes it to handlers in the same package.
     */
    WebViewListener listener;
    /**
     * Replaced in initSettings by a copy of the signed headers; loadUrl(url, headers) merges
     * caller headers into it and never removes them, so headers from one load carry into later
     * ones.
     */
    private Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Read in initSettings right after Jet8Client.getClient().inject(this), so that call has to
     * fill it before any constructor finishes.
     */
    ApiClient appConfig;
    private CollectionGroup bridge;
    /**
     * Read only by getPackageName, where its getEnvironment() string selects one of three decoded
     * results.
     */
    ApiConfig environment;

    public J8WebView(Context context) {
        super(context);
        initSettings();
    }

    public J8WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public J8WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    /**
     * Selects a string by environment: "prod" takes the last branch, "beta" the middle one and any
     * other value the first, and each result is decoded from its own int array and interned. As a
     * worked case, the "beta" array has 18 ints, which decode to 36 chars of which 34 are kept.
     */
    final String getPackageName() {
        stateIndex = (stateCounter + 79) % 128;
        if (!this.environment.getEnvironment().equals("prod")) {
            if (!this.environment.getEnvironment().equals("beta")) {
                String result = decodeIntString(new int[]{-1679691112, 733003040, -466083708, -852299144, -209990717, -130261669, -2088301939, -1211097475, -1044056336, 1348471108, -283220910, -267565499, 1955874319, -558280311}, 28).intern();
                stateCounter = (stateIndex + 63) % 128;
                if (stateCounter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            stateIndex = (stateCounter + 31) % 128;
            String result = decodeIntString(new int[]{-1679691112, 733003040, -466083708, -852299144, -209990717, -130261669, -2088301939, -1211097475, -1044056336, 1348471108, 1643583529, 998967151, 1293427058, -632955784, -322632730, 147623861, -1044649639, 773845051}, 34).intern();
            stateIndex = (stateCounter + 29) % 128;
            if (stateIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }
        int counter = stateIndex + 71;
        stateCounter = counter % 128;
        // The production array holds 12 ints, which decode to 24 chars, and the length argument
        // keeps the first 22.
        String result = decodeIntString(new int[]{-1679691112, 733003040, -466083708, -852299144, -209990717, -130261669, -2088301939, -1211097475, -1044056336, 1348471108, 1402167168, -767513839}, 22).intern();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        stateIndex = (stateCounter + 5) % 128;
        if (stateIndex % 2 != 0) {
            ((J8WebView) null).superHashCode();
        }
        return result;
    }

    /**
     * Sends single-argument loads through the two-argument override, passing extraHeaders itself
     * as the extra map, so the putAll there merges the map into itself and changes nothing.
     */
    @Override
    public final void loadUrl(String url) {
        stateCounter = (stateIndex + 85) % 128;
        loadUrl(url, extraHeaders);
        stateCounter = (stateIndex + 59) % 128;
    }

    /**
     * Registers after the superclass attach; onDetachedFromWindow unregisters before the
     * superclass detach, so registration covers exactly the attached period.
     */
    @Override
    protected final void onAttachedToWindow() {
        stateCounter = (stateIndex + 51) % 128;
        super.onAttachedToWindow();
        MessageDispatcher.getInstance().register(this);
        stateIndex = (stateCounter + 85) % 128;
        if (stateIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        stateIndex = (stateCounter + 121) % 128;
        MessageDispatcher.getInstance().unregister(this);
        super.onDetachedFromWindow();
        stateCounter = (stateIndex + 85) % 128;
    }

    /**
     * Allocates the 18-entry table that decodeIntString clones.
     */
    static void initKeyTable() {
        // placeholder for the string key table
        keyTable = new int[18];
    }

    /**
     * Fills the 47-byte table and sets the offset that loadAssetPage reads.
     */
    private static void initByteTable() {
        encodedBytes = new byte[]{27, -110, -104, 26, 14, -9, 15, -2, -5, -4, -53, 54, 13, 0, 7, -14, 10, 7, -69, 69, -12, 15, -68, 20, 51, 1, -13, 16, -38, 21, 14, -12, 7, -1, 14, 2, -10, 10, 14, 1, -2, 4, -67, 59, 13, -6, 0};
        keyOffset = 71;
    }

    /**
     * Casting to the generic type T lets a checked Throwable escape a method that declares none.
     * The RuntimeException return type lets callers write throw sneakyThrow(t), although the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    final WebViewListener getListener() {
        return listener;
    }

    /**
     * Static accessor for code that holds the view but not its listener field.
     */
    static WebViewListener getListener(J8WebView view) {
        return view.listener;
    }

    public final void setListener(WebViewListener listener) {
        stateCounter = (stateIndex + 37) % 128;
        this.listener = listener;
        stateCounter = (stateIndex + 37) % 128;
    }

    /**
     * Runs from every constructor, so header and WebSettings setup happens before any load.
     */
    private void initSettings() {
        Jet8Client.getClient().inject(this);
        ApiClient jet8Config = this.appConfig;
        String appId = jet8Config.getAppId();
        // The HashMap constructor copies the signed headers, so later putAll calls in loadUrl
        // never write into the map that signRequest returned.
        this.extraHeaders = new HashMap<>(this.appConfig.signRequest(""));
        // Renames the header: X-App-Id is removed and X-App is added with the value from
        // getAppId().
        this.extraHeaders.remove("X-App-Id");
        this.extraHeaders.put("X-App", appId);
        File jet8Path = getContext().getExternalFilesDir("jet8");
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String cachePath = jet8Path + "/cache";
        settings.setAppCachePath(cachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Only devices below API 19 also get an explicit database path in the same "jet8" external
        // directory.
        if (Build.VERSION.SDK_INT < 19) {
            String databasePath = jet8Path + "/database/";
            settings.setDatabasePath(databasePath);
            stateIndex = (stateCounter + 89) % 128;
            if (stateIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // The char comparison is true exactly when SDK_INT < 19; those devices render in software,
        // while newer ones use a hardware layer.
        if ((Build.VERSION.SDK_INT >= 19 ? (char) 0 : (char) 1) == 1) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            stateIndex = (stateCounter + 51) % 128;
            if (stateIndex % 2 == 0) {
                return;
            }
            int i2 = 96 / 0;
            return;
        }
        stateCounter = (stateIndex + 63) % 128;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        stateIndex = (stateCounter + 59) % 128;
    }

    /**
     * Must run before sendKeyValue, sendJson or sendJsonString, which all use bridge, and bridge
     * stays null until this call. Calling it again replaces the bridge along with all of its
     * registrations.
     */
    public final void registerBridge(Activity activity) {
        this.bridge = new CollectionGroup(activity, this, this);
        this.bridge.register("coords", new LocationHandler(this));
        this.bridge.register("openCamera", new CameraBridgeHandler(this, activity));
        this.bridge.register("openPublish", new ShareBridgeHandler(this, activity));
        this.bridge.register("title", new TitleBridgeHandler(this));
        this.bridge.register("navigate", new UrlBridgeHandler(this, activity));
        this.bridge.register("close", new CloseBridgeHandler(this));
        this.bridge.register("pop", new WebViewRefreshHandler(this));
        // Inline handlers do nothing when no listener is set, and they ignore the callback except
        // for "isMenu".
        this.bridge.register("popToRoot", (data, callback) -> { if (listener != null) listener.showMessage(data); });
        this.bridge.register("hideNavigationItems", (data, callback) -> { if (listener != null) listener.onMenu(); });
        this.bridge.register("openShop", new WebViewCloseHandler(this));
        this.bridge.register("isSearch", new WebViewBackHandler(this));
        this.bridge.register("isRoot", new IsRootHandler(this));
        // Builds the reply by string concatenation; for example, isSearchVisible() returning false
        // yields {"isMenu":false}, and no reply is sent without a listener.
        this.bridge.register("isMenu", (data, callback) -> { if (listener != null) callback.respond("{\"isMenu\":" + listener.isSearchVisible() + "}"); });
        this.bridge.register("broadcast", new MessageHandler(this));
        this.bridge.register("info", new FeaturesHandler(this));
        this.bridge.register("downloadWallet", new OpenAppHandler(this, activity));
        stateIndex = (stateCounter + 113) % 128;
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        stateCounter = (stateIndex + 99) % 128;
        if (stateCounter % 2 == 0) {
            int i = 84 / 0;
        }
        if (this.listener != null) {
            stateIndex = (stateCounter + 59) % 128;
            if (stateIndex % 2 == 0) {
                this.listener.showLoading("Loading...");
            } else {
                this.listener.showLoading("Loading...");
                int i = 49 / 0;
            }
        }
        // A duplicate header name takes the caller's value and overwrites the stored one.
        this.extraHeaders.putAll(additionalHttpHeaders);
        if (!this.extraHeaders.containsKey("X-Signature")) {
            // Without a signature the URL itself is not fetched; it is only substituted into the
            // asset page.
            loadAssetPage(url);
            stateCounter = (stateIndex + 33) % 128;
            return;
        }
        stateIndex = (stateCounter + 13) % 128;
        super.loadUrl(url, extraHeaders);
        stateCounter = (stateIndex + 67) % 128;
        if (stateCounter % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Wraps data as a one-key JSON object, so key "id" with data "7" sends {"id":"7"}. A
     * JSONException is printed and nothing is sent.
     */
    public final void sendKeyValue(String method, String key, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, data);
            this.bridge.send(method, json.toString());
            stateIndex = (stateCounter + 35) % 128;
            if (stateIndex % 2 != 0) {
                ((J8WebView) null).superHashCode();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void sendJson(String method, JSONObject object) {
        stateIndex = (stateCounter + 93) % 128;
        if (stateIndex % 2 != 0) {
            this.bridge.send(method, object.toString());
            ((J8WebView) null).superHashCode();
            return;
        }
        this.bridge.send(method, object.toString());
    }

    /**
     * Parses the string and serializes it again, so invalid JSON is printed and dropped instead of
     * sent, and input such as { "a": 1 } goes out as {"a":1}.
     */
    public final void sendJsonString(String method, String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.bridge.send(method, json.toString());
            stateCounter = (stateIndex + 37) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void handle(String message, CollectionGroup.BridgeCallback callback) {
        String msg;
        int level;
        stateCounter = (stateIndex + 45) % 128;
        if (stateCounter % 2 != 0) {
            msg = "Received message from javascript: " + message;
            level = 4;
        } else {
            msg = "Received message from javascript: " + message;
            level = 3;
        }
        Logger.log(msg, level);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    // Reads the encrypted page from the assets and loads it with "$url" replaced by the given url.
    private void loadAssetPage(String url) {
        // The outer catch passes every Throwable, checked ones included, to sneakyThrow, because
        // this method declares no exceptions.
        try {
            stateCounter = (stateIndex + 1) % 128;
            // Stops any load in progress before the asset page replaces the content.
            stopLoading();
            BufferedReader reader = null;
            try {
                AssetManager assetManager = getContext().getAssets();
                // The length argument is keyOffset & 11 = 3, so decodeByteString returns 3 * 2 + 4
                // = 10 characters.
                String assetPath = decodeByteString((byte) (keyOffset & 11), (byte) encodedBytes[13], (byte) (-encodedBytes[8]));
                stateCounter = (stateIndex + 15) % 128;
                InputStream inputStream;
                try {
                    Object[] args = {assetPath};
                    // Opens the asset by reflection: the class and method names are decoded at run
                    // time, and the method is looked up with a single String parameter and invoked
                    // on the AssetManager.
                    Class<?> assetManagerClass = Class.forName(decodeByteString((byte) encodedBytes[4], (byte) 34, (byte) encodedBytes[14]));
                    byte nameSeed = (byte) encodedBytes[13];
                    String methodName = decodeByteString(nameSeed, (byte) (nameSeed + 3), (byte) encodedBytes[13]);
                    Class<?>[] paramTypes = {String.class};
                    Method method = assetManagerClass.getMethod(methodName, paramTypes);
                    inputStream = (InputStream) method.invoke(assetManager, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Discards the first 5 bytes before decryption; the same count 5 is also passed to
                // wrapDecryptStream as skipBytes.
                inputStream.skip(5L);
                // placeholder for the asset key
                byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                InputStream decryptedStream = wrapDecryptStream(inputStream, keyBytes, 5, 1670199000);
                reader = new BufferedReader(new InputStreamReader(decryptedStream));
                StringBuilder stringBuilder = new StringBuilder();
                stateCounter = (stateIndex + 61) % 128;
                // readLine strips line terminators and the lines are appended without separators,
                // so the page arrives as a single line.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    stateCounter = (stateIndex + 59) % 128;
                    if (stateCounter % 2 == 0) {
                        stringBuilder.append(line);
                        ((J8WebView) null).superHashCode();
                        continue;
                    }
                    stringBuilder.append(line);
                }
                String pageHtml = stringBuilder.toString();
                stateCounter = (stateIndex + 15) % 128;
                stateIndex = (stateCounter + 69) % 128;
                // String.replace substitutes every occurrence; for example, with url "page?id=1"
                // each "$url" in the page becomes page?id=1.
                String page = pageHtml.replace("$url", url);
                this.loadData(page, "text/html", null);
                try {
                    reader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    return;
                }
                stateIndex = (stateCounter + 9) % 128;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                        return;
                    }
                    stateIndex = (stateCounter + 89) % 128;
                    if (stateIndex % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                stateCounter = (stateIndex + 43) % 128;
            } catch (Throwable th) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                        throw th;
                    }
                    stateCounter = (stateIndex + 41) % 128;
                    if (stateCounter % 2 == 0) {
                        ((J8WebView) null).superHashCode();
                    }
                }
                stateIndex = (stateCounter + 81) % 128;
                throw th;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Scrambles a clone of keyBytes with keyByte and keyLong, so the caller's array stays
     * unchanged. It then expands keySeed through KeySchedule.expand and wraps the input in a
     * CipherInputStream that also receives skipBytes.
     */
    private InputStream wrapDecryptStream(InputStream in, byte[] keyBytes, int skipBytes, int keySeed) {
        byte[] key = keyBytes.clone();
        ByteCipher.scramble(key, keyByte, keyLong);
        int expandedKey = keySeed;
        InputStream result = new CipherInputStream(in, skipBytes, key, KeySchedule.expand(expandedKey));
        stateIndex = (stateCounter + 65) % 128;
        if (stateIndex % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    // Decodes a string packed two chars per int, using the key table.
    private static String decodeIntString(int[] data, int length) {
        stateIndex = (stateCounter + 1) % 128;
        char[] inputBuf = new char[4];
        char[] resultBuf = new char[data.length << 1];
        int[] tableCopy = keyTable.clone();
        stateCounter = (stateIndex + 51) % 128;
        int pos = 0;
        while (pos < data.length) {
            int index = pos + 1;
            stateIndex = (stateCounter + 3) % 128;
            int value1 = data[pos];
            int value2 = data[index];
            inputBuf[0] = (char) (value1 >> 16);
            inputBuf[1] = (char) value1;
            inputBuf[2] = (char) (value2 >> 16);
            inputBuf[3] = (char) value2;
            BlockCipher.process(inputBuf, tableCopy, false);
            int outIdx = pos << 1;
            resultBuf[outIdx] = inputBuf[0];
            resultBuf[outIdx + 1] = inputBuf[1];
            resultBuf[outIdx + 2] = inputBuf[2];
            resultBuf[outIdx + 3] = inputBuf[3];
            pos += 2;
        }
        return new String(resultBuf, 0, length);
    }

    // Decodes a string from the encoded byte table.
    private static String decodeByteString(byte length, int offset, byte multiplier) {
        int delta = 37 - offset;
        int magic = 111 - multiplier * 2;
        byte[] src = encodedBytes;
        int resultLen = length * 2 + 4;
        byte[] resultBuf = new byte[resultLen];
        int resultEnd = resultLen - 1;
        int idx = 0;
        if (src == null) {
            magic = magic + delta - 1;
        }
        while (true) {
            resultBuf[idx] = (byte) magic;
            if (idx == resultEnd) {
                return new String(resultBuf, 0);
            }
            delta++;
            magic = magic + src[delta] - 1;
            idx++;
        }
    }

    /**
     * Gives access to the hashCode inherited from the WebView superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
