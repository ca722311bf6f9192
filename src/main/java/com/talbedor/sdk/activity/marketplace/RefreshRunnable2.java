package com.talbedor.sdk.activity.marketplace;

class RefreshRunnable2 implements Runnable {
    RefreshRunnable2(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public void run() {
        // Delegates to loadData, so a refresh repeats the full initial load.
        owner.loadData();
    }
}
