/*
 * Bundles the paths, crop and sticker data for one post and flattens them into a Parcel. A leading
 * int flag comes before each nullable nested object or Boolean, so createFromParcel knows whether
 * to read it. Identity for equals and hashCode comes from uuid alone.
 */
package com.belvadex.render.model

import android.os.Parcel
import android.os.Parcelable

data class PostData(
    var frameUrl: String? = null,
    var photoCropInfo: PhotoCropInfo? = null,
    var uuid  : String?= null,
    var imagePath : String?= null,
    var videoPath : String? =null,
    var isFromCamera:Boolean? = null,
    var stickerMetaData: StickerMetaData? = null,
    var thumbnailPath : String? = null,
    var frontCamera : Boolean = true

    ) : Parcelable {



    companion object CREATOR : Parcelable.Creator<PostData> {

        override fun createFromParcel(parcel: Parcel): PostData {
            // Arguments are evaluated in order, so the reads follow writeToParcel's layout
            // exactly; a flag of 0 means nothing else was written for that field.
            return PostData(
                frameUrl = parcel.readString(),
                photoCropInfo = if (parcel.readInt() != 0)  PhotoCropInfo.CREATOR.createFromParcel(parcel) else null,
                uuid = parcel.readString(),
                imagePath = parcel.readString(),
                videoPath = parcel.readString(),
                isFromCamera = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                stickerMetaData = if (parcel.readInt() != 0) StickerMetaData.CREATOR.createFromParcel(parcel) else null,
                thumbnailPath = parcel.readString(),
                frontCamera = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PostData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two PostData are equal when their uuid matches, including when both are null; hashCode is
     * derived from uuid alone.
     */
    override fun equals(other: Any?): Boolean {
        // A non-PostData falls through to Any.equals, which is referential and so false here.
        return when(other){
            is PostData -> this.uuid == other.uuid
            else -> super.equals(other)
        }
    }

    /**
     * Consistent with equals: posts sharing a uuid, or both lacking one, collapse into one entry
     * in hash sets even if their paths differ.
     */
    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(frameUrl)
            if (photoCropInfo != null) {
                writeInt(1)
                photoCropInfo!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(uuid)
            writeString(imagePath)
            writeString(videoPath)
            // isFromCamera takes two ints, presence and then value, so null, false and true stay
            // distinct.
            if (isFromCamera != null) {
                writeInt(1)
                writeInt(if (isFromCamera!!) 1 else 0)
            } else {
                writeInt(0)
            }
            if (stickerMetaData != null) {
                writeInt(1)
                stickerMetaData!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(thumbnailPath)
            writeInt(if (frontCamera) 1 else 0)
        }
    }

}
