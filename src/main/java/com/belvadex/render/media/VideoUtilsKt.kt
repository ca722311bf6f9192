/*
 * Lengthens short videos by looping them with VideoLooper, then writes the looped result back over
 * the input file.
 */
package com.belvadex.render.media

import android.media.MediaMetadataRetriever
import video.loop.core.VideoLooper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.ceil

/**
 * Any exception, including missing duration metadata hitting the non-null assertion, is printed
 * and turned into a null result.
 */
fun processVideo(retriever: MediaMetadataRetriever, file: File?, processedResult: File): File? {
    return try {
        retriever.setDataSource(file?.path)

        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
        // The duration is in milliseconds, so a 1200 ms clip gives ceil(2.5) = 3 copies, while any
        // clip of 3000 ms or longer gives 1 and skips looping.
        val duplicationCount = ceil(3000f / duration).toInt()

        if (duplicationCount > 1) {
            VideoLooper(processedResult, file, duplicationCount).process()

            // Delete original file.
            file?.delete()

            // Copy processed result to original path.
            FileInputStream(processedResult).copyStream(FileOutputStream(file))

            // Return original file.
            file
        } else {
            // Return processed result.
            processedResult
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
