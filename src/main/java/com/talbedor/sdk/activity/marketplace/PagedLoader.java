/*
 * Holds a growing list of items and the last page response, and loads the following page on a
 * background thread on request. start launches a PageLoader, which appends to items and reports
 * back through a Handler on the calling thread. worker stays set while a load runs, so repeated
 * calls do nothing until it finishes.
 */
package com.talbedor.sdk.activity.marketplace;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import app.catalog.api.PaginatedResponse;

class PagedLoader<T> {


    Thread worker;
    final PageSource<T> source;
    PaginatedResponse<T> currentPage;
    final List<T> items;

    /**
     * A list-only loader has no page or source, so hasMore is false and start throws
     * IllegalStateException.
     */
    public PagedLoader(List<T> list) {
        this.items = list;
        this.source = null;
        this.currentPage = null;
    }

    public PagedLoader(PaginatedResponse<T> paginatedResponse, PageSource<T> pageSource) {
        this.items = paginatedResponse.getItems();
        this.source = pageSource;
        this.currentPage = paginatedResponse;
    }

    public List<T> getItems() {
        return this.items;
    }

    public boolean hasMore() {
        if (this.currentPage == null) {
            return false;
        }
        // A last page of 0 means no more; otherwise more remain until the current page number
        // reaches the last, e.g. page 3 of 5 gives true.
        if (this.currentPage.getLastPage() != 0) {
            if (this.currentPage.getCurrentPage() == this.currentPage.getLastPage()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void start(OnItemsLoadedListener onItemsLoadedListener) {
        WeakReference weakReference = new WeakReference(onItemsLoadedListener);
        if (this.currentPage == null) {
            throw new IllegalStateException();
        } else if (this.worker == null) {
            // A Handler built with no arguments uses the calling thread's Looper, so start must
            // run on a thread that has one, and the listener is called on that thread.
            Handler handler = new Handler();
            this.worker = new Thread(new PageLoader(this, handler, weakReference));
            this.worker.start();
        }
    }

    interface PageSource<T> {
        PaginatedResponse<T> fetchPage(int i);
    }

    interface OnItemsLoadedListener {
        void onItemsLoaded(int i, int i2);
    }

}
