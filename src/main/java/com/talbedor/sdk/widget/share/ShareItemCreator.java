/*
 * Rebuilds share items from a Parcel through ShareItemImpl's Parcel constructor and allocates
 * typed arrays, serving as ShareItemImpl's CREATOR.
 */
package com.talbedor.sdk.widget.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareItemCreator implements Parcelable.Creator<ShareItem> {

  @Override public ShareItem createFromParcel(Parcel in) {
    return new ShareItemImpl(in);
  }

  @Override public ShareItem[] newArray(int size) {
    return new ShareItem[size];
  }

}
