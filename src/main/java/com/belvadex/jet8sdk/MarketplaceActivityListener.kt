/*
 * Delivers the marketplace result to JS. On a successful result with the matching code, it reads
 * the chosen FeedSummary, invokes the module's pending callback with its map, and then clears the
 * callback.
 */
package com.belvadex.jet8sdk

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.BaseActivityEventListener

import app.catalog.api.FeedSummary

class MarketplaceActivityListener internal constructor(private val module: JET8SdkModule) : BaseActivityEventListener() {
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // 123 is the request code startMarketplace opens the marketplace with
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && intent != null) {
            // A matching result must carry a FeedSummary under this key.
            val assetData = intent.getParcelableExtra<FeedSummary>("extra_asset_data")
            val cb = module.marketplaceCallback
            // The safe call skips evaluating its argument when no callback is pending, so the map
            // isn't built and the !! isn't reached.
            cb?.invoke(module.buildCallbackMap(assetData!!))
            // Cleared so that the same callback is never invoked twice.
            module.marketplaceCallback = null
        }
    }
}
