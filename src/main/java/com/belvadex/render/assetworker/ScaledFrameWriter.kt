/*
 * Writes each decoded animation frame exactly once: FrameComposer combines it with the cropped
 * photo, the result is scaled to a size-by-size square with filtering and saved as JPEG named by
 * frame index, and the per-frame durations are returned in decoder order.
 */
package com.belvadex.render.assetworker

import android.graphics.Bitmap
import com.belvadex.apng.AnimationDecoder
import com.belvadex.render.media.saveBitmap
import java.io.File

internal class ScaledFrameWriter(private val decoder: AnimationDecoder, private val renderer: FrameComposer) {
    fun renderScaledFrames(input: AnimatedAssetInput, outputDirectory: File, frameNamePattern: String, size: Int, croppedImagePath: String): LongArray {
        val decodedFrames = decoder.frames
        val durations = LongArray(decodedFrames.size)
        for ((index, entry) in decodedFrames.withIndex()) {
            durations[index] = entry.duration
            val frameFile = File(outputDirectory, frameNamePattern.replace("%d", "$index"))
            Bitmap.createScaledBitmap(
                    renderer.compose(input, entry.bitmap, croppedImagePath),
                    size,
                    size,
                    true
            ).saveBitmap(frameFile, Bitmap.CompressFormat.JPEG, 100)
        }

        return durations
    }
}
