/*
 * Pairs a frame's bitmap with its display time, which postDelayed treats as milliseconds.
 */
package com.belvadex.apng.animation

import android.graphics.Bitmap

class AnimationFrame constructor(
    val bitmap: Bitmap,
    val duration: Long
)
