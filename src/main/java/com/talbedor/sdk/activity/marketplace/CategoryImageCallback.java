package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.ImageLoader;

/**
 * Both callbacks are empty, so a category icon that fails to load is ignored and the view stays as
 * it is.
 */
class CategoryImageCallback implements ImageLoader.LoadCallback {
    final CategoryItemView owner;

    CategoryImageCallback(CategoryItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Exception e) {
    }
}
