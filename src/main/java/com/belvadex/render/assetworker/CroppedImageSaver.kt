/*
 * Loads the cropped photo described by PhotoCropInfo and writes it to the given file as PNG,
 * returning that file's path.
 */
package com.belvadex.render.assetworker

import android.graphics.Bitmap
import com.belvadex.render.media.createPicturesFolder
import com.belvadex.render.model.PhotoCropInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class CroppedImageSaver {
    fun saveCroppedImage(photoCropInfo: PhotoCropInfo, imagePath: String, outputFile: File): String {
        val croppedBitmap = photoCropInfo.loadCroppedBitmap(imagePath)
        // PNG is lossless, so the quality argument has no effect.
        croppedBitmap.compressToFile(outputFile, Bitmap.CompressFormat.PNG, 100);
        return outputFile.path
    }

    /**
     * Opening or compressing errors are printed, not rethrown, so saveCroppedImage returns the
     * path either way; a stream that was opened is flushed and closed in finally.
     */
    private fun Bitmap.compressToFile(file: File, format: Bitmap.CompressFormat, quality: Int) {
        var os: FileOutputStream? = null
        try {
            createPicturesFolder(file.parent)
            os = FileOutputStream(file)
            compress(format, quality, os)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (os != null) {
                try {
                    os.flush()
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
