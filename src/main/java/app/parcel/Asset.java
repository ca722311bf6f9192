/*
 * Holds an asset URL together with its photo dimensions, built either from a JSON object or from a
 * Parcel. writeToParcel writes the URL string and then the nested PhotoSize, and the protected
 * Parcel constructor reads them back in that same order. AssetCreator relies on that order when it
 * rebuilds instances.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Asset implements Parcelable {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int seed;
    private static int phase = 1;
    /**
     * Android looks this static field up by name when unparceling; it forwards to AssetCreator,
     * which calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Asset> CREATOR = new AssetCreator();

    static {
        int i = seed;
        int i2 = ((i | 33) & (~(i & 33))) + ((i & 33) << 1);
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = ((seed ^ 92) + ((seed & 92) << 1)) - 1;
        phase = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = (seed ^ 77) + ((seed & 77) << 1);
        phase = i2 % 128;
        return 0;
    }

    private final String assetUrl;

    private final PhotoSize photoSize;

    /**
     * A missing or non-string "asset_url" makes getString throw JSONException, so no instance is
     * created from such input.
     */
    public Asset(JSONObject jsonObject) throws JSONException {
        this.assetUrl = jsonObject.getString("asset_url");
        // When "photo_size" is absent the default PhotoSize of 640 by 640 is used, so a JSON-built
        // Asset always carries a size object.
        this.photoSize = jsonObject.has("photo_size") ? new PhotoSize(jsonObject.getJSONObject("photo_size")) : new PhotoSize();
    }

    public String getAssetUrl() {
        int i2 = seed + 82 - 1;
        phase = i2 % 128;
        String str = this.assetUrl;
        int i3 = seed;
        int i4 = (i3 & 39) + (i3 | 39);
        phase = i4 % 128;
        return str;
    }

    public PhotoSize getPhotoSize() {
        int i = seed;
        int i2 = (i ^ 119) + ((i & 119) << 1);
        phase = i2 % 128;
        PhotoSize photoSize = i2 % 2 == 0 ? this.photoSize : this.photoSize;
        if (i2 % 2 == 0) {
            int i5 = 25 / 0;
        }
        int i3 = phase;
        int i4 = (i3 & 113) + (i3 | 113);
        seed = i4 % 128;
        return photoSize;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        int i2 = phase;
        int i3 = (i2 & 117) + (i2 | 117);
        seed = i3 % 128;
        dest.writeString(this.assetUrl);
        // Written after the URL and given the same flags; the Parcel constructor must read the
        // string first and the parcelable second.
        dest.writeParcelable(this.photoSize, i);
        int i4 = (phase ^ 9) + ((phase & 9) << 1);
        seed = i4 % 128;
    }

    protected Asset(Parcel parcel) {
        this.assetUrl = parcel.readString();
        // PhotoSize's class loader is passed so the nested parcelable's CREATOR can be found when
        // reading.
        this.photoSize = (PhotoSize) parcel.readParcelable(PhotoSize.class.getClassLoader());
    }
}
