/*
 * Fetches page 1 of the owner fragment's section for its assetId through the fragment's adapter
 * and returns the assets; parse, JSON and I/O failures pass to the caller.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;

class CategoryFetchTask implements Callable<AssetList> {
    final MarketplaceMoreFragment owner;

    CategoryFetchTask(MarketplaceMoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public AssetList call() throws ParseException, JSONException, IOException {
        return owner.adapter.section(owner.assetId, 1).getAssets();
    }
}
