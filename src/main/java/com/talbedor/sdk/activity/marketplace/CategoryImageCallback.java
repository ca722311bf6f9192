/*
 * Listener passed with each category icon load; it receives the success and failure signals and
 * takes no action on either.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.PageLoadListener;

class CategoryImageCallback implements PageLoadListener.LoadCallback {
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
