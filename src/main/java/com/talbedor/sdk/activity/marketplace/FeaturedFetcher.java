package com.talbedor.sdk.activity.marketplace;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.BrandList;

class FeaturedFetcher implements Callable {
    FeaturedFetcher(MarketplaceFragment2 owner) {
        this.owner = owner;
    }

    final MarketplaceFragment2 owner;

    @Override
    public Object call() throws ParseException, JSONException {
        return fetchBrands();
    }

    // Load the first page of brands
    public BrandList fetchBrands() throws ParseException, JSONException {
        // Always requests page 1; later pages come from the paged loader.
        return owner.adapter.requestBrands(owner.getUrlPath(), 1).getBrands();
    }
}
