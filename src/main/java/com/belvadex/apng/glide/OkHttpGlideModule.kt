/*
 * Makes Glide download GlideUrl requests with an OkHttp client, including requests made for
 * ImageCache models. The client is built once per registration.
 */
package com.belvadex.apng.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

class OkHttpGlideModule : LibraryGlideModule() {
  private lateinit var client: OkHttpClient

  override fun registerComponents(
      context: Context,
      glide: Glide,
      registry: Registry
  ) {
    client = OkHttpClient.Builder().build()
    // replace removes the existing GlideUrl loaders instead of adding alongside them.
    registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
  }
}
