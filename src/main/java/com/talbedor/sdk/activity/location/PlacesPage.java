/*
 * Wraps one page of a places response as a JSONObject. The constructor parses the text, turns each
 * entry of the required "places" array into a JsonPlace, and keeps the optional "next_page_token".
 * The getters then read only those two fields, so the object reflects the JSON as it was at
 * construction. Every getter also steps two static counters that all instances share, and those
 * counters never enter a returned value.
 */
package com.talbedor.sdk.activity.location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesPage
extends JSONObject {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    private final List<Place> places = new ArrayList<>();
    /**
     * Null when the response has no "next_page_token" key; it is set once, in the constructor.
     */
    private final String nextPageToken;

    /**
     * Throws JSONException for malformed text, or when "places" is missing or is not an array, so
     * a built page always holds a list, possibly empty.
     */
    public PlacesPage(String json) throws JSONException {
        super(json);
        JSONArray placesArray = this.getJSONArray("places");
        int index = 0;
        while (index < placesArray.length()) {
            this.places.add(new JsonPlace(placesArray.getJSONObject(index)));
            // Adds one on each pass: (i ^ 2) + ((i & 2) << 1) equals i + 2, and then 1 is taken
            // off. For i = 2 that is 0 + 4 - 1 = 3.
            index = (index ^ 2) + ((index & 2) << 1) - 0 - 1;
        }
        this.nextPageToken = this.has("next_page_token") ? this.getString("next_page_token") : null;
    }

    public final String getNextPageToken() {
        int current = pathCounter;
        // Twice the OR minus the XOR is the sum, so step is current + 19; from 0 that gives 19,
        // and the modulo keeps it below 128.
        int step = ((current | 0x13) << 1) - ~-(~current & 0x13 | current & ~0x13) - 1;
        branchCounter = step % 128;
        int parity = step % 2;
        String token = this.nextPageToken;
        int next = branchCounter;
        int left = next & ~0x29 | ~next & 0x29;
        int right = -(-((next & 0x29) << 1));
        int nextStep = ((left | right) << 1) - (right ^ left);
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return token;
    }

    /**
     * Returns the list field itself, not a copy, so entries a caller adds show up in later calls.
     */
    public final List<Place> getPlaces() {
        int step = branchCounter + 94 - 1;
        pathCounter = step % 128;
        List<Place> list;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            list = this.places;
            int length = ((Object[]) null).length;
        } else {
            list = this.places;
        }
        return list;
    }

    /**
     * True only for a non-null token whose text is not "null" in any letter case; a token stored
     * as that text counts as absent.
     */
    public final boolean hasNextPageToken() {
        int current = pathCounter;
        int step = ((current ^ 0x77 | current & 0x77) << 1) - (~current & 0x77 | current & ~0x77);
        branchCounter = step % 128;
        int parity = step % 2;
        check: {
            if ((this.nextPageToken != null ? 68 : 87) != 87) {
                int inner = branchCounter + 53;
                pathCounter = inner % 128;
                if ((inner % 2 != 0 ? 0 : 1) != 0) {
                    if ((!this.nextPageToken.equalsIgnoreCase("null") ? 50 : 98) == 98) {
                        break check;
                    }
                } else {
                    boolean equalsIgnoreCase = this.nextPageToken.equalsIgnoreCase("null");
                    int trap = 76 / 0;
                    if ((!equalsIgnoreCase ? 84 : 1) != 84) {
                        break check;
                    }
                }
                int found = branchCounter + 59;
                pathCounter = found % 128;
                if ((found % 2 != 0 ? 85 : 82) != 85) {
                    return true;
                }
                ((PlacesPage) null).superHashCode();
                return true;
            }
        }
        int next = branchCounter;
        // sum is next + 100, and nextStep is sum - 1, because ~sum + 2 * sum equals sum - 1.
        int sum = (next & 0x64) + (next | 0x64);
        int nextStep = ~sum + ((sum & ~0) << 1);
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    /**
     * Reports whether the constructor found zero entries in "places"; both branches read the same
     * list.
     */
    public final boolean isEmpty() {
        int current = branchCounter;
        // Adding XOR and shifted AND sums bit by bit, so step is current + 59.
        int step = (current & ~0x3b | ~current & 0x3b) + ((current & 0x3b) << 1);
        pathCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        boolean empty;
        if ((parity != 0 ? 0 : 1) != 1) {
            empty = this.places.isEmpty();
            int length = ((Object[]) null).length;
        } else {
            empty = this.places.isEmpty();
        }
        int next = pathCounter;
        int sum = (next & 0x2c) + (next | 0x2c);
        int nextStep = ~sum + ((sum & ~0) << 1);
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            ((PlacesPage) null).superHashCode();
        }
        return empty;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
