package com.belvadex.preview

/**
 * Each property reads the map key of the same name; numbers come from JavaScript as Double and are
 * converted. A missing key or a value of another type throws.
 */
class AssetData(private val map: Map<String, Any>) {
  val uri: String by map
  val height: Int get() = (map["height"] as Number).toInt()
  val width: Int get() = (map["width"] as Number).toInt()
  val rotation: Float get() = (map["rotation"] as Number).toFloat()
  val xOffset: Float get() = (map["xOffset"] as Number).toFloat()
  val yOffset: Float get() = (map["yOffset"] as Number).toFloat()
}
