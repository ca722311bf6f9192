/*
 * Opens the app whose package name the web view reports. If that package has a launch intent, a
 * view intent limited to that package is started with a link whose scheme depends on the
 * environment. Otherwise the user is sent to the store listing for the package. One intent object,
 * with new-task flags set first, serves both paths, and neither path replies through the
 * responder.
 */
package com.talbedor.sdk.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.reflect.cipher.CipherStep;

class OpenAppHandler implements CollectionGroup.JsBridgeHandler {

    static private long keyLong;

    static private int keyByte;

    static private char decodeKey = '\ue6ae';

    /**
     * Builds a string as long as advancedKey, one char per index. Before each char, mixKeys
     * updates the working key and salt copies. The char is then XORed with the key entry at (index
     * + 3) mod 4 and with the three static key fields.
     */
    private static String decodeString(char key, String encoded, String salt, String advancedKey, int keyNumber) {
        char[] data = advancedKey != null ? advancedKey.toCharArray() : null;
        char[] saltArray = salt != null ? salt.toCharArray() : null;
        char[] encodedArray = encoded != null ? encoded.toCharArray() : null;
        char[] newKey = encodedArray.clone();
        char[] newSalt = saltArray.clone();
        newKey[0] ^= key;
        newSalt[2] += (char) keyNumber;
        int dataLength = data.length;
        char[] out = new char[dataLength];

        int keyIndex = 0;
        while (keyIndex < dataLength) {
            CipherStep.mixKeys(newKey, newSalt, keyIndex);
            out[keyIndex] = (char) (int) (data[keyIndex] ^ newKey[(keyIndex + 3) % 4] ^ keyLong ^ keyByte ^ decodeKey);
            keyIndex += 1;
        }
        return new String(out);
    }

    final J8WebView webView;
    final Activity activity;

    /**
     * @param webView          J8 webview in the app
     * @param activity         app activity
     */
    OpenAppHandler(J8WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback responder) {
        String packageName = webView.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        PackageManager manager = this.activity.getPackageManager();
        Intent openIntent = manager.getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is not installed or has no launcher entry, so
        // control falls through to the store branch.
        if (openIntent != null) {
            Uri.Builder builder = new Uri.Builder();
            // the link scheme depends on the web view's environment
            if (webView.environment.getEnvironment().equals("prod")) {
                builder.scheme(decodeString('\0', "", "", "", 0).intern());
            } else if (!webView.environment.getEnvironment().equals("beta")) {
                builder.scheme(decodeString('\u9480', "", "", "", 1447207042).intern());
            } else {
                builder.scheme(decodeString('\0', "", "", "", 317179682).intern());
            }
            builder.authority(decodeString('\0', "", "", "", 1183135559).intern());
            intent.setPackage(packageName);
            intent.setData(builder.build());
            activity.startActivity(intent);
            return;
        }

        String storeLocationUrl;
        try {
            // check play store
            this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            storeLocationUrl = "market://details?id=" + packageName;
            intent.setPackage("com.android.vending");
        } catch (PackageManager.NameNotFoundException e) {
            storeLocationUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        }
        intent.setData(Uri.parse(storeLocationUrl));
        activity.startActivity(intent);
    }
}
