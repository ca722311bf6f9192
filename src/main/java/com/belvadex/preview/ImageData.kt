package com.belvadex.preview

/**
 * Keys must match the property names exactly, including heigh.
 */
class ImageData(private val map: Map<String, Any>) {
  val uri: String by map
  val heigh: Int get() = (map["heigh"] as Number).toInt()
  val width: Int get() = (map["width"] as Number).toInt()
}
