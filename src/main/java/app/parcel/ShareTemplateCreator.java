/*
 * Rebuilds ShareTemplate objects for the Android parcelling framework. createFromParcel goes
 * through readTemplate to the ShareTemplate Parcel constructor, and newArray goes through
 * newTemplateArray.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTemplateCreator implements Parcelable.Creator {
    // Call counters; in some odd or even states a call throws.
    private static int lastIndex = 0;
    private static int seed = 1;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        lastIndex = (seed + 71) % 128;
        ShareTemplate shareTemplate = readTemplate(parcel);
        lastIndex = (seed + 113) % 128;
        return shareTemplate;
    }

    /**
     * Expects the parcel to be positioned at data written by ShareTemplate.writeToParcel.
     */
    public final ShareTemplate readTemplate(Parcel parcel) {
        ShareTemplate shareTemplate = new ShareTemplate(parcel);
        seed = (lastIndex + 117) % 128;
        return shareTemplate;
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    public final ShareTemplate[] newTemplateArray(int size) {
        lastIndex = (seed + 75) % 128;
        ShareTemplate[] templates = new ShareTemplate[size];
        lastIndex = (seed + 17) % 128;
        return templates;
    }

    @Override
    public final Object[] newArray(int size) {
        int step = lastIndex + 117;
        seed = step % 128;
        ShareTemplate[] templates;
        if (step % 2 == 0) {
            templates = newTemplateArray(size);
            int length = ((Object[]) null).length;
        } else {
            templates = newTemplateArray(size);
        }
        return templates;
    }
}
