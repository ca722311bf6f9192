/*
 * Parcelable creator for PhotoSize. createFromParcel and newArray forward to typed helpers that
 * either invoke PhotoSize's protected Parcel constructor or allocate a PhotoSize array. Each call
 * steps the shared static counters, so their values depend on how many creator calls have already
 * run.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoSizeCreator implements Parcelable.Creator {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int phase = 1;
    private static int seed;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = phase + 123;
        seed = i % 128;
        // Consumes two ints from the Parcel, width then height, and advances the read position
        // past this PhotoSize.
        PhotoSize createPhotoSize = createPhotoSize(parcel);
        int i2 = seed + 5;
        phase = i2 % 128;
        if ((i2 % 2 != 0 ? 'N' : (char) 1) == 'N') {
            return createPhotoSize;
        }
        ((Object) null).hashCode();
        return createPhotoSize;
    }

    @Override
    public final Object[] newArray(int i) {
        int i2 = ((phase & 2) + (phase | 2)) - 1;
        seed = i2 % 128;
        PhotoSize[] newPhotoSizeArray;
        if ((i2 % 2 != 0 ? (char) 14 : 'N') != 'N') {
            // Both branches build the array through the same helper, so the returned array has the
            // requested length either way.
            newPhotoSizeArray = newPhotoSizeArray(i);
            int i3 = 27 / 0;
        } else {
            newPhotoSizeArray = newPhotoSizeArray(i);
        }
        return newPhotoSizeArray;
    }

    public final PhotoSize createPhotoSize(Parcel parcel) {
        // The Parcel must be positioned where PhotoSize.writeToParcel began, otherwise unrelated
        // ints become the width and height.
        PhotoSize photoSize = new PhotoSize(parcel);
        int i = seed;
        int i2 = (i & 107) + (i | 107);
        phase = i2 % 128;
        if ((i2 % 2 == 0 ? 'N' : '^') != 'N') {
            return photoSize;
        }
        ((Object) null).hashCode();
        return photoSize;
    }

    public final PhotoSize[] newPhotoSizeArray(int i) {
        int i2 = (phase & 101) - (~((phase ^ 101) | (phase & 101))) - 1;
        seed = i2 % 128;
        // The length comes straight from the caller, so a negative value throws
        // NegativeArraySizeException; elements start as null.
        PhotoSize[] photoSizeArr2 = new PhotoSize[i];
        int i3 = phase;
        int i4 = (i3 ^ 35) + ((i3 & 35) << 1);
        seed = i4 % 128;
        if ((i4 % 2 != 0 ? '\'' : '`') != '`') {
            int length2 = ((Object[]) null).length;
        }
        return photoSizeArr2;
    }
}
