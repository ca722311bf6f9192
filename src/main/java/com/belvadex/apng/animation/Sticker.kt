/*
 * StickerView paints this in onDraw, calling drawBack first and then draw on the same canvas.
 */
package com.belvadex.apng.animation

import android.graphics.Canvas

interface Sticker {
  fun drawBack(canvas: Canvas)
  fun draw(canvas: Canvas)
}
