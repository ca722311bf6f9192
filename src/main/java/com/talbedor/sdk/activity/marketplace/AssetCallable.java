/*
 * Fetches page 1 of the asset list for the fragment's current asset id and returns it as the
 * Callable result. loadAssets makes the request through
 * fragment.adapter.collection(...).getAssets(). Parse, JSON and IO exceptions are not caught, so
 * they propagate to whoever runs call().
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;

/**
 * Background job that loads page 1 of the current asset's list for MarketplaceMoreFragment.
 */
class AssetCallable implements Callable {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Supplies both the adapter that makes the request and the asset id it asks for.
     */
    final MarketplaceMoreFragment fragment;

    AssetCallable(MarketplaceMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        int counter = secondaryState;
        // (counter & 0x23) + (counter | 0x23) equals counter + 0x23; from 1 that gives 36, so
        // parity is 0.
        int next = (counter & 0x23) + (counter | 0x23);
        primaryState = next % 128;
        int parity = next % 2;
        int flag = 0;
        AssetList assetList;
        if ((parity != 0 ? 1 : 0) != 1) {
            assetList = loadAssets();
        } else {
            assetList = loadAssets();
            ((AssetCallable) null).superHashCode();
        }
        counter = secondaryState;
        int common = counter & 0x43;
        int rest = (counter | 0x43) & ~common;
        int carry = common << 1;
        next = (rest & carry) + (rest | carry);
        primaryState = next % 128;
        if ((next % 2 != 0 ? 1 : flag) != 0) {
            int length = ((Object[]) null).length;
        }
        return assetList;
    }

    public AssetList loadAssets() throws ParseException, JSONException, IOException {
        // sum is secondaryState + 20, and ~sum + 2 * sum takes one away, so next is secondaryState
        // + 19; from 1 that gives 20.
        int sum = secondaryState + 21 - 1;
        int next = ~sum + ((sum & ~0) << 1);
        primaryState = next % 128;
        int parity = next % 2;
        MarketplaceMoreFragment fragment = this.fragment;
        // The page number is fixed at 1 here; later pages are requested by AssetPageLoader with
        // their own numbers.
        AssetList assetList = fragment.adapter.collection(MarketplaceMoreFragment.accessAssetId(fragment), 1).getAssets();
        int counter = primaryState;
        int common = counter & 0x1d;
        int shifted = (counter ^ 0x1d | common) << 1;
        int negated = -((counter | 0x1d) & ~common);
        next = (shifted ^ negated) + ((negated & shifted) << 1);
        secondaryState = next % 128;
        parity = next % 2;
        return assetList;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
