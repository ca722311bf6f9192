/*
 * Shows one Sticker on a transparent SurfaceView placed above other windows, drawn through the
 * normal onDraw path. For stickers that are also FrameTickers, a single AnimationRunnable is
 * posted to the view. Each time it runs, it invalidates the view and reposts itself after the next
 * frame's duration. The runnable field is the only handle to that loop. So setSticker,
 * clearSticker, surfaceCreated and surfaceDestroyed all remove the old runnable before starting or
 * stopping one.
 */
package com.belvadex.apng.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.RectF
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.belvadex.apng.animation.FrameTicker
import com.belvadex.apng.animation.Sticker

class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle), SurfaceHolder.Callback {
  private var sticker: Sticker? = null
  private val limit: RectF by lazy(LimitProvider(this))
  private var runnable: AnimationRunnable? = null

  init {
    this.isFocusable = true
    // SurfaceView skips onDraw by default; this lets invalidate reach onDraw.
    this.setWillNotDraw(false)
    this.setZOrderOnTop(true)
    val holder = holder
    holder.setFormat(PixelFormat.TRANSPARENT)
    holder.addCallback(this)
  }

  private fun cancelRunnable() {
    runnable?.let { removeCallbacks(it) }
    runnable = null
  }

  fun setSticker(sticker: Sticker) {
    clearSticker()
    // If the surface is created later, surfaceCreated schedules again and replaces this runnable,
    // advancing the frame once more.
    if (sticker is FrameTicker) {
      scheduleFrame(sticker)
    }
    this.sticker = sticker
  }

  override fun onDraw(canvas: Canvas) {
    sticker?.let {
      it.drawBack(canvas)
      it.draw(canvas)
    }
  }

  // Keeps the view square, using the measured width for both sides
  override fun onMeasure(
      widthMeasureSpec: Int,
      heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val measuredWidth = measuredWidth
    setMeasuredDimension(measuredWidth, measuredWidth)
  }

  override fun surfaceChanged(
      holder: SurfaceHolder,
      format: Int,
      width: Int,
      height: Int
  ) {
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    // Restarts the loop that surfaceDestroyed stopped; copying the mutable field into a local lets
    // the smart cast to FrameTicker hold.
    val sticker = sticker
    if (sticker != null && sticker is FrameTicker) {
      scheduleFrame(sticker)
    }
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    cancelRunnable()
  }

  private fun scheduleFrame(animation: FrameTicker) {
    val oldRunnable = runnable
    oldRunnable?.let { removeCallbacks(oldRunnable) }
    val newRunnable = AnimationRunnable(animation)

    this.runnable = newRunnable
    postDelayed(newRunnable, animation.nextDuration())
  }

  fun clearSticker() {
    cancelRunnable()
    this.sticker = null
  }

  // Redraws the view and reschedules itself after the next frame's duration
  private inner class AnimationRunnable constructor(
      private val animationSticker: FrameTicker
  ) : Runnable {
    override fun run() {
      invalidate()
      postDelayed(this, animationSticker.nextDuration())
    }
  }
}
