/*
 * Supplies PagedLoader with further pages by requesting the given page of the fragment's current
 * asset list through its adapter. An IO, JSON or parse failure returns null instead of throwing,
 * so the caller sees a failed fetch only as a null page.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

class AssetPageLoader implements PagedLoader.PageSource<Product2> {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    final AssetLoadTask task;

    AssetPageLoader(AssetLoadTask task) {
        this.task = task;
    }

    @Override
    public PaginatedResponse<Product2> fetchPage(int page) {
        int counter = secondaryState;
        int common = counter & 0x2f;
        int next = common + (counter ^ 0x2f | common);
        primaryState = next % 128;
        int parity = next % 2;
        AssetList assetList;
        try {
            // The asset id is read on each call, so every page uses the fragment's id at the
            // moment it is fetched.
            assetList = task.fragment.adapter.collection(MarketplaceMoreFragment.accessAssetId(task.fragment), page)
                    .getAssets();
        } catch (IOException | JSONException | ParseException e) {
            return null;
        }
        int sum = secondaryState + 82;
        next = ~sum + ((sum & ~0) << 1);
        primaryState = next % 128;
        parity = next % 2;
        // AssetList is returned directly as the PaginatedResponse<Product2> that PageSource
        // expects.
        return assetList;
    }
}
