package com.talbedor.sdk.widget.share;

import android.os.Parcelable;

/**
 * An item for sharing on social media.
 */
public interface ShareItem extends Parcelable {
  String name();
  Integer getColor();
  Integer getIconResource();
  /**
   * Boxed, so it can be null. Callers that unbox it must handle that.
   */
  Boolean isSelected();
}
