/*
 * Common marker type for the animated and static frame renderers.
 */
package com.belvadex.render.assetworker

internal interface FrameSource {
}
