/*
 * Helpers for Android bitmaps: one composites a bitmap and an overlay into a new square image, and
 * the other compresses a bitmap and writes it to a file, refusing to replace an existing file
 * unless told to.
 */
package com.belvadex.render.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Both bitmaps are stretched on each axis to fill the size-by-size square, with the receiver drawn
 * first so the overlay lands on top; for example, a 200x100 receiver with size 100 scales by 0.5
 * horizontally and 1.0 vertically.
 */
fun Bitmap.overlay(overlay: Bitmap, size: Float): Bitmap {
    val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val transform = Matrix()
    transform.setScale(size / this.width, size / this.height)
    canvas.drawBitmap(this, transform, paint)

    val overlayTransform = Matrix()
    overlayTransform.setScale(size / overlay.width, size / overlay.height)
    canvas.drawBitmap(overlay, overlayTransform, paint)

    return bitmap
}

/**
 * An existing file is deleted first and only when overwrite is true; a missing file is created up
 * front, so a failure to create or delete surfaces as IOException before any compression happens.
 */
fun Bitmap.saveBitmap(
        file: File,
        format: Bitmap.CompressFormat,
        quality: Int,
        overwrite: Boolean = false
) {
    if (!file.exists()) {
        if (!file.createNewFile()) {
            throw IOException("Couldn't create file.")
        }
    } else {
        if (!overwrite) {
            throw IOException("File already exists and overwrite is forbidden.")
        }

        if (!file.delete()) {
            throw IOException("Unable to delete existing file when attempting overwrite.")
        }
    }

    // The whole compressed image is built in memory before a single write to the file.
    ByteArrayOutputStream().use {
        this.compress(format, quality, it)
        file.writeBytes(it.toByteArray())
    }
}
