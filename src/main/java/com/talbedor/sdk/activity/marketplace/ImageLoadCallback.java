/*
 * Image-load listener for a MarketplaceItemView: a failed load swaps the photo square to a plain
 * dark grey fill, while a successful one leaves the view as the loader set it.
 */
package com.talbedor.sdk.activity.marketplace;

import android.graphics.Color;

import app.fetch.uri.PageLoadListener;

class ImageLoadCallback implements PageLoadListener.LoadCallback {
    // Scrambling counters; the parity branch that throws is never taken.
    private static int sMarker = 1;
    private static int sSeed;
    final MarketplaceItemView owner;

    ImageLoadCallback(MarketplaceItemView assetItemView) {
        owner = assetItemView;
    }

    @Override
    public void onComplete() {
        sMarker = (sSeed + 43) % 128;
        if (sMarker % 2 == 0) {
            ((ImageLoadCallback) null).superHashCode();
        }
    }

    @Override
    public void onError(Exception error) {
        sSeed = (sMarker + 33) % 128;
        // Removing the bitmap first lets the grey background show instead of any image still held
        // by the view.
        owner.photoSquareView.setImageBitmap(null);
        owner.photoSquareView.setBackgroundColor(Color.parseColor("#393939"));
        sMarker = (sSeed + 41) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
