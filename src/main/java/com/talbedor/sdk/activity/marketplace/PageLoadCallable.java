/*
 * Background task that loads page 1 of the asset list keyed by the fragment's accessAssetId value.
 * call() delegates to loadAssets and returns the AssetList as a plain Object. Parse, JSON and I/O
 * failures pass through to whatever runs this Callable.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import app.catalog.api.AssetList;

class PageLoadCallable
implements Callable {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final MarketplaceMoreFragment owner;

    PageLoadCallable(MarketplaceMoreFragment marketplaceFragment2) {
        this.owner = marketplaceFragment2;
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        int step = branchCounter + 97;
        pathCounter = step % 128;
        AssetList assetList;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            assetList = this.loadAssets();
        } else {
            assetList = this.loadAssets();
            int trap = 76 / 0;
        }
        return assetList;
    }

    /**
     * Both branches make the same fetchAssetList call, so step changes only branchCounter, not the
     * request.
     */
    public AssetList loadAssets() throws ParseException, JSONException, IOException {
        int current = pathCounter;
        int left = (current | 0x77) << 1;
        int right = -(~current & 0x77 | current & ~0x77);
        // left + right is 2 * (c | 0x77) - (c ^ 0x77), which equals current + 119.
        int step = ((left | right) << 1) - (right ^ left);
        branchCounter = step % 128;
        AssetList assetList;
        if ((step % 2 == 0 ? 39 : 45) != 45) {
            MarketplaceMoreFragment fragment = this.owner;
            assetList = fragment.adapter.fetchAssetList(MarketplaceMoreFragment.accessAssetId(fragment), 1);
        } else {
            MarketplaceMoreFragment fragment = this.owner;
            assetList = fragment.adapter.fetchAssetList(MarketplaceMoreFragment.accessAssetId(fragment), 1);
        }
        return assetList;
    }
}
