/*
 * Runs on PagedLoader's worker thread: it asks the page source for the page after the current one,
 * appends it to the item list and clears the worker so another load may start.
 */
package com.talbedor.sdk.activity.marketplace;

import android.os.Handler;

import java.lang.ref.WeakReference;

import app.catalog.api.PaginatedResponse;

// Fetches the next page in the background and posts the result back through the handler.
class PageLoader implements Runnable {

	final PagedLoader source;
	final Handler handler;
	final WeakReference listenerRef;

	PageLoader(PagedLoader pagedLoader, Handler handler,
			WeakReference weakReference) {
		this.source = pagedLoader;
		this.handler = handler;
		this.listenerRef = weakReference;
	}

	@Override
	public void run() {
		// The size before appending is where the new items start; for example, 20 items held and a
		// 20-item page arriving reports onItemsLoaded(20, 20).
		int size = this.source.items.size();
		PaginatedResponse nextPage = this.source.source
				.fetchPage(this.source.currentPage.getCurrentPage() + 1);
		// A null (failed) or empty page leaves the list and current page unchanged, and nothing is
		// posted.
		if (nextPage != null) {
			if (nextPage.getItems().size() > 0) {
				PagedLoader pagedLoader = this.source;
				pagedLoader.currentPage = nextPage;
				pagedLoader.items.addAll(this.source.currentPage.getItems());
				this.handler.post(new ItemsLoadedNotifier(this, size));
			}
		}
		this.source.worker = null;
	}

}
