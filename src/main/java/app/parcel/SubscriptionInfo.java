/*
 * Parses a subscription JSON object into an optional jet_account reader and three UTC dates read
 * from the "jets" object. A missing key or an unparseable date string leaves its field null
 * instead of failing. A JSONException, such as "jets" not being an object, still propagates.
 */
package app.parcel;

import app.api.client.DateUtil;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionInfo {
    final ShareContentJsonReader jetAccount;
     /**
      * These dates stay unassigned, and so null, when the JSON has no "jets" object, because only
      * that branch sets them.
      */
     Date expirationStartsAt;
     Date expirationEndsAt;
     Date expirationNow;

    public SubscriptionInfo(JSONObject jsonObject) throws JSONException {
        // If jet_account is present it must be a JSON object, because getJSONObject throws
        // otherwise.
        if (jsonObject.has("jet_account")) {
            this.jetAccount = new ShareContentJsonReader(jsonObject.getJSONObject("jet_account"));
        } else {
            jetAccount = null;
        }

        if(jsonObject.has("jets")) {
            JSONObject jets = jsonObject.getJSONObject("jets");
            if (jets.has("expiration_iso_now")) {
                Date expirationIsoNow;
                // A ParseException from DateUtil.parseUtc is caught here, so one bad date stops
                // neither the other dates nor the constructor.
                try {
                    expirationIsoNow = DateUtil.parseUtc(jets.getString("expiration_iso_now"));
                } catch (ParseException ex) {
                    expirationIsoNow = null;
                }
                this.expirationNow = expirationIsoNow;
            } else {
                this.expirationNow = null;
            }
            if (jets.has("expiration_iso_ends_at")) {
                Date expirationIsoEndsAt;
                try {
                    expirationIsoEndsAt = DateUtil.parseUtc(jets.getString("expiration_iso_ends_at"));
                } catch (ParseException ex) {
                    expirationIsoEndsAt = null;
                }
                this.expirationEndsAt = expirationIsoEndsAt;
            } else {
                this.expirationEndsAt = null;
            }
            if (jets.has("expiration_iso_starts_at")) {
                Date expirationIsoStartsAt;
                try {
                    expirationIsoStartsAt = DateUtil.parseUtc(jets.getString("expiration_iso_starts_at"));
                } catch (ParseException ex) {
                    expirationIsoStartsAt = null;
                }
                this.expirationStartsAt = expirationIsoStartsAt;
            } else {
                this.expirationStartsAt = null;
            }
        }
    }

    public ShareContentJsonReader getJetAccount() {
        return jetAccount;
    }
}
