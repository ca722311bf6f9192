/*
 * Wraps a subscription JSON object. It keeps the raw object for toJsonString, a SubscriptionInfo
 * parsed from it, and the integer jets.balance, which is null when there is no "jets" key.
 */
package app.parcel;

import app.fetch.uri.EventChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionData {
    final JSONObject json;
    final Integer balance;
    final SubscriptionInfo subscription;

    public SubscriptionData(JSONObject jsonObject) throws JSONException {
        json = jsonObject;
        if(json != null) {
            subscription = new SubscriptionInfo(jsonObject);
        } else {
            subscription = null;
        }

        if(json.has("jets")) {
            JSONObject jets = json.getJSONObject("jets");
            // getInt throws JSONException when "jets" has no numeric balance, so a "jets" object
            // that is present but incomplete makes construction fail.
            balance = jets.getInt("balance");
        } else {
            balance = null;
        }
    }

    public final EventChannel<SubscriptionInfo> getAccount() {
        return EventChannel.of(subscription);
    }

    public final String toJsonString() {
        return json.toString();
    }
}
