package com.talbedor.sdk.activity.marketplace;

/**
 * Pre-execute step of the brands load: switches the fragment to its loading state.
 */
class ReloadTask implements Runnable {
    // Counters stepped on every call.
    private static int guardA = 0;
    private static int guardB = 1;

    final MarketplaceFragment4 owner;

    ReloadTask(MarketplaceFragment4 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = guardB + 51;
        guardA = i % 128;
        int i1 = i % 2;
        // Pre-execute step on the main thread: shows the spinner.
        MarketplaceFragment4.accessShowLoading(owner);

        int A = guardA;
        int i2 = (A & 124) + (A | 124);
        int i3 = ((i2 | -1) << 1) - ~i2;
        guardB = i3 % 128;
        int i4 = i3 % 2;
    }

}
