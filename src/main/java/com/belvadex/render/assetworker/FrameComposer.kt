/*
 * Overlays a transformed sticker bitmap onto a decoded video frame. compose decodes the frame file
 * and copies it into a new ARGB_8888 bitmap of the same size. It then scales and rotates the
 * canvas about the asset's centre and stretches the overlay into the asset's bounds. The Paint and
 * clipRect are per-instance state reused by every call, so concurrent compose calls on one
 * instance would share the rectangle.
 */
package com.belvadex.render.assetworker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.DisplayMetrics
import org.jetbrains.anko.windowManager

internal class FrameComposer(context: Context) {

    private val paint: Paint
    private val screenWidth: Int
    /**
     * Set from the asset bounds before the overlay is drawn and emptied again afterwards.
     */
    private val clipRect: RectF

    init {
        paint = Paint()
        paint.apply {
            this.isAntiAlias = true
            this.isDither = true
            this.isFilterBitmap = true
        }
        val metrics = DisplayMetrics()
        val wm = context.windowManager
        wm.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        clipRect = RectF()
    }

    // Draws the overlay bitmap, scaled and rotated around the asset's centre, on top of the image read from the given path.
    fun compose(stickerAsset: AnimatedAssetInput, overlayBitmap: Bitmap?, videoFrameFile: String): Bitmap {
        val baseBitmap = BitmapFactory.decodeFile(videoFrameFile)
        val videoWidth = baseBitmap.width
        val videoHeight = baseBitmap.height


        val matrix = Matrix()
        // An identity transform, so the frame is copied pixel for pixel at the origin.
        matrix.setScale(1.0f, 1.0f)
        val subject = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888)

        clipRect.set(stickerAsset.stickerLeft, stickerAsset.stickerTop, stickerAsset.stickerRight, stickerAsset.stickerBottom)
        val cv = Canvas(subject)
        cv.drawBitmap(baseBitmap, matrix, paint)
        cv.save()
        // A uniform scale and a rotation about the same pivot commute, so the order of these two
        // calls does not change the result.
        cv.scale(stickerAsset.stickerScale, stickerAsset.stickerScale , stickerAsset.stickerCenterX, stickerAsset.stickerCenterY)
        cv.rotate(stickerAsset.stickerRotation, stickerAsset.stickerCenterX, stickerAsset.stickerCenterY)
        // A null source rect stretches the whole overlay into clipRect, so a 100x50 overlay drawn
        // into a 200x200 rect is distorted to 200x200 before the canvas transform applies;
        // overlayBitmap must be non-null or !! throws.
        cv.drawBitmap(overlayBitmap!!, null, clipRect, paint)
        cv.restore()
        clipRect.setEmpty()
        return subject
    }

}
