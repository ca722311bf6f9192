/*
 * Reads the whole GIF into memory and decodes every frame in the constructor, keeping each as an
 * immutable copy with its delay in milliseconds; a failed read or frame throws IOException.
 */
package com.belvadex.apng.decoder

import android.content.Context
import android.graphics.Bitmap
import com.belvadex.apng.AnimationDecoder
import com.belvadex.apng.animation.AnimationFrame
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.io.File
import java.io.IOException

/**
 * Decodes a GIF into frames through Glide's GIF decoder; each frame is copied, since the decoder
 * recycles the bitmaps it hands out.
 */
class GifDecoderImpl(context: Context?, file: File?) : AnimationDecoder {

    override val frames: Array<AnimationFrame>

    init {
        // BitmapPoolAdapter holds no pool, so each bitmap the decoder asks for is newly made.
        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()))
        if (decoder.read(requireNotNull(file) { "No GIF file set" }.readBytes()) != GifDecoder.STATUS_OK) {
            throw IOException("Cannot decode GIF ${file.path}")
        }
        frames = Array(decoder.frameCount) {
            // advance moves on before each read, starting from before the first frame, so
            // nextFrame and nextDelay in this pass belong to frame it.
            decoder.advance()
            val bitmap = decoder.nextFrame ?: throw IOException("Cannot decode GIF frame $it")
            AnimationFrame(bitmap.copy(Bitmap.Config.ARGB_8888, false), decoder.nextDelay.toLong())
        }
    }
}
