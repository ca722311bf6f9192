/*
 * Configures the app's Glide instance. Bitmaps decode as ARGB_8888 with hardware bitmaps
 * disallowed, and the memory cache and bitmap pool are sized for two screens. DiskCacheFactory
 * supplies the disk cache. ImageCache models are routed through ImageCacheLoader to yield an
 * InputStream. Manifest module parsing is turned off.
 */
package com.belvadex.apng.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

@GlideModule
class ApngGlideModule : AppGlideModule() {

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    // Hardware bitmaps cannot be drawn onto a software Canvas, so every request defaults to
    // software ARGB_8888 bitmaps.
    val requestOptions =
        RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig()
    builder.setDefaultRequestOptions(requestOptions)

    // setMemoryCacheScreens(2f) is applied before build so the computed cache and pool sizes reflect it.
    val calculator = MemorySizeCalculator.Builder(context).apply { setMemoryCacheScreens(2f) }.build()

    builder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
    builder.setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))

    // Set a 150MB disk cache size
    builder.setDiskCache(DiskCacheFactory(context))
  }

  override fun isManifestParsingEnabled(): Boolean {
    return false
  }

  override fun registerComponents(
      context: Context,
      glide: Glide,
      registry: Registry
  ) {
    val factory = ImageCacheLoader.Factory()
    // append keeps any loaders already registered and adds this one at the end of the lookup order
    // for ImageCache.
    registry.append(ImageCache::class.java, InputStream::class.java, factory)
  }

  companion object
}
