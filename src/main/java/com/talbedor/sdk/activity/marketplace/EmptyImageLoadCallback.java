/*
 * Image-load listener for a MarketplaceItemView whose success and failure hooks only update two
 * static counters, so a finished or failed load leaves the view exactly as the loader left it.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.PageLoadListener;

class EmptyImageLoadCallback implements PageLoadListener.LoadCallback {
    // Scrambling counters; they hold no image state.
    private static int sSeed;
    private static int sMarker = 1;
    final MarketplaceItemView owner;

    EmptyImageLoadCallback(MarketplaceItemView assetItemView) {
        owner = assetItemView;
    }

    @Override
    public void onComplete() {
        sMarker = (sSeed + 103) % 128;
    }

    @Override
    public void onError(Exception error) {
        sSeed = (sMarker + 69) % 128;
    }
}
