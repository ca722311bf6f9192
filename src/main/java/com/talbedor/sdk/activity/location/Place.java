/*
 * A read-only view of a place that can travel both as a Parcel and as JSON.
 */
package com.talbedor.sdk.activity.location;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public interface Place extends Parcelable {
    String getName();

    double getLatitude();

    double getLongitude();

    double getDistance();

    String getVicinity();

    JSONObject toJson() throws JSONException;
}
