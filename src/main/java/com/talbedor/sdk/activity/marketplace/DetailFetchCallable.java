/*
 * Exposes a blocking load for the owning fragment as a Callable: call() delegates to
 * loadReviewPage, which asks the fragment's adapter for page 1 of the section keyed by the
 * fragment's asset id.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import app.catalog.api.ReviewPage;
import java.text.ParseException;
import java.util.concurrent.Callable;
import org.json.JSONException;

class DetailFetchCallable implements Callable {
    final MarketplaceMoreFragment source;

    DetailFetchCallable(MarketplaceMoreFragment marketplaceFragment2) {
        this.source = marketplaceFragment2;
    }

    public ReviewPage loadReviewPage() throws ParseException, JSONException, IOException {
        MarketplaceMoreFragment marketplaceFragment2 = this.source;
        // Parse, JSON and I/O failures are not caught here and propagate out of call().
        return marketplaceFragment2.adapter.section(MarketplaceMoreFragment.accessAssetId(marketplaceFragment2), 1).getCollections();
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        return loadReviewPage();
    }
}
