/*
 * Opens a link the page asks for, reading the URL from a key whose name decodeString builds. Links
 * starting with http go to an external app unless their host contains a second decoded string.
 * Other links open in J8WebViewActivity when no listener is set, or are passed to the listener.
 */
package com.talbedor.sdk.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talbedor.sdk.activity.J8WebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class UrlBridgeHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;

    final Activity activity;

    UrlBridgeHandler(J8WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback successCallback) {
        try {
            JSONObject json = new JSONObject(params);
            // Both lookups decode the same arguments, so they name the same key.
            if ((json.has(decodeString((short)42, -114, -181668280, 69870348, ((byte)0)).intern()) ? false : true) == false) {
                String url = json.getString(decodeString((short)42, -114, -181668280, 69870348, ((byte)0)).intern());
                // The prefix test also accepts https and any other string starting with those four
                // letters.
                if ((url.startsWith("http") ? false : true) == false) {
                    // http(s) links open in an external app unless the host matches
                    try {
                        if (new URL(url).getHost().contains(decodeString((short)-53, -110, -181668291, 69870350, ((byte)0)).intern())) {
                            // A matching host ends the call with no action and no reply.
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        // resolveActivity returns null when no app handles the link; skipping
                        // startActivity then avoids ActivityNotFoundException.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    } catch (MalformedURLException urlError) {
                        urlError.printStackTrace();
                    }
                    return;
                }
                // Without a listener the handler opens its own screen; with one it passes along
                // the whole params string rather than just the URL.
                if ((webView.getListener() == null) ? true : false) {
                    try {
                        if ((json.has("title") ? false : true) == false) {
                            J8WebViewActivity.launchWithTitle(activity, "", url, json.getString("title"));
                        } else {
                            J8WebViewActivity.openPage(activity, "", url);
                        }
                    } catch (JSONException jsonError) {
                        jsonError.printStackTrace();
                    }
                } else {
                    webView.getListener().showMessage(params);
                }
            }
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }
    }

    /**
     * Builds a string from the static tables. The length is lengthSeed plus keyB, or, when that
     * sum is -1, the table entry at keyA plus offset plus keyB. The first char is charSeed plus
     * keyC. Each later char adds a table value plus shift, XORed with xorKey, to the previous
     * char. The byte table is used when non-null, otherwise the short table.
     */
    private static String decodeString(short shift, int lengthSeed, int charSeed, int offset, byte xorKey) {
        StringBuilder builder = new StringBuilder();
        int length = lengthSeed + keyB;
        // A length of -1 means the real length is kept in the table
        boolean storedLength = length == -1;
        if (storedLength) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                length = (byte) (bytes[keyA + offset] + keyB);
            } else {
                length = (short) (encodedShorts[keyA + offset] + keyB);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Reading starts at the end of the run and moves backwards; the added 1 skips the
            // entry that holds a stored length.
            int index = offset + length - 2 + keyA + (storedLength ? 1 : 0);
            char c = (char) (charSeed + keyC);
            builder.append(c);
            for (int position = 1; position < length; position++) {
                short step;
                if (encodedBytes == null) {
                    step = (short) (encodedShorts[index] + shift);
                } else {
                    step = (byte) (encodedBytes[index] + shift);
                }
                index--;
                c += step ^ xorKey;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private static short[] encodedShorts;

    private static byte[] encodedBytes = new byte[]{-48, -45, 59, 112, 43, -7, 68, 48, 0, 0};

    private static int keyA = -69870348;

    private static int keyB = 117;

    private static int keyC = 181668397;

}
