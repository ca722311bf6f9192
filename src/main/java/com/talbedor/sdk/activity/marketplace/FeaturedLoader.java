/*
 * Loads the featured section list for the marketplace fragment, preferring a fresh cached copy
 * from the asset service and otherwise requesting it from the asset source and saving the response
 * back to the cache.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import android.util.Log;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.catalog.api.SectionList;

class FeaturedLoader implements Callable {
    FeaturedLoader(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        return loadFeatured();
    }

    // Look up the list in the cache, or request and cache it
    public SectionList loadFeatured() throws ParseException, JSONException, IOException {
        SectionList result = null;
        // Without an asset service the cache is skipped, and so is the save below.
        if (null != owner.assetService) {
            if (owner.assetService.isFresh(113)) {
                Log.d("J8Marketplace", "Featured cache hit.");
                JSONObject cached = owner.assetService.loadJson(113);
                // The cached JSON is cast directly to SectionList, so this only works if the
                // stored object is a SectionList; anything else throws ClassCastException.
                result = (SectionList) cached;
            }
        }
        // A stale entry leaves result null, and an empty cached list counts as a miss too, so both
        // cases fall through to the network request.
        if (null == result || result.isEmpty()) {
            Log.d("J8Marketplace", "Cache miss. Requesting featured.");
            result = owner.assetSource.requestFeatured(301, 1);
            Log.d("J8Marketplace", "Request done, caching featured.");
            if (null != owner.assetService) {
                // Saved under the same key that is checked above, even when the response is empty,
                // so a later call can read it as a cache hit.
                owner.assetService.save(113, result);
            }
        }
        return result;
    }
}
