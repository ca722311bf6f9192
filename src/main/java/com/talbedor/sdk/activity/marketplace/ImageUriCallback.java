/*
 * Load callback for a square image view that records the URI and hides the progress bar on
 * success, and clears the image on failure.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;
import app.fetch.uri.PageLoadListener;

class ImageUriCallback implements PageLoadListener.LoadCallback {
    final Uri uri;
    final J8MarketPlaceSquareImageView view;

    ImageUriCallback(J8MarketPlaceSquareImageView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void onComplete() {
        // Set only on success, so a failed load keeps the previous loadedUri.
        this.view.loadedUri = this.uri;
        this.view.hideProgressBar();
    }

    @Override
    public void onError(Exception exc) {
        this.view.clearImage();
    }
}
