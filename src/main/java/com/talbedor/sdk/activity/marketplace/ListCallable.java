/*
 * Background task for the fragment's first page. call() delegates to loadAssets, which asks the
 * fragment's adapter for page 1 under the path from accessUrlPath. The AssetList comes back as a
 * plain Object, so callers must cast it. Exceptions from the fetch pass through call() unchanged
 * to whatever runs this Callable.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import app.catalog.api.AssetList;

class ListCallable
implements Callable {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final MarketplaceMoreFragment owner;

    ListCallable(MarketplaceMoreFragment marketplaceFragment2) {
        this.owner = marketplaceFragment2;
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        // left + right is 2 * (c | 0x65) - (c ^ 0x65), which equals c + 101; from the start value
        // 1 that is 102.
        int current = branchCounter;
        int left = (current ^ 0x65 | current & 0x65) << 1;
        int right = -(~current & 0x65 | current & ~0x65);
        int step = (left & right) + (right | left);
        pathCounter = step % 128;
        AssetList assetList;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            assetList = this.loadAssets();
            int trap = 26 / 0;
        } else {
            assetList = this.loadAssets();
        }
        // sum is pathCounter + 124, and nextStep is sum - 1, so pathCounter + 123, reduced below
        // 128.
        int sum = pathCounter + 124;
        int nextStep = ~sum + ((sum & ~0) << 1);
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return assetList;
    }

    /**
     * Always requests page 1 for the fragment key from accessUrlPath. Parse and JSON failures
     * propagate to the caller.
     */
    public AssetList loadAssets() throws ParseException, JSONException, IOException {
        int step = branchCounter + 67;
        pathCounter = step % 128;
        if (step % 2 != 0) {}
        MarketplaceMoreFragment fragment = this.owner;
        // Reads fragment.adapter at call time, so the adapter must be set before call() is
        // invoked.
        AssetList assetList = fragment.adapter.fetchAssetPage(MarketplaceMoreFragment.accessUrlPath(fragment), 1);
        int current = pathCounter;
        int low = current & 0x17;
        int high = -(-(current ^ 0x17 | low));
        int nextStep = (low ^ high) + ((high & low) << 1);
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            int trap = 86 / 0;
        }
        return assetList;
    }
}
