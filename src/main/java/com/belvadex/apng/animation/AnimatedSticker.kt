/*
 * Draws one frame at a time from an array of bitmap frames, scaled into a size-by-size square.
 * nextDuration steps the shared frameIndex and returns the wait, and draw paints whichever frame
 * that index selects.
 */
package com.belvadex.apng.animation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class AnimatedSticker constructor(private val animationFrames: Array<AnimationFrame>, private val size: Float) : Sticker,
    FrameTicker {
  private var frameIndex: Int = 0

  private val paint: Paint = Paint().apply {
    isAntiAlias = true
    isFilterBitmap = true
    isDither = true
  }
  private val bounds = RectF()

  // Advances to the next frame, wrapping around, and returns its duration
  override fun nextDuration(): Long {
    frameIndex += 1
    // With one frame the index goes to 1 and is reset to 0, so that frame repeats; an empty array
    // still fails on the lookup below.
    if (frameIndex > (animationFrames.size - 1)) frameIndex = 0
    val frame = animationFrames[frameIndex]
    return frame.duration
  }

  override fun drawBack(canvas: Canvas) {
  }

  override fun draw(canvas: Canvas) {
    bounds.set(0f, 0f, size, size)
    canvas.drawBitmap(animationFrames[frameIndex].bitmap, null, bounds, paint)
  }
}
