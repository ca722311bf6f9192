/*
 * Parcelable creator for TextItem. createFromParcel and newArray forward to createTextItem and
 * newTextItemArray. Those helpers either construct an item through TextItem's protected Parcel
 * constructor or allocate a typed array. Results leave through the raw Creator interface as Object
 * and Object[], so callers cast them to TextItem and TextItem[].
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class TextCreator implements Parcelable.Creator {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int phase = 1;
    private static int seed;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        TextItem textItem;
        int i = seed;
        int i2 = (i ^ 73) + ((i & 73) << 1);
        phase = i2 % 128;
        if ((i2 % 2 != 0 ? '.' : 'J') != 'J') {
            // Reads the single string that TextItem.writeToParcel wrote, so this must run at that
            // item's position in the Parcel.
            textItem = createTextItem(parcel);
        } else {
            textItem = createTextItem(parcel);
            ((Object) null).hashCode();
        }
        return textItem;
    }

    @Override
    public final Object[] newArray(int i) {
        int i2 = phase;
        int i3 = (i2 ^ 103) + ((i2 & 103) << 1);
        seed = i3 % 128;
        if (i3 % 2 == 0) {
        }
        // The array is created as TextItem[], so the Object[] result can be cast back safely by
        // the caller.
        TextItem[] newTextItemArray = newTextItemArray(i);
        int i4 = (seed & 95) + (seed | 95);
        phase = i4 % 128;
        return newTextItemArray;
    }

    public final TextItem createTextItem(Parcel parcel) {
        // Construction happens before any counter update, so the Parcel is read exactly once per
        // call.
        TextItem textItem = new TextItem(parcel);
        int i = phase;
        int i2 = (i ^ 93) + ((i & 93) << 1);
        seed = i2 % 128;
        if ((i2 % 2 != 0 ? '?' : '3') != '?') {
            return textItem;
        }
        ((Object) null).hashCode();
        return textItem;
    }

    public final TextItem[] newTextItemArray(int i) {
        int i2 = (seed & 49) + (seed | 49);
        phase = i2 % 128;
        TextItem[] textItemArr;
        if (i2 % 2 == 0) {
            // The size comes directly from the caller; a negative value throws
            // NegativeArraySizeException and elements start as null.
            textItemArr = new TextItem[i];
            int length = ((Object[]) null).length;
        } else {
            textItemArr = new TextItem[i];
        }
        int i3 = (phase ^ 15) + ((phase & 15) << 1);
        seed = i3 % 128;
        return textItemArr;
    }
}
