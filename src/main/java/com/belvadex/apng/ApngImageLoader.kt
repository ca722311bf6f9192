/*
 * Blocking Glide helpers that fetch an image either as a downloaded cache file or as a decoded
 * bitmap, using one request manager built from a context. Each call waits on the Glide future, so
 * callers should keep it off the main thread. An interruption or a failed load prints the stack
 * trace and yields null.
 */
package com.belvadex.apng

import android.content.Context
import android.graphics.Bitmap
import com.belvadex.apng.glide.GlideAppFactory
import com.belvadex.apng.glide.GlideRequestManager
import com.belvadex.apng.glide.ImageCache
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.util.concurrent.ExecutionException

class ApngImageLoader private constructor(
    private val glideRequests: GlideRequestManager
) {
    constructor(context: Context)
            : this(GlideAppFactory.with(context))
    fun fetchFile(s: String?): File? = try {
        // Int.MIN_VALUE for both dimensions is Glide's marker for the original size, so the file
        // is fetched unscaled.
        glideRequests.download(ImageCache(s))
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get() as File?
    } catch (e: InterruptedException) {
        e.printStackTrace()
        null
    } catch (e: ExecutionException) {
        e.printStackTrace()
        null
    }


    fun fetchBitmap(s: String?): Bitmap? = try {
        // Skipping the disk cache means every call loads the source again.
        glideRequests.asBitmap()
            .load(s)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .submit()
            .get()
    } catch (e: InterruptedException) {
        e.printStackTrace()
        null
    } catch (e: ExecutionException) {
        e.printStackTrace()
        null
    }

    companion object ApngImageLoaderCompanion
}
