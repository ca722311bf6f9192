/*
 * Adapts ImageCache models to Glide's URL loading. BaseGlideUrlLoader takes the string from
 * getUrl, wraps it in a GlideUrl, and passes it to the GlideUrl-to-InputStream loader taken from
 * the registry. The Factory owns one ModelCache of up to 500 entries, shared by every loader it
 * builds.
 */
package com.belvadex.apng.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class ImageCacheLoader private constructor(
    loader: ModelLoader<GlideUrl, InputStream>,
    cache: ModelCache<ImageCache, GlideUrl>
) : BaseGlideUrlLoader<ImageCache>(loader, cache) {

  /**
   * Accepts every ImageCache, including one whose url is null.
   */
  override fun handles(imageCache: ImageCache): Boolean {
    return true
  }

  override fun getUrl(model: ImageCache, width: Int, height: Int, options: Options): String? {
    return model.url
  }

  class Factory : ModelLoaderFactory<ImageCache, InputStream> {
    private val cache = ModelCache<ImageCache, GlideUrl>(500)
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageCache, InputStream> {
      val modelLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
      return ImageCacheLoader(modelLoader, cache)
    }

    override fun teardown() {}
  }
}
