/*
 * Replies to a location request with the listener's current location, or with success false and no
 * coordinates when the listener returns none. Nothing is sent when the web view has no listener,
 * so the page's callback then never fires.
 */
package com.talbedor.sdk.widget.webview;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

class LocationHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    LocationHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback responder) {
        if (J8WebView.getListener(webView) != null) {
            Location location = J8WebView.getListener(webView).getLocation();

            boolean success = location != null ? true : false;
            JSONObject data = new JSONObject();
            try {
                data.put("success", success);
                // Coordinates are added only when a location exists, so the page must check
                // "success" before reading "coordinates".
                if (location != null) {
                    JSONObject coords = new JSONObject();
                    coords.put("latitude", location.getLatitude());
                    coords.put("longitude", location.getLongitude());

                    data.put("coordinates", coords);
                }
                responder.respond(data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
