/*
 * Accepts a JSONObject and ignores it; the constructor keeps no state.
 */
package app.parcel;

import org.json.JSONObject;

public class ShareContentJsonReader {

    public ShareContentJsonReader(final JSONObject obj) {

    }
}
