/*
 * Glide model holding only a URL; data class equality lets ModelCache match equal URLs.
 */
package com.belvadex.apng.glide

data class ImageCache(val url: String? = null)
