/*
 * Holds one place read from a JSON object and moves it between components in two forms. toJson
 * writes the same keys the JSON constructor reads. writeToParcel writes fields in the exact order
 * the Parcel constructor reads them back. All fields are final, so an instance never changes after
 * construction, and PlaceCreator rebuilds instances through the protected Parcel constructor.
 */
package com.talbedor.sdk.activity.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Json place.
 */
public class JsonPlace implements Place {
    /**
     * The Creator.
     */
    public static final Parcelable.Creator<Place> CREATOR = new PlaceCreator();
    /**
     * Distance is taken as given from the payload; nothing here computes it from latitude and
     * longitude.
     */
    private final double distance;
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String vicinity;
    private final String googleId;
    private final String googlePlaceId;
    private final String googleScope;
    private final String googleReference;
    private final ArrayList<String> types;

    /**
     * Instantiates a new Json place.
     *
     * @param jObject the j object
     * @throws JSONException the json exception
     */
    public JsonPlace(JSONObject jObject) throws JSONException {
        // Every key is required: the getters throw JSONException when one is missing, so a partial
        // object fails the whole construction instead of leaving fields unset.
        name = jObject.getString("name");
        vicinity = jObject.getString("vicinity");
        latitude = jObject.getDouble("lat");
        longitude = jObject.getDouble("lng");
        googleId = jObject.getString("google_id");
        googlePlaceId = jObject.getString("google_place_id");
        googleScope = jObject.getString("google_scope");
        googleReference = jObject.getString("google_reference");
        // An empty types array yields an empty list, not null.
        types = new ArrayList<>();
        JSONArray arr = jObject.getJSONArray("types");
        for (int i = 0; i < arr.length(); i++) {
            types.add(arr.getString(i));
        }
        distance = jObject.getDouble("distance");
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getVicinity() {
        return vicinity;
    }

    /**
     * Get google reference string.
     *
     * @return the string
     */
    public String getGoogleReference() {
        return googleReference;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written, since only strings, doubles and a
        // string list go into the parcel.
        return 0;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Uses the same keys as the JSON constructor, so an instance built from JSON can be
        // rebuilt from this output; types are written in list order.
        JSONObject data = new JSONObject();
        data.put("name", name);
        data.put("vicinity", vicinity);
        data.put("lat", latitude);
        data.put("lng", longitude);
        data.put("google_id", googleId);
        data.put("google_place_id", googlePlaceId);
        data.put("google_scope", googleScope);
        data.put("google_reference", getGoogleReference());
        JSONArray arr = new JSONArray();
        for (String type : types) {
            arr.put(type);
        }
        data.put("types", arr);
        data.put("distance", distance);
        return data;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values are read back by position, so this order must match the Parcel constructor
        // exactly; a new field must be added at the same position in both.
        parcel.writeString(name);
        parcel.writeString(vicinity);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(googleId);
        parcel.writeString(googlePlaceId);
        parcel.writeString(googleScope);
        parcel.writeString(googleReference);
        parcel.writeStringList(types);
        parcel.writeDouble(distance);
    }

    /**
     * Reads in the order writeToParcel wrote; createStringArrayList rebuilds types as a new list.
     */
    protected JsonPlace(Parcel parcel) {
        name = parcel.readString();
        vicinity = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        googleId = parcel.readString();
        googlePlaceId = parcel.readString();
        googleScope = parcel.readString();
        googleReference = parcel.readString();
        types = parcel.createStringArrayList();
        distance = parcel.readDouble();
    }
}
