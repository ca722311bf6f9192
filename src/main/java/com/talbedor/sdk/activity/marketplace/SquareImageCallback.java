/*
 * Load callback that hides the view's progress bar whether the load succeeds or fails, leaving the
 * image and loadedUri unchanged.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.PageLoadListener;

class SquareImageCallback implements PageLoadListener.LoadCallback {
    final J8MarketPlaceSquareImageView view;

    SquareImageCallback(J8MarketPlaceSquareImageView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        this.view.hideProgressBar();
    }

    @Override
    public void onError(Exception exc) {
        this.view.hideProgressBar();
    }
}
