/*
 * Renders the one image in sourceFile through FrameRenderer into a single PNG frame.
 */
package com.belvadex.render.assetworker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belvadex.render.media.saveBitmap
import timber.log.Timber
import java.io.File

internal class StaticImageSource(private val sourceFile: File, private val renderer: FrameRenderer) : FrameSource {
    fun renderSingleFrame(input: AssetWorkerInput, outputDirectory: File, frameNamePattern: String, size: Int): ArrayList<Long> {
        val asset = BitmapFactory.decodeFile(sourceFile.absolutePath)
        // The pattern is used as the file name as is, with no %d substitution.
        val frameFile = File(outputDirectory, frameNamePattern)
        Timber.d("Rendering and extracting frame # ${1}")
        renderer.renderFrame(input, asset, size).saveBitmap(frameFile, Bitmap.CompressFormat.PNG, 0)
        // A single nominal duration of 1 stands for the only frame.
        return arrayListOf(1L)
    }
}
