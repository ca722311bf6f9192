package com.talbedor.sdk.activity.marketplace;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;

class CategoryFetchTask implements Callable<AssetList> {
    final MarketplaceFragment2 owner;

    CategoryFetchTask(MarketplaceFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public AssetList call() throws ParseException, JSONException {
        // Always requests page 1 of the current category; later pages are fetched through
        // PageFetcher.
        return owner.adapter.request(owner.getCurrentCategory(), 1).execute();
    }
}
