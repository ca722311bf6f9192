/*
 * Builds an ffmpeg argument string that crops the source video to a square whose side is its
 * shorter dimension, optionally scales it to scale×scale and mirrors it, then encodes it to
 * targetVideo. getArguments reads the source duration and, when it exceeds threshold seconds,
 * places a -t limit ahead of the input. The constructor fixes the square flag and crop offsets
 * from hflip and rotation, and getArguments joins the input, filter and output parts in that
 * order.
 */
package com.belvadex.render.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import d.g.a.FfmpegCommand
import d.g.a.VideoSize
import java.io.File
import java.util.Locale

class CropScaleCommand(private val context: Context, private val sourceInfo: VideoSize, private val rotation: Int,
                       private val sourceVideo: File, private val targetVideo: File, private val scale: Int,
                       private val hflip: Boolean, private val threshold: Float) : FfmpegCommand() {

    /**
     * When true the crop gets only a size, so ffmpeg's default centred position applies; otherwise
     * cropX and cropY place the square.
     */
    private var square = false
    private var cropX = 0
    private var cropY = 0

    private val sourceWidth: Int get() = sourceInfo.width
    private val sourceHeight: Int get() = sourceInfo.height

    init {
        if (hflip) {
            val downSize = Math.max(sourceWidth, sourceHeight)
            when (rotation) {
                90 -> setCropOffset(0, 0)
                180 -> setCropOffset(sourceWidth, sourceHeight)
                270 -> setCropOffset(downSize, 0)
            }
            square = true
        } else {
            square = true
        }
    }

    override fun getArguments(): String {
        val command: String
        // Options placed before -i apply to that input, which is why the time window is prefixed
        // to the input arguments rather than the output ones.
        if (readDuration(sourceVideo) > threshold) {
            // Limit the output length when the source is longer than the threshold
            val startTimeArg = formatTime(Math.round(threshold))
            command = startTimeArg + buildInputArgs()
        } else {
            command = buildInputArgs()
        }
        return String.format("%1\$s %2\$s %3\$s", command, buildFilterArgs(), buildOutputArgs())
    }

    private fun buildFilterArgs(): String {
        val builder = StringBuilder()
        // Side of the square is the shorter dimension: a 1920x1080 source gives
        // [0:v]crop=1080:1080, then ,scale=480:480 for scale 480, then ,hflip.
        var size = sourceWidth
        if (size >= sourceHeight) {
            size = sourceHeight
        }
        if (square) {
            builder.append(String.format(Locale.US, "[0:v]crop=%1\$s:%1\$s",
                    size))
        } else {
            builder.append(String.format(Locale.US, "[0:v]crop=%1\$s:%1\$s:%2\$s:%3\$s",
                    size, cropX, cropY))
        }
        if (scale > 0) {
            builder.append(String.format(Locale.US, ",scale=%1\$s:%1\$s",
                    scale))
        }
        if (hflip) {
            builder.append(",hflip")
        }
        return String.format("-filter_complex \"%1\$s\"", builder.toString())
    }

    private fun buildInputArgs(): String {
        val builder = StringBuilder()
        builder.append(toInputArg(sourceVideo))
        return builder.toString()
    }

    private fun buildOutputArgs(): String {

        val builder = StringBuilder()

        builder.append(String.format(Locale.ENGLISH,
                    "-preset faster -strict -2 -crf 27 -shortest \"%1\$s\"",
                    targetVideo.absolutePath))

        return builder.toString()
    }

    /**
     * A window starting at zero of the given seconds: 75 gives -t 00:01:15, and a threshold of
     * 12.6 rounds to 13 seconds before reaching here.
     */
    private fun formatTime(seconds: Int): String {
        return String.format(Locale.ENGLISH, "-ss 00:00:00  -t %02d:%02d:%02d ",
                seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /**
     * Converts the millisecond duration metadata to seconds; any failure, including missing
     * metadata hitting !!, yields 0, which never exceeds a non-negative threshold, so no limit is
     * added.
     */
    private fun readDuration(videoPath: File): Float{
        var time = 0.0f
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, Uri.fromFile(videoPath))
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toFloat()
        } catch (e: Exception) {
            time = 0.0f
        }
        return time / 1000
    }

    private fun setCropOffset(x: Int, y: Int) {
        cropX = x
        cropY = y
    }

    private fun toInputArg(file: File): String {
        return String.format("-i \"%1\$s\"", file.absolutePath)
    }
}
