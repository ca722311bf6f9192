/*
 * Parcelable creator for Asset. createFromParcel and newArray forward to the typed helpers
 * createAsset and newAssetArray. Those helpers either call Asset's protected Parcel constructor or
 * allocate an Asset array of the requested length. Because the raw Creator interface is
 * implemented, results are returned as Object and Object[], and callers cast them back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class AssetCreator implements Parcelable.Creator {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int phase = 1;
    private static int seed;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = phase;
        int i2 = ((i ^ 72) + ((i & 72) << 1)) - 1;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Reads from the Parcel's current position, which must be where Asset.writeToParcel began
        // writing: URL string, then PhotoSize.
        Asset createAsset = createAsset(parcel);
        int i3 = seed;
        int i4 = (i3 ^ 5) + ((i3 & 5) << 1);
        phase = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return createAsset;
        }
        int i5 = 33 / 0;
        return createAsset;
    }

    @Override
    public final Object[] newArray(int i) {
        int i2 = ((seed | 7) << 1) - (seed ^ 7);
        phase = i2 % 128;
        // The array is created as Asset[] even though newArray returns Object[], so callers can
        // cast the result back to Asset[].
        Asset[] newAssetArray = newAssetArray(i);
        if ((i2 % 2 == 0 ? (char) 6 : '=') != '=') {
            ((Object) null).hashCode();
        }
        int i3 = phase;
        int i4 = ((i3 | 73) << 1) - (i3 ^ 73);
        seed = i4 % 128;
        if (!(i4 % 2 != 0)) {
            return newAssetArray;
        }
        int length2 = ((Object[]) null).length;
        return newAssetArray;
    }

    public final Asset createAsset(Parcel parcel) {
        Asset asset = new Asset(parcel);
        int i = phase;
        int i2 = ((i | 17) << 1) - (i ^ 17);
        seed = i2 % 128;
        return asset;
    }

    public final Asset[] newAssetArray(int i) {
        int i3 = (seed ^ 67) + ((seed & 67) << 1);
        phase = i3 % 128;
        int i4 = i3 % 2;
        // A negative length makes this allocation throw NegativeArraySizeException; zero yields an
        // empty array, and every element starts as null.
        Asset[] assetArr = new Asset[i];
        int i5 = seed;
        int i6 = (i5 ^ 47) + ((i5 & 47) << 1);
        phase = i6 % 128;
        if ((i6 % 2 != 0 ? 'N' : '.') == 'N') {
            return assetArr;
        }
        int i7 = 98 / 0;
        return assetArr;
    }
}
