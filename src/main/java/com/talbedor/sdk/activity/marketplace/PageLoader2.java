/*
 * Serves numbered pages of Product2 items to the paged loader by asking the fragment's asset
 * client for the requested page and returning the asset list it gets back as that page's response.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

class PageLoader2 implements PagedLoader.PageSource<Product2> {

    final MarketplaceFragment3 api;

    PageLoader2(MarketplaceFragment3 api) {
        this.api = api;
    }

    @Override
    public PaginatedResponse<Product2> fetchPage(int page) {
        AssetList list = null;
        try {
            list = api.assetClient.getAssets(page);

            return list;

        } catch (IOException | JSONException | ParseException e) {
            // A page that fails to load yields no result.
        }

        // Reached only after getAssets threw one of the three caught exception types.
        return null;
    }

}
