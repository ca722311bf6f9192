/*
 * Rebuilds parcelled places for JsonPlace.CREATOR. createFromParcel and newArray forward to typed
 * helpers, so every place read back from a parcel is a JsonPlace.
 */
package com.talbedor.sdk.activity.location;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceCreator implements Parcelable.Creator {

    PlaceCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createPlace(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createPlaceArray(i);
    }

    public final Place createPlace(Parcel parcel) {
        return new JsonPlace(parcel);
    }

    public final Place[] createPlaceArray(int i) {
        return new Place[i];
    }
}
