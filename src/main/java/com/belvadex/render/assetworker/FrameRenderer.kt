/*
 * Draws a sticker bitmap onto a new transparent square bitmap at the position, size, scale and
 * rotation given in AssetWorkerInput, reusing one Canvas and one RectF for every call.
 */
package com.belvadex.render.assetworker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.DisplayMetrics
import org.jetbrains.anko.windowManager

internal class FrameRenderer(context: Context) {
    private val canvas: Canvas by lazy { Canvas() }
    private val bounds: RectF
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    private val screenWidth = with(DisplayMetrics()) {
        context.windowManager.defaultDisplay.getMetrics(this)
        widthPixels
    }

    init {
        bounds = RectF()
    }

    /**
     * With x 10, y 20, width 100 and height 50, bounds are (10, 20, 110, 70), and scaling and
     * rotation pivot on (60, 45); coordinates are used in the size-by-size output without
     * rescaling.
     */
    fun renderFrame(input: AssetWorkerInput, asset: Bitmap, size: Int): Bitmap {
        val subject = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        bounds.set(
                /* left   = */ input.stickerX,
                /* top    = */ input.stickerY,
                /* right  = */ input.stickerX + input.stickerWidth,
                /* bottom = */ input.stickerY + input.stickerHeight
        )

        canvas.apply {
            setBitmap(subject)
            // save and restore keep this call's scale and rotation off the reused canvas.
            save()
            scale(input.stickerScale, input.stickerScale, bounds.centerX(), bounds.centerY())
            rotate(input.stickerRotation, bounds.centerX(), bounds.centerY())
            drawBitmap(asset, null, bounds, paint)
            restore()
        }

        bounds.setEmpty()
        return subject
    }

}
