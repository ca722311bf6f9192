package com.talbedor.sdk.activity.marketplace;

// Tells the listener, if it is still alive, where the newly loaded items start and how many the new page holds.
class ItemsLoadedNotifier implements Runnable {

    final PageLoader loader;
    final int previousSize;

    ItemsLoadedNotifier(PageLoader pageLoader, int i) {
        this.loader = pageLoader;
        this.previousSize = i;
    }

    @Override
    public void run() {
        // The listener is held weakly, so it may have been collected by the time this runs on the
        // handler's thread; then nothing is reported.
        if (this.loader.listenerRef.get() != null) {
            ((PagedLoader.OnItemsLoadedListener) this.loader.listenerRef.get()).onItemsLoaded(this.previousSize, this.loader.source.currentPage.getItems().size());
        }
    }
}
