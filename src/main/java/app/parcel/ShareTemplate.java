/*
 * Describes a share template: an order id, the social networks offered together with whether each
 * is mandatory, a list of hashtag items, and the minimum and maximum description length. A
 * template is built either from a JSONObject, with network names translated into ShareItemImpl
 * codes, or from a Parcel written by writeToParcel, whose write order the Parcel constructor
 * mirrors. All instance fields are final, so the values are fixed after construction. The getters
 * hand back the stored lists themselves.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talbedor.sdk.widget.share.ShareItem;
import com.talbedor.sdk.widget.share.ShareItemImpl;

/**
 * The template
 *
 */
public class ShareTemplate implements Parcelable {
    /**
     * The field the Android framework reads to rebuild a template through ShareTemplateCreator.
     */
    public static final Creator<ShareTemplate> CREATOR = new ShareTemplateCreator();
    // Call counters; in some odd or even states a call throws.
    private static int seed = 1;
    private static int lastIndex = 0;
    private final int orderId;
    private final ArrayList<ShareItem> socialNetworks;
    private final ArrayList<TextItem> hashtags;
    private final int minDescLength;
    private final int maxDescLength;

    static {
        lastIndex = (seed + 21) % 128;
    }

    @Override
    public int describeContents() {
        int step = seed + 119;
        lastIndex = step % 128;
        return step % 2 == 0 ? 0 : 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        seed = (lastIndex + 63) % 128;
        // Write order orderId, networks, hashtags, min, max must match the read order of the
        // Parcel constructor.
        parcel.writeInt(this.orderId);
        parcel.writeTypedList(this.socialNetworks);
        parcel.writeTypedList(this.hashtags);
        parcel.writeInt(this.minDescLength);
        parcel.writeInt(this.maxDescLength);
        int step = seed + 9;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * order_id, desc_min, desc_max and hashtags are required; getInt and getJSONArray throw
     * JSONException when a key is missing or has the wrong type, and construction then fails.
     */
    public ShareTemplate(JSONObject object) throws JSONException {
        this.orderId = object.getInt("order_id");
        this.minDescLength = object.getInt("desc_min");
        this.maxDescLength = object.getInt("desc_max");
        this.socialNetworks = new ArrayList();
        // Skips networks when the key is absent or its value reads as the string null; the list
        // then stays empty rather than null.
        if (object.has("social_networks") && object.get("social_networks") != null && !object.getString("social_networks").equals("null")) {
            JSONArray networks = object.getJSONArray("social_networks");
            for (int i = 0; i < networks.length(); i++) {
                JSONObject network = networks.getJSONObject(i);
                // Each entry needs both the mandatory and network keys; a missing one throws
                // JSONException.
                boolean mandatory = network.getBoolean("mandatory");
                String networkName = network.getString("network");
                int networkType = -1;
                // Compares hash codes first and then equals, the usual shape of a switch on a
                // String; any name other than the three listed leaves networkType at -1.
                int hashCode = networkName.hashCode();
                switch (hashCode) {
                    case -916346253:
                        if (networkName.equals("twitter")) {
                            networkType = 1;
                            break;
                        }
                        break;
                    case 28903346:
                        if (networkName.equals("instagram")) {
                            networkType = 2;
                            break;
                        }
                        break;
                    case 497130182:
                        if (networkName.equals("facebook")) {
                            networkType = 0;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                // Maps the name to the code given to ShareItemImpl: facebook becomes 1, twitter 16
                // and instagram 256. An entry with any other name, for example linkedin, is
                // dropped without error, so the list can be shorter than the JSON array.
                switch (networkType) {
                    case 0:
                        this.socialNetworks.add(new ShareItemImpl(1, Boolean.valueOf(mandatory)));
                        break;
                    case 1:
                        this.socialNetworks.add(new ShareItemImpl(16, Boolean.valueOf(mandatory)));
                        break;
                    case 2:
                        this.socialNetworks.add(new ShareItemImpl(256, Boolean.valueOf(mandatory)));
                        break;
                    default:
                        break;
                }
            }
        }
        // Each element of the hashtags array must be a JSONObject, which TextItem parses.
        this.hashtags = new ArrayList();
        JSONArray hashtagArray = object.getJSONArray("hashtags");
        for (int i3 = 0; i3 < hashtagArray.length(); i3++) {
            this.hashtags.add(new TextItem(hashtagArray.getJSONObject(i3)));
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this template.
     */
    public ArrayList<ShareItem> getSocialNetworks() {
        seed = (lastIndex + 69) % 128;
        ArrayList<ShareItem> arrayList = this.socialNetworks;
        seed = (lastIndex + 51) % 128;
        return arrayList;
    }

    public int getMaxDescLength() {
        int step = seed + 53;
        lastIndex = step % 128;
        int max;
        if (step % 2 != 0) {
            max = this.maxDescLength;
            int length = ((Object[]) null).length;
        } else {
            max = this.maxDescLength;
        }
        step = lastIndex + 61;
        seed = step % 128;
        if (step % 2 != 0) {
            return max;
        }
        int length = ((Object[]) null).length;
        return max;
    }

    public int getMinDescLength() {
        seed = (lastIndex + 111) % 128;
        int min = this.minDescLength;
        int step = lastIndex + 51;
        seed = step % 128;
        if (step % 2 != 0) {
            return min;
        }
        int length = ((Object[]) null).length;
        return min;
    }

    public ArrayList<TextItem> getHashtags() {
        int step = lastIndex + 37;
        seed = step % 128;
        ArrayList<TextItem> arrayList;
        if (step % 2 != 0) {
            arrayList = this.hashtags;
        } else {
            arrayList = this.hashtags;
            int length = ((Object[]) null).length;
        }
        lastIndex = (seed + 61) % 128;
        return arrayList;
    }

    public int getOrderId() {
        int step = seed + 19;
        lastIndex = step % 128;
        int id;
        if (step % 2 != 0) {
            id = this.orderId;
            int crash = 2 / 0;
        } else {
            id = this.orderId;
        }
        return id;
    }

    /**
     * Reads fields in writeToParcel's order; list items are rebuilt with ShareItemImpl.CREATOR and
     * TextItem.CREATOR.
     */
    public ShareTemplate(Parcel parcel) {
        this.orderId = parcel.readInt();
        this.socialNetworks = parcel.createTypedArrayList(ShareItemImpl.CREATOR);
        this.hashtags = parcel.createTypedArrayList(TextItem.CREATOR);
        this.minDescLength = parcel.readInt();
        this.maxDescLength = parcel.readInt();
    }
}
