package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

/**
 * Fetches later pages for the pager, using the fragment key from accessUrlPath and the requested
 * page number.
 */
class PageSourceProvider
implements PagedLoader.PageSource<Product2> {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final ListLoadRunnable owner;

    PageSourceProvider(ListLoadRunnable listLoadRunnable) {
        this.owner = listLoadRunnable;
    }

    @Override
    public PaginatedResponse<Product2> fetchPage(int page) {
        int current = branchCounter;
        int both = current & 0x49;
        int step = both - ~-(-(current ^ 0x49 | both)) - 1;
        pathCounter = step % 128;
        int marker = step % 2 != 0 ? 5 : 20;
        try {
            // Lets the IOException handler below stay declared.
            if (false) {
                throw (IOException) null;
            }
            AssetList assetList;
            if (marker != 5) {
                assetList = this.owner.owner.adapter.fetchAssetPage(MarketplaceMoreFragment.accessUrlPath(this.owner.owner), page);
            } else {
                assetList = this.owner.owner.adapter.fetchAssetPage(MarketplaceMoreFragment.accessUrlPath(this.owner.owner), page);
                int trap = 86 / 0;
            }
            return assetList;
        } catch (IOException | JSONException | ParseException e) {
            return null;
        }
    }
}
