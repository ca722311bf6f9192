/*
 * Renders decoded animation frames in order, looping back to the first, until their summed
 * durations reach input.duration, and writes each one through FrameRenderer as a PNG.
 */
package com.belvadex.render.assetworker

import android.graphics.Bitmap
import com.belvadex.apng.AnimationDecoder
import com.belvadex.render.media.saveBitmap
import timber.log.Timber
import java.io.File

internal class ApngFrameSource(private val decoder: AnimationDecoder, private val renderer: FrameRenderer) : FrameSource {
    fun renderFrames(input: AssetWorkerInput, outputDirectory: File, frameNamePattern: String, size: Int): ArrayList<Long> {
        val frames = decoder.frames
        var frameDuration: Long = 0
        var rendered = 0
        val durations = ArrayList<Long>(frames.size)
        // With frame durations 100, 100, 100 and a duration of 350, frames 0, 1, 2, 0 are written;
        // a duration of zero or less writes nothing and returns an empty list.
        while (frameDuration < input.duration) {
            val frameIndex = rendered % frames.size
            val entry = frames[frameIndex]
            // Files are numbered by output count, not source frame index, so a looped frame gets a
            // new name.
            val frameFile = File(outputDirectory, frameNamePattern.replace("%d", "${durations.size}"))
            Timber.d("Rendering and extracting frame # $frameIndex")
            renderer.renderFrame(input, entry.bitmap, size).saveBitmap(frameFile, Bitmap.CompressFormat.PNG, 0)
            durations += entry.duration
            frameDuration += entry.duration
            rendered = frameIndex + 1
        }

        return durations
    }
}
