/*
 * Describes a sticker's fixed size, its image extension and its mutable placement, derives its
 * edges and centre from left, top, width and height, and round-trips through a Parcel.
 */
package com.belvadex.render.model

import android.os.Parcel
import android.os.Parcelable

data class StickerMetaData(

    val width: Float,
    val height: Float,
    val extension: String?,
    var left: Float,
    var top: Float,
    var rotate: Float,
    var scale: Float

) : Parcelable {

    val bottom: Float
        get() = top + height

    /**
     * Example: left 10 and width 40 give right 50 and centerX 30; rotate and scale do not affect
     * these bounds.
     */
    val centerX: Float
        get() = 0.5f * (left + right)

    val centerY: Float
        get() = 0.5f * (top + bottom)

    val right: Float
        get() = left + width

    companion object CREATOR : Parcelable.Creator<StickerMetaData> {
        /**
         * Field order must match writeToParcel: width, height, extension, then left, top, rotate,
         * scale.
         */
        override fun createFromParcel(parcel: Parcel): StickerMetaData {
            return StickerMetaData(
                parcel.readFloat(), parcel.readFloat(),
                parcel.readString(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<StickerMetaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(extension)
        parcel.writeFloat(left)
        parcel.writeFloat(top)
        parcel.writeFloat(rotate)
        parcel.writeFloat(scale)
    }

}
