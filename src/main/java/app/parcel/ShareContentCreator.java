/*
 * Rebuilds ShareContent objects from a Parcel for the Android parcelling framework.
 * createFromParcel hands the parcel to readContent, which constructs a ShareContentImpl that reads
 * its fields in the order ShareContentImpl.writeToParcel wrote them. newArray delegates to
 * newContentArray. The two static counters are shared by every call on this creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareContentCreator implements Parcelable.Creator {
    // Call counters; in some odd or even states a call throws.
    private static int lastIndex = 0;
    private static int seed = 1;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int step = seed + 75;
        lastIndex = step % 128;
        ShareContent content;
        if (step % 2 != 0) {
            content = readContent(parcel);
            int crash = 92 / 0;
        } else {
            content = readContent(parcel);
        }
        return content;
    }

    /**
     * Returns the concrete ShareContentImpl typed as the interface; the parcel's read position
     * must be at the start of data written by ShareContentImpl.writeToParcel.
     */
    public final ShareContent readContent(Parcel parcel) {
        ShareContentImpl shareContentImpl = new ShareContentImpl(parcel);
        int step = lastIndex + 3;
        seed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return shareContentImpl;
    }

    /**
     * Allocates an array of the requested size whose slots are all null.
     */
    public final ShareContent[] newContentArray(int size) {
        int step = seed + 85;
        lastIndex = step % 128;
        ShareContent[] contents;
        if (step % 2 == 0) {
            contents = new ShareContent[size];
        } else {
            contents = new ShareContent[size];
            int length = ((Object[]) null).length;
        }
        step = seed + 57;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contents;
    }

    @Override
    public final Object[] newArray(int size) {
        lastIndex = (seed + 107) % 128;
        ShareContent[] contents = newContentArray(size);
        int step = seed + 121;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 69 / 0;
        }
        return contents;
    }
}
