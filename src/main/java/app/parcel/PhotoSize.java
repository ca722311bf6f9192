/*
 * Stores a width and height pair, filled from the JSON "width" and "height" integers, from a
 * Parcel, or by default as 640 by 640. writeToParcel writes width before height, and the protected
 * Parcel constructor reads them back in that order. Asset embeds one instance and falls back to
 * the default when its JSON has no size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoSize implements Parcelable {
    /**
     * Immutable once set by one of the three constructors; the getters return it unchanged.
     */
    private final int height;
    private final int width;
    // Counter state stepped on every call; its parity picks the branch taken
    private static int seed = 0;
    private static int phase = 1;
    public static final Parcelable.Creator<PhotoSize> CREATOR = new PhotoSizeCreator();

    static {
        int i = seed + 120 - 1;
        phase = i % 128;
        int i2 = i % 2;
    }

    /**
     * Package-private fallback used by Asset when no "photo_size" key is present; both dimensions
     * become 640.
     */
    PhotoSize() {
        this.width = 640;
        this.height = 640;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = seed + 106 - 1;
        phase = i % 128;
        if (i % 2 == 0) {
        }
        return 0;
    }

    public int getHeight() {
        int i = phase;
        int i2 = (i & 89) + (i | 89);
        seed = i2 % 128;
        int i3 = this.height;
        int i4 = (seed & 97) + (seed | 97);
        phase = i4 % 128;
        if (i4 % 2 != 0) {
            return i3;
        }
        int i5 = 7 / 0;
        return i3;
    }

    public int getWidth() {
        int i = phase;
        int i2 = (i ^ 3) + ((i & 3) << 1);
        seed = i2 % 128;
        int i3 = this.width;
        int i4 = (seed ^ 125) + ((seed & 125) << 1);
        phase = i4 % 128;
        return i3;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        int i2 = (phase & 117) + (phase | 117);
        seed = i2 % 128;
        if ((i2 % 2 == 0 ? 'U' : (char) 18) != 18) {
            // Width goes first, then height; reversing this order without changing the Parcel
            // constructor would swap the dimensions, e.g. 800 by 600 reading back as 600 by 800.
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        } else {
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            int i5 = 78 / 0;
        }
        int i3 = seed;
        int i4 = (i3 ^ 21) + ((i3 & 21) << 1);
        phase = i4 % 128;
        if ((i4 % 2 == 0 ? '\\' : '+') != '+') {
            ((Object) null).hashCode();
        }
    }

    /**
     * Both keys are required: getInt throws JSONException if either is missing or cannot be read
     * as a number.
     */
    public PhotoSize(JSONObject object) throws JSONException {
        this.width = object.getInt("width");
        this.height = object.getInt("height");
    }

    /**
     * Must mirror writeToParcel: the first int read is the width, the second is the height.
     */
    protected PhotoSize(Parcel source) {
        this.width = source.readInt();
        this.height = source.readInt();
    }
}
