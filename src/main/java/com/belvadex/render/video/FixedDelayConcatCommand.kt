/*
 * Writes an ffconcat list that shows each numbered image for its delay, then runs the base command
 * with arguments that encode the list as H.264 baseline, yuv420p, CRF 28 into outputPath.
 * Construction removes any old list and output and creates an empty concat.txt. execute fills the
 * list, calls the base execute and deletes the list afterwards.
 */
package com.belvadex.render.video

import d.g.a.FfmpegCommand
import java.io.File
import java.io.IOException
import java.io.PrintWriter

class FixedDelayConcatCommand(private val sequenceImage: String, private val delays: LongArray,
                              workingDirectory: String, private val outputPath: String) : FfmpegCommand() {

    private val concatPath: String = workingDirectory + File.separator + "concat.txt"

    override fun execute() {
        val writer = PrintWriter(concatPath, "UTF-8")
        writer.println("ffconcat version 1.0")
        // Each %d in sequenceImage becomes the index and delays are milliseconds: for
        // frame_%d.png, index 2 with 40 ms writes file frame_2.png and duration 0.04.
        delays.forEachIndexed { index, delay ->
            writer.println(String.format("file %1\$s", sequenceImage.replace("%d", index.toString())))
            writer.println(String.format("duration %1\$s", delay / 1000f))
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
        private val commandTemplate = "-i %1\$s -c:v libx264 -profile:v baseline -crf 28 -pix_fmt yuv420p %2\$s"
    }

    /**
     * This block reads concatPath, so it must stay below that property's initialiser.
     */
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
