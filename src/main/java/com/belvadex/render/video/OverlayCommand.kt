/*
 * Assembles ffmpeg arguments that crop the source video to a square, optionally scale and mirror
 * it, and lay a second input over it, writing either an encoded video or numbered JPEG frames. The
 * constructor removes any existing target file or directory and reads the source size. The setters
 * must be called before getArguments or execute, which read the flags to choose inputs, filter
 * graph and output mapping. Inputs are numbered in the order they are added: source 0, overlay 1
 * when set, and audio after them.
 */
package com.belvadex.render.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import d.g.a.FfmpegCommand
import d.g.a.VideoProbe
import java.io.File
import java.util.Locale

class OverlayCommand(private val context: Context, private val sourceVideo: File,
                     private val targetVideo: File, private val startTime : Float) : FfmpegCommand() {
    private var audioFile: File? = null
    private var overlayFile: File? = null
    /**
     * Mirroring is on unless setHflip(false) is called.
     */
    private var hflip = true
    private var outputFrames = false
    private var square = false
    private var scale = 0
    private var cropX = 0
    private var cropY = 0

    private val sourceWidth: Int
    private val sourceHeight: Int

    init {
        if (targetVideo.exists()) {
            if (targetVideo.isDirectory) {
                // Only the directory's direct children are removed first, because File.delete
                // fails on a non-empty directory.
                targetVideo.listFiles().forEach { it.delete() }
            }
            targetVideo.delete()
        }
        VideoProbe.read(sourceVideo).let {
            sourceWidth = it.width
            sourceHeight = it.height
        }
    }

    override fun getArguments(): String {
        val command: String
        // Math.round turns the Float time into whole seconds, so 12.6 gives a 13-second window.
        if (readDuration(sourceVideo) > startTime) {
            // Limit the output length when the source is longer than the given time
            val startTimeArg = formatTime(Math.round(startTime))
            command = startTimeArg + buildInputArgs()
        } else {
            command = buildInputArgs()
        }
        return String.format("%1\$s %2\$s %3\$s", command, buildFilterArgs(), buildOutputArgs())
    }

    private fun buildFilterArgs(): String {
        val builder = StringBuilder()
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
        // The overlay input is passed as input 1 whenever it is set, including frame output.
        if (overlayFile != null) {
            // With a 1280x720 source, scale 720, mirroring and an overlay the graph is
            // [0:v]crop=720:720,scale=720:720,hflip[finalVideo];[1]scale=720:720[scaledFrame];[finalVideo][scaledFrame]overlay;
            // without a scale the last step is [finalVideo][1]overlay.
            builder.append(FinalVideo)
            builder.append(";")
            val keepRatio = scale > 0
            if (keepRatio) {
                // The overlay input is scaled to the same size as the video
                builder.append(String.format(Locale.ENGLISH, "[%1\$s]scale=%2\$s:%2\$s",
                        overlayIndex, scale))
                builder.append(ScaledFrame)
                builder.append(";")
            }
            builder.append(String.format(Locale.ENGLISH, "[finalVideo]%1\$soverlay",
                    if (keepRatio) ScaledFrame else "[$overlayIndex]"))
        }
        return String.format("-filter_complex \"%1\$s\"", builder.toString())
    }

    private fun buildInputArgs(): String {
        val builder = StringBuilder()
        builder.append(toInputArg(sourceVideo))
        if (overlayFile != null) {
            builder.append(" ")
            builder.append(toInputArg(overlayFile!!))
        }
        // Frame output reads no audio input.
        if (!outputFrames) {
            if (audioFile != null) {
                builder.append(" ")
                builder.append(toInputArg(audioFile!!))
            }
        }
        return builder.toString()
    }

    private fun buildOutputArgs(): String {
        val builder = StringBuilder()
        if (audioFile != null && !outputFrames) {
            // Audio comes after the overlay input when there is one, so its index is 2 with an
            // overlay and 1 without; -map 0:v keeps only the source's video.
            val audioIndex = 1 + if (overlayFile != null) 1 else 0
            builder.append(String.format("-map 0:v -map %1\$s:a",
                    audioIndex))
            builder.append(" ")
        }
        if (outputFrames) {
            builder.append(String.format(Locale.ENGLISH, "-r 30"))
            builder.append(" ")
            // Writes numbered JPEG frames at 30 per second into targetVideo, which execute() creates as
            // a directory.
            builder.append(targetVideo.absolutePath + "/%d.jpeg")
        } else {
            // -shortest ends the output with the shortest mapped stream, so audio shorter than the
            // video cuts the video too.
            builder.append(String.format(Locale.ENGLISH,
                    "-preset faster -strict -2 -crf 27 -shortest \"%1\$s\"",
                    targetVideo.absolutePath))
        }

        return builder.toString()
    }

    private fun formatTime(seconds: Int): String {
        return String.format(Locale.ENGLISH, "-ss 00:00:00  -t %02d:%02d:%02d ",
                seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    override fun execute() {
        if (outputFrames) {
            // mkdir creates only the last path element, so the target's parent directory must
            // already exist; the constructor has already deleted any earlier target.
            targetVideo.mkdir()
        }
        super.execute()
    }

    /**
     * Milliseconds become seconds and any failure gives 0, so a failed read never adds the time
     * window when startTime is non-negative.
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

    fun setScale(scale: Int) {
        this.scale = scale
    }

    fun setOverlayFile(overlayFile: File) {
        this.overlayFile = overlayFile
    }

    fun setCropOffset(x: Int, y: Int) {
        cropX = x
        cropY = y
    }

    fun setSquare(square: Boolean) {
        this.square = square
    }

    fun setHflip(hflip: Boolean) {
        this.hflip = hflip
    }

    fun setOutputFrames(outputFrames: Boolean) {
        this.outputFrames = outputFrames
    }

    private fun toInputArg(file: File): String {
        return String.format("-i \"%1\$s\"", file.absolutePath)
    }

    companion object {
        /**
         * Matches buildInputArgs, which always adds the overlay directly after the source input.
         */
        private val overlayIndex = 1

        private val FinalVideo = "[finalVideo]"
        private val ScaledFrame = "[scaledFrame]"
    }
}
