package com.talbedor.sdk.activity.marketplace;

import android.graphics.Color;
import app.fetch.uri.PageLoadListener;

/**
 * On a failed load, clears the photo view and restores its placeholder colour.
 */
class PhotoLoadListener implements PageLoadListener.LoadCallback {
    final AssetItemView owner;

    PhotoLoadListener(AssetItemView v) {
        this.owner = v;
    }

    @Override
    public void onError(Exception v) {
        // Drops the partly loaded or stale bitmap before the placeholder colour is shown.
        this.owner.photoSquareImageView.setImageBitmap(null);
        // Same placeholder colour the item view sets when it is built.
        this.owner.photoSquareImageView.setBackgroundColor(Color.parseColor("#393939"));
    }

    @Override
    public void onComplete() {
    }
}
