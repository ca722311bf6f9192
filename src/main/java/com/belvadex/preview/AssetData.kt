package com.belvadex.preview

/**
 * Each property reads the map key of the same name and throws if the key is missing or of another
 * type.
 */
class AssetData(private val map: Map<String, Any>) {
  val uri: String by map
  val height: Int by map
  val width: Int by map
  val rotation: Float by map
  val xOffset: Float by map
  val yOffset: Float by map
}
