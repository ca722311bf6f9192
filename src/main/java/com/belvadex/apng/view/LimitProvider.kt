/*
 * Builds StickerView's lazy limit rectangle from the view's width and bottom when it is first
 * read.
 */
package com.belvadex.apng.view

import android.graphics.RectF

internal class LimitProvider(private val view: StickerView) : Function0<RectF> {
  override fun invoke(): RectF {
    return RectF(0f, 0f, view.width.toFloat(), view.bottom.toFloat())
  }
}
