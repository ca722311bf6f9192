/*
 * Page source for the product grid's paged loader: each requested page number is fetched from the
 * owning fragment's adapter for that fragment's asset id.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

class ItemProvider implements PagedLoader.PageSource<Product2> {
    ItemProvider(ProductListLoadTask owner) {
        this.owner = owner;
    }

    final ProductListLoadTask owner;

    @Override
    public PaginatedResponse fetchPage(int page) {
        return fetchItem(page);
    }

    // Load one page, null on failure
    public AssetList fetchItem(int page) {
        try {
            return owner.owner.adapter.fetchAssets(MarketplaceMoreFragment.accessAssetId(owner.owner), page);
        } catch (IOException | JSONException | ParseException ex) {
            // Checked failures become null, so the paged loader receives null for a failed page
            // instead of an exception; unchecked exceptions still propagate.
            return null;
        }
    }
}
