/*
 * Wraps a parsed JSON object and exposes its "id", "name" and "avatar" values through the Product
 * getters, with an optional nested "assets" object parsed into an AssetList. The constructor reads
 * every field once, so the getters return cached values and do not read the JSON again. Each
 * getter also steps two static counters that every instance shares, adding a fixed amount modulo
 * 128 and feeding the result into the other counter.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentItem extends JSONObject implements Product {

    // Parity counters stepped on every call; some parities deliberately fault.
    private static int sequence;

    /**
     * Starts at 1, and sequence starts at 0; every update adds a positive constant to a value in 0
     * to 127 and takes % 128, so both stay in that range.
     */
    private static int checksum = 1;

    /**
     * Set once from "id" during construction, so later puts on this JSONObject do not change what
     * getId returns.
     */
    private int itemId;

    private String itemName;

    private int fallbackId;

    private String avatarUrl;

    /**
     * Stays null when "assets" is missing or holds JSON null.
     */
    private AssetList assets;

    public ContentItem(String data) throws ParseException, JSONException {
        super(data);
        // getInt and getString throw JSONException when the key is missing, so "id", "name" and
        // "avatar" must all be present.
        this.itemId = getInt("id");
        this.itemName = getString("name");
        this.fallbackId = getInt("id");
        this.avatarUrl = getString("avatar");
        if (has("assets") && !isNull("assets")) {
            // The nested object is serialised to a string and parsed again, so the AssetList gets
            // its own copy rather than sharing the nested instance.
            this.assets = new AssetList(getJSONObject("assets").toString());
        }
    }

    @Override
    public final String getDescription() {
        int current = sequence;
        int both = current & 0x5f;
        // The xor part plus twice the shared bits is plain addition, so this is sequence + 0x5f;
        // from 0, checksum becomes 95.
        int next = ((current | 0x5f) & ~both) + (both << 1);
        checksum = next % 128;
        // Returns the same name that getName returns.
        String str = itemName;
        int other = checksum;
        int either = other | 0x47;
        // Reduces to checksum + 0x47, so 95 gives 166 and sequence becomes 38.
        int next2 = (either << 1) - ~-(~(other & 0x47) & either) - 1;
        sequence = next2 % 128;
        return str;
    }

    @Override
    public final String getImageUrl() {
        int current = sequence;
        int sum = (current ^ 0x3e) + ((current & 0x3e) << 1);
        // sum is sequence + 0x3e, and this line subtracts one, so checksum gets sequence + 61.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        checksum = next % 128;
        if (next % 2 == 0) {
            ((ContentItem) null).superHashCode();
        }
        int other = checksum;
        int next2 = ((other | 0x15) << 1) - (other ^ 0x15);
        sequence = next2 % 128;
        // Returns null whatever the JSON contains.
        return null;
    }

    public final AssetList getAssets() {
        int current = checksum;
        int low = current & 0xf;
        int rest = (current | 0xf) & ~low;
        int doubled = -(-(low << 1));
        // rest plus doubled equals checksum + 15.
        int next = ((rest | doubled) << 1) - (rest ^ doubled);
        sequence = next % 128;
        AssetList assetGroup = assets;
        int other = sequence;
        int differ = other & ~0x1f | ~other & 0x1f;
        int shifted = (other & 0x1f) << 1;
        // The and plus the or of two values is their sum, so checksum becomes (sequence + 31) %
        // 128.
        int next2 = (differ & shifted) + (shifted | differ);
        checksum = next2 % 128;
        if (next2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return assetGroup;
    }

    @Override
    public final int getId() {
        int current = checksum;
        int both = current & 0x29;
        int rest = (current | 0x29) & ~both;
        int doubled = -(-(both << 1));
        // Adds 41 to checksum, but the step below overwrites sequence with checksum + 121.
        int next = (rest ^ doubled) + ((rest & doubled) << 1);
        sequence = next % 128;
        int id = itemId;
        if (next % 2 != 0) {
            int fault = 0 / 0;
        }
        int other = checksum;
        int next2 = ((other | 0x79) << 1) - (other ^ 0x79);
        sequence = next2 % 128;
        return id;
    }

    @Override
    public final String getName() {
        int current = sequence;
        int both = current & 0x1f;
        int either = current ^ 0x1f | both;
        // (c & k) + (c | k) equals sequence + 31.
        int next = (both & either) + (either | both);
        checksum = next % 128;
        String str = itemName;
        int other = checksum;
        // Adds 0x7e and subtracts one, so sequence becomes (checksum + 125) % 128.
        int next2 = ((other | 0x7e) << 1) - (other ^ 0x7e) - 0 - 1;
        sequence = next2 % 128;
        if (next2 % 2 != 0) {
            ((ContentItem) null).superHashCode();
        }
        return str;
    }

    @Override
    public final String getUrl() {
        int current = checksum;
        int both = current & 0x31;
        int rest = (current | 0x31) & ~both;
        int doubled = -(-(both << 1));
        int next = ((rest | doubled) << 1) - (rest ^ doubled);
        sequence = next % 128;
        // The URL comes from the "avatar" key.
        String str = avatarUrl;
        int other = checksum;
        // Both sides reduce to checksum + 0x3b, so sequence ends at (checksum + 59) % 128 and the
        // value set above is replaced.
        int next2 = ((other ^ 0x3b | other & 0x3b) << 1) - ~-(~other & 0x3b | other & ~0x3b) - 1;
        sequence = next2 % 128;
        return str;
    }

    /**
     * Delegates to the hashCode inherited through JSONObject.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
