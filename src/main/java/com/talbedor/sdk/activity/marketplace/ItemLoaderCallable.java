/*
 * Serves pages of products to a PagedLoader: fetchPage forwards the requested page number
 * unchanged to fetchItem, which asks the host fragment's adapter for that page of the current
 * asset id. Fetch failures do not propagate; they become a null page, so a caller sees missing
 * data instead of an exception.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.Product2;
import app.catalog.api.PaginatedResponse;

class ItemLoaderCallable implements PagedLoader.PageSource<Product2> {
    // Stirred on every call; their parity picks the branch taken.
    private static int sequenceCounter;
    private static int stateCounter = 1;
    final LoadItemsRunnable owner;

    ItemLoaderCallable(LoadItemsRunnable loadItemsRunnable) {
        this.owner = loadItemsRunnable;
    }

    @Override
    public PaginatedResponse fetchPage(int i) {
        int i2 = sequenceCounter;
        int i3 = i2 & 115;
        int i4 = (i2 | 115) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
        // The page index is passed through as received, so the numbering is whatever PagedLoader
        // sends.
        AssetList fetchItem = fetchItem(i);
        int i8 = stateCounter;
        int i9 = (i8 & 113) + (i8 | 113);
        sequenceCounter = i9 % 128;
        if (i9 % 2 == 0) {
            return fetchItem;
        }
        int i10 = 34 / 0;
        return fetchItem;
    }

    public AssetList fetchItem(int i) {
        int i2 = stateCounter;
        int i3 = (i2 ^ 101) + ((i2 & 101) << 1);
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        AssetList assetList;
        try {
            assetList = this.owner.host.adapter.fetchAssetList(MarketplaceMoreFragment.accessAssetId(this.owner.host), i);
        } catch (IOException | JSONException | ParseException unused) {
            return null;
        }
        int i5 = sequenceCounter + 6 - 1;
        stateCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 44 / 0;
        }
        return assetList;
    }
}
