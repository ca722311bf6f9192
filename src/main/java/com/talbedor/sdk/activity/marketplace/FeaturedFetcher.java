/*
 * Background job for the "more" marketplace screen that requests the first page of the section for
 * the fragment's asset id and returns its brand list.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.BrandList;

class FeaturedFetcher implements Callable {
    FeaturedFetcher(MarketplaceMoreFragment owner) {
        this.owner = owner;
    }

    final MarketplaceMoreFragment owner;

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        return fetchBrands();
    }

    // Load the first page of brands
    public BrandList fetchBrands() throws ParseException, JSONException, IOException {
        // Parse, JSON and I/O failures are not caught here, so they propagate out of call to
        // whatever runs this task.
        return owner.adapter.section(MarketplaceMoreFragment.accessAssetId(owner), 1).getBrands();
    }
}
