/*
 * Parcelable record of one render item: an id, post metadata, a processed flag and a file path.
 * Equality, hash code and toString use the id alone, so two instances with the same id are equal
 * even when their other fields differ. writeToParcel and RenderDataCreator must keep the same
 * field order.
 */
package com.belvadex.render.task

import android.os.Parcel
import android.os.Parcelable
import com.belvadex.render.model.PostData

class RenderData(
  var id: String = "",
  var metadata: PostData = PostData(),
  var isProcessed: Boolean = false,
  var filePath: String = ""
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    return id == (other as RenderData).id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "RenderData{id='$id'}"
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    metadata.writeToParcel(parcel, 0)
    // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as != 0.
    parcel.writeInt(if (isProcessed) 1 else 0)
    parcel.writeString(filePath)
  }

  class RenderDataCreator : Parcelable.Creator<RenderData> {
    override fun createFromParcel(parcel: Parcel): RenderData {
      // Reads in write order: id, metadata, flag, path; a null string read makes !! throw
      // NullPointerException.
      return RenderData(
        parcel.readString()!!,
        PostData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<RenderData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RenderData> = RenderDataCreator()
  }
}
