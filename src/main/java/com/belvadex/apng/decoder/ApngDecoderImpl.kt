/*
 * Reads an APNG once, in the constructor, and keeps every composed frame in memory. readChunks
 * splits the chunk stream into the header, the chunks placed before the first image data, and one
 * FrameControl per fcTL that gathers that frame's compressed data. compose draws each frame,
 * rebuilt as a PNG by decodeFrame, on one shared canvas, snapshots it, then applies the frame's
 * dispose step.
 */
package com.belvadex.apng.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.belvadex.apng.AnimationDecoder
import com.belvadex.apng.animation.AnimationFrame
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * Decodes an animated PNG into full-size frames: each frame's data is rewrapped as a plain PNG,
 * decoded, and composed on the canvas with the frame's blend and dispose operations.
 */
class ApngDecoderImpl(context: Context?, file: File?) : AnimationDecoder {

    override val frames: Array<AnimationFrame>

    /**
     * Fields follow the fcTL layout; data collects the frame's IDAT or fdAT payloads end to end as
     * one compressed stream.
     */
    private class FrameControl(
        val width: Int, val height: Int, val x: Int, val y: Int,
        val delayMillis: Long, val disposeOp: Int, val blendOp: Int
    ) {
        val data = ByteArrayOutputStream()
    }

    init {
        // use closes the stream whether readChunks returns or throws.
        val input = DataInputStream(requireNotNull(file) { "No APNG file set" }.inputStream().buffered())
        val (ihdr, shared, controls) = input.use { readChunks(it) }
        frames = compose(ihdr, shared, controls)
    }

    /** Returns the IHDR data, the chunks that every frame shares (PLTE, tRNS...) and the frames. */
    private fun readChunks(input: DataInputStream): Triple<ByteArray, List<Pair<String, ByteArray>>, List<FrameControl>> {
        val signature = ByteArray(8)
        input.readFully(signature)
        if (!signature.contentEquals(PNG_SIGNATURE)) throw IOException("Not a PNG file")
        var ihdr: ByteArray? = null
        var animated = false
        val shared = ArrayList<Pair<String, ByteArray>>()
        val controls = ArrayList<FrameControl>()
        var current: FrameControl? = null
        var dataSeen = false
        while (true) {
            val length = input.readInt()
            val typeBytes = ByteArray(4)
            input.readFully(typeBytes)
            val type = String(typeBytes, Charsets.US_ASCII)
            // The whole payload is read before the type is checked, so every chunk, known or not,
            // is consumed in full; the trailing CRC is read and dropped.
            val data = ByteArray(length)
            input.readFully(data)
            input.readInt() // CRC
            // fdAT payloads begin with a four-byte sequence number, skipped so the rest appends
            // like IDAT data. Only chunks before the first IDAT are shared, and a file that ends
            // before IEND fails with EOFException.
            when (type) {
                "IHDR" -> ihdr = data
                "acTL" -> animated = true
                "fcTL" -> {
                    val d = DataInputStream(data.inputStream())
                    d.readInt() // sequence number
                    val width = d.readInt()
                    val height = d.readInt()
                    val x = d.readInt()
                    val y = d.readInt()
                    val delayNum = d.readUnsignedShort()
                    // A zero denominator counts as 100, as APNG defines: num 5, den 0 gives 5 *
                    // 1000 / 100 = 50 ms; num 1, den 10 gives 100 ms.
                    val delayDen = d.readUnsignedShort().let { if (it == 0) 100 else it }
                    current = FrameControl(width, height, x, y, delayNum * 1000L / delayDen, d.readUnsignedByte(), d.readUnsignedByte())
                    controls.add(current)
                }
                // A default image without its own fcTL is not part of the animation.
                "IDAT" -> {
                    dataSeen = true
                    // dataSeen ends the collecting of shared chunks, even when no frame takes this
                    // IDAT.
                    current?.data?.write(data)
                }
                "fdAT" -> current?.data?.write(data, 4, data.size - 4)
                "IEND" -> break
                else -> if (!dataSeen) shared.add(type to data)
            }
        }
        if (ihdr == null || !animated || controls.isEmpty()) throw IOException("Not an animated PNG")
        return Triple(ihdr, shared, controls)
    }

    private fun compose(ihdr: ByteArray, shared: List<Pair<String, ByteArray>>, controls: List<FrameControl>): Array<AnimationFrame> {
        // IHDR holds the width at offset 0 and the height at 4, both big-endian.
        val width = ByteBuffer.wrap(ihdr).getInt(0)
        val height = ByteBuffer.wrap(ihdr).getInt(4)
        val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        // SRC replaces destination pixels, alpha included; a null paint instead blends the frame
        // over them.
        val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        val source = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }
        return Array(controls.size) { index ->
            val control = controls[index]
            val image = decodeFrame(ihdr, shared, control)
            val left = control.x.toFloat()
            val top = control.y.toFloat()
            val right = (control.x + control.width).toFloat()
            val bottom = (control.y + control.height).toFloat()
            // APNG_DISPOSE_OP_PREVIOUS on the first frame is treated as BACKGROUND.
            val previous = if (control.disposeOp == DISPOSE_PREVIOUS && index > 0)
                // Snapshotted before this frame draws, so restoring it undoes the frame.
                canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) else null
            canvas.drawBitmap(image, left, top, if (control.blendOp == BLEND_SOURCE) source else null)
            // Each frame is the canvas after drawing and before disposal, copied since the canvas
            // keeps changing.
            val frame = AnimationFrame(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false), control.delayMillis)
            when {
                previous != null -> {
                    // Clearing first matters: the snapshot is drawn with blending, so without it
                    // this frame's pixels would show through the snapshot's transparent areas.
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), clear)
                    canvas.drawBitmap(previous, 0f, 0f, null)
                }
                // BACKGROUND, and PREVIOUS on the first frame, clear only the frame's rectangle;
                // NONE keeps it for the next frame.
                control.disposeOp != DISPOSE_NONE -> canvas.drawRect(left, top, right, bottom, clear)
            }
            frame
        }
    }

    /** Rewraps one frame as a standalone PNG with the frame's size and decodes it. */
    private fun decodeFrame(ihdr: ByteArray, shared: List<Pair<String, ByteArray>>, control: FrameControl): Bitmap {
        val png = ByteArrayOutputStream()
        png.write(PNG_SIGNATURE)
        val frameHeader = ihdr.copyOf()
        // Only width and height change; the file's bit depth, color type and other header fields
        // stay.
        ByteBuffer.wrap(frameHeader).putInt(0, control.width).putInt(4, control.height)
        writeChunk(png, "IHDR", frameHeader)
        for ((type, data) in shared) writeChunk(png, type, data)
        // Shared chunks such as PLTE and tRNS must come before IDAT in a PNG.
        writeChunk(png, "IDAT", control.data.toByteArray())
        writeChunk(png, "IEND", ByteArray(0))
        val bytes = png.toByteArray()
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: throw IOException("Cannot decode APNG frame")
    }

    private fun writeChunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        // The CRC covers type and data but not the length, as PNG requires; toInt keeps its low 32
        // bits.
        val crc = CRC32().apply { update(typeBytes); update(data) }
        val chunk = DataOutputStream(out)
        chunk.writeInt(data.size)
        chunk.write(typeBytes)
        chunk.write(data)
        chunk.writeInt(crc.value.toInt())
    }

    companion object {
        /**
         * The other constants are APNG's fcTL codes for dispose_op none and previous and for
         * blend_op source.
         */
        private val PNG_SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)
        private const val DISPOSE_NONE = 0
        private const val DISPOSE_PREVIOUS = 2
        private const val BLEND_SOURCE = 0
    }
}
