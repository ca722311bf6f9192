/*
 * Holds a share item's display name, icon colour, icon resource and selected flag. These are fixed
 * at construction, either from an integer type code or by reading them back from a Parcel. CREATOR
 * and writeToParcel let items cross Parcel boundaries, and writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.talbedor.sdk.widget.share;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import sdk.res.generated.InfoHandler;

/**
 * An item for sharing on social media.
 */
public final class ShareItemImpl implements ShareItem {

  public static final Parcelable.Creator<ShareItem> CREATOR = new ShareItemCreator();

  private final String name;

  private final Integer color;

  private final Integer iconResource;

  private final Boolean selected;

  public ShareItemImpl(final int socialMediaType, final Boolean selected) {
    // Only codes 1, 256 and 16 pick a named network; any other code gets a placeholder name, a
    // dark colour and the system alert icon.
    switch (socialMediaType) {
    case 1:
      name = "Facebook";
      color = Color.parseColor("#3b5998");
      iconResource = InfoHandler.j8_ic_facebook;
      break;
    case 256:
      name = "Instagram";
      color = Color.parseColor("#a829ac");
      iconResource = InfoHandler.j8_ic_instagram;
      break;
    case 16:
      name = "Twitter";
      color = Color.parseColor("#28abe1");
      iconResource = InfoHandler.j8_ic_twitter;
      break;
    default:
      name = "<<UNDEFINED>>";
      color = Color.parseColor("#2b2b2b");
      iconResource = android.R.drawable.ic_dialog_alert;
      break;
    }
    this.selected = selected;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public Integer getIconResource() {
    return iconResource;
  }

  @Override public Boolean isSelected() {
    return selected;
  }

  @Override public Integer getColor() {
    return color;
  }

  @Override public String name() {
    return name;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    // writeValue keeps boxed nulls, and the Parcel constructor must read the fields back in this
    // same order.
    dest.writeValue(color);
    dest.writeValue(iconResource);
    dest.writeValue(selected);
  }

  protected ShareItemImpl(Parcel in) {
    name = in.readString();
    color = (Integer) in.readValue(Integer.class.getClassLoader());
    iconResource = (Integer) in.readValue(Integer.class.getClassLoader());
    selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

}
