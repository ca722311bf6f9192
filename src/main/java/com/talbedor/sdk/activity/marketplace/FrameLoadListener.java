/*
 * Load callback for an item view whose completion and error handlers are both empty, so neither
 * outcome of a load changes anything.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.PageLoadListener;

/**
 * Image load callback that ignores both outcomes.
 */
class FrameLoadListener implements PageLoadListener.LoadCallback {
    final AssetItemView owner;

    FrameLoadListener(AssetItemView v) {
        this.owner = v;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Exception v) {
    }
}
