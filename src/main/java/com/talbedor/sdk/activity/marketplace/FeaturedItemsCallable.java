/*
 * Runs the asset request for a MarketplaceMoreFragment as background work: call passes the work to
 * loadAssets, which reads the fragment's adapter and asset id when it runs and asks for one page.
 * Both methods declare ParseException, JSONException and IOException, so a network or parsing
 * failure reaches whoever runs the Callable as an exception rather than a null result. Because
 * nothing is cached, each call issues a new request.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;

/**
 * Background work for MarketplaceMoreFragment that returns its asset list; call returns the
 * result of loadAssets.
 */
class FeaturedItemsCallable implements Callable {
    // Stirred on every call; their parity picks the branch taken.
    private static int sequenceCounter;
    private static int stateCounter = 1;
    /**
     * The fragment whose adapter and asset id feed the request; both are read only when call runs,
     * so the adapter must be assigned before this callable is executed.
     */
    final MarketplaceMoreFragment owner;

    FeaturedItemsCallable(MarketplaceMoreFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        int i = stateCounter;
        int i2 = i ^ 111;
        int i3 = ((i & 111) | i2) << 1;
        int i4 = -i2;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        sequenceCounter = i5 % 128;
        AssetList loadAssets;
        if (i5 % 2 != 0) {
            loadAssets = loadAssets();
            int length = ((Object[]) null).length;
        } else {
            loadAssets = loadAssets();
        }
        int i6 = stateCounter;
        int i7 = (i6 & 89) + (i6 | 89);
        sequenceCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 32 / 0;
        }
        return loadAssets;
    }

    public AssetList loadAssets() throws ParseException, JSONException, IOException {
        int i = sequenceCounter;
        int i2 = (i & 71) + (i | 71);
        stateCounter = i2 % 128;
        AssetList d;
        if (i2 % 2 != 0) {
            // The page argument is fixed at 1, so every call asks for the same first page of the
            // current asset id.
            d = this.owner.adapter.fetchAssets(MarketplaceMoreFragment.accessAssetId(this.owner), 1);
        } else {
            d = this.owner.adapter.fetchAssets(MarketplaceMoreFragment.accessAssetId(this.owner), 1);
        }
        int i3 = stateCounter + 24 - 1;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return d;
        }
        ((FeaturedItemsCallable) null).superHashCode();
        return d;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
