/*
 * Defines a decoder that exposes an animation as an array of frames. Its nested factory checks the
 * file extension when it is constructed, then create() picks the APNG or GIF implementation for
 * that file and context.
 */
package com.belvadex.apng

import android.content.Context
import com.belvadex.apng.animation.AnimationFrame
import com.belvadex.apng.decoder.ApngDecoderImpl
import com.belvadex.apng.decoder.GifDecoderImpl
import java.io.File

interface AnimationDecoder {
    class AnimationDecoderFactory(
        private val context: Context,
        private val file: File,
        private val extension: String
    ) {

        /**
         * Any extension other than apng or gif, in any letter case, fails here, so create() never
         * reaches its final AssertionError branch.
         */
        init {
            if (
                !(extension.equals("apng", ignoreCase = true) ||
                        extension.equals("gif", ignoreCase = true))
            ) {
                throw IllegalArgumentException("Unexpected sticker file extension.")
            }
        }

        fun create(): AnimationDecoder =
            if (extension.equals("apng", ignoreCase = true))
                ApngDecoderImpl(context, file)
            else if (extension.equals("gif", ignoreCase = true))
                GifDecoderImpl(context, file)
            else
                throw AssertionError("Unknown sticker file extension.")
    }

    /**
     * Decoded frames of the animation, in the order the implementation produces them.
     */
    val frames: Array<AnimationFrame>
}
