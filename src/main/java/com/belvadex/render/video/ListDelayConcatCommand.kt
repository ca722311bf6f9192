/*
 * Turns a numbered image sequence and a list of millisecond delays into an ffconcat list and
 * encodes it with the png video codec into outputPath, whose extension picks the container.
 * Construction deletes stale concat.txt and output files and creates an empty list. execute writes
 * the entries, calls the base execute, then removes the list.
 */
package com.belvadex.render.video

import d.g.a.FfmpegCommand
import java.io.File
import java.io.IOException
import java.io.PrintWriter

class ListDelayConcatCommand(private val sequenceImage: String, private val delays: List<Long>,
                             framesDirectory: String, private val outputPath: String) : FfmpegCommand() {

    private val concatPath: String = framesDirectory + File.separator + "concat.txt"

    override fun execute() {
        val writer = PrintWriter(concatPath, "UTF-8")
        writer.println("ffconcat version 1.0")
        delays.forEachIndexed { index, delay ->
            writer.println(String.format("file %1\$s", sequenceImage.replace("%d", index.toString())))
            // Converts milliseconds to seconds, so 1500 becomes duration 1.5; an empty list writes
            // only the trailing first-frame entry.
            writer.println(String.format("duration %1\$s", delay.toFloat() / 1000))
        }
        // The first frame is listed once more at the end with zero duration
        writer.println(String.format("file %1\$s", sequenceImage.replace("%d", "0")))
        writer.println(String.format("duration %1\$s", 0))
        writer.close()
        super.execute()
        File(concatPath).apply { if (exists()) delete() }
    }

    override fun getArguments(): String =
            String.format(commandTemplate, concatPath, outputPath)

    companion object {
        private val commandTemplate = "-i %1\$s -vcodec png %2\$s"
    }

    init {
        File(concatPath).let {
            if (it.exists()) it.delete()
            try {
                it.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        File(outputPath).apply {
            if (exists()) delete()
        }
    }
}
