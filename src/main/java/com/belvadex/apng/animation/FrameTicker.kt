/*
 * Marks a sticker as animated; each call advances a frame and returns the wait before the next
 * redraw.
 */
package com.belvadex.apng.animation

interface FrameTicker {

  fun nextDuration(): Long
}
