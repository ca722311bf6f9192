/*
 * Fluent builder that collects a context, a file and an extension, then returns a decoder. Each
 * setter returns the same builder, so calls chain, and stored values stay in place for later
 * builds.
 */
package com.belvadex.apng

import android.content.Context
import com.belvadex.apng.decoder.ApngDecoderImpl
import java.io.File

class AnimationDecoderBuilder {
    private var context: Context? = null
    private var file: File? = null
    private var extension: String? = null

    fun setContext(context: Context): AnimationDecoderBuilder {
        this.context = context
        return this
    }

    fun setFile(file: File): AnimationDecoderBuilder {
        this.file = file
        return this
    }

    fun setExtension(extension: String): AnimationDecoderBuilder {
        this.extension = extension
        return this
    }

    // Only APNG files can be decoded through the builder
    fun build(): AnimationDecoder {
        return when {
            // A null extension fails both equals checks and throws here. A gif extension passes
            // this check but falls to the else branch below, which also throws.
            !(extension.equals("apng", ignoreCase = true) ||
                    extension.equals("gif", ignoreCase = true)) -> throw IllegalArgumentException("Unexpected sticker file extension.")
            extension.equals("apng", ignoreCase = true) -> ApngDecoderImpl(context, file)
            else -> throw IllegalArgumentException("Unknown sticker file extension.")
        }
    }
}
