/*
 * A network entry read from JSON, with a required name and network and an optional mandatory flag,
 * exposed through read-only getters.
 */
package app.catalog.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkInfo2 extends JSONObject {

    private final String name;
    private final String network;
    private final boolean mandatory;

    public NetworkInfo2(final String json) throws JSONException {
        super(json);
        this.name = this.getString("name");
        this.network = this.getString("network");
        // A missing "mandatory" key means false; a present value counts as true only when it
        // equals 1, so both 0 and 2 give false.
        if (has("mandatory")) {
            this.mandatory = this.getInt("mandatory") == 1;
        } else {
            this.mandatory = false;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getNetwork() {
        return network;
    }

    public final boolean isMandatory() {
        return mandatory;
    }
}
