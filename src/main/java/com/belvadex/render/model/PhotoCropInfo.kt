/*
 * Holds a crop rectangle plus the on-screen image placement it was measured against, carries them
 * across a Parcel, and cuts the matching region from a bitmap; loadCroppedBitmap decodes a file
 * and passes it to cropBitmap.
 */
package com.belvadex.render.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import media.photo.image.bitmap.util.decoding.BitmapDecoder

data class PhotoCropInfo(
    var scale: Float = 0f,
    var viewBitmapWidth: Float = 0f,
    var viewImageTop: Float = 0f,
    var viewImageLeft: Float = 0f,
    var cropTop: Float = 0f,
    var cropLeft: Float = 0f,
    var cropWidth: Float = 0f,
    var cropHeight: Float = 0f
) : Parcelable {

    /**
     * Reads the eight floats in writeToParcel's order; changing either side alone shifts every
     * field.
     */
    companion object CREATOR : Parcelable.Creator<PhotoCropInfo> {
            override fun createFromParcel(parcel: Parcel): PhotoCropInfo {
                return PhotoCropInfo(
                    parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat()
                )
            }
        override fun newArray(size: Int): Array<PhotoCropInfo?> {
                return arrayOfNulls(size)
            }
        }

    /**
     * Crop values apply to whatever size the decode returns, with size used as both requested
     * bounds.
     */
    fun loadCroppedBitmap(path: String, size: Int = 4000): Bitmap {
           val bitmap = BitmapDecoder.decodeSampledBitmap(path, size, size)
           return cropBitmap(bitmap)
    }

    fun cropBitmap(bitmap: Bitmap): Bitmap {

        // Offsets are used unscaled: scale and viewBitmapWidth play no part, so values must
        // already be bitmap pixels.
        var left_x = Math.abs(viewImageLeft - cropLeft) / 1F
        var top_y = Math.abs(viewImageTop - cropTop) / 1F
        var width = cropWidth / 1F
        var height = cropHeight / 1F

        if (left_x < 0) {
            left_x = 0F
        }
        if (top_y < 0) {
            top_y = 0F
        }

        // Example: bitmap height 1000, top_y 800 and cropHeight 300 clamp height to 200.
        if (top_y + height > bitmap.height) {                   //height out of bounds
            height = bitmap.height - top_y
        }

        if (left_x + width > bitmap.width) {
            width = bitmap.width - left_x                   //width out of bounds
        }

        // toInt truncates fractions; an offset beyond the bitmap leaves a non-positive size, and
        // createBitmap throws.
        return Bitmap.createBitmap(bitmap, left_x.toInt(), top_y.toInt(), width.toInt(), height.toInt())

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeFloat(scale)
            writeFloat(viewBitmapWidth)
            writeFloat(viewImageTop)
            writeFloat(viewImageLeft)
            writeFloat(cropTop)
            writeFloat(cropLeft)
            writeFloat(cropWidth)
            writeFloat(cropHeight)
        }
    }

}
