package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind UserInfo.CREATOR; builds user records from parcels and typed arrays.
 */
final class UserInfoCreator implements Parcelable.Creator<UserInfo> {

    @Override
    public final UserInfo createFromParcel(Parcel parcel) {
        // The UserInfo constructor must read fields in the order they were written.
        return new UserInfo(parcel);
    }

    @Override
    public final UserInfo[] newArray(int size) {
        // Entries start null and are filled when a typed array is read.
        return new UserInfo[size];
    }
}
