/*
 * Builds Glide's disk cache in a data folder under the app's external Downloads files directory,
 * creating it first, limited to 150 * 1024 * 1024 = 157,286,400 bytes.
 */
package com.belvadex.apng.glide

import android.content.Context
import android.os.Environment
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

internal class DiskCacheFactory(private val context: Context) : DiskCache.Factory {
  override fun build(): DiskCache? {
    val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "data")
    if (!directory.exists()) {
      directory.mkdirs()
    }
    return DiskLruCacheWrapper.create(directory, 150 * 1024 * 1024)
  }
}
