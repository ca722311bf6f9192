package com.talbedor.sdk.activity.marketplace;

import android.view.View;

import app.catalog.api.AssetList;
import app.fetch.uri.AsyncCallTask;

/**
 * Handles a finished section load on the owner fragment.
 */
class SectionLoadTask extends AsyncCallTask.ResultHolder<AssetList> {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    final MarketplaceFragment3 owner;

    SectionLoadTask(MarketplaceFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int step = guardStep + 5;
        guardCount = step % 128;
        boolean hasValue;
        if (step % 2 != 0) {
            AssetList value = getValue();
            ((Object) null).hashCode();
            hasValue = value != null;
        } else {
            hasValue = getValue() != null;
        }
        // Only a non-null list with at least one item is shown; null and empty both fall through
        // to the placeholder path.
        if (hasValue && getValue().getItems().size() > 0) {
            guardStep = (guardCount + 0x2f) % 128;
            this.owner.showContent();
            this.owner.showAssets(getValue());
            step = guardStep + 29;
            guardCount = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // The placeholder replaces the spinner only while it is still showing.
        if (this.owner.progressBar.getVisibility() == View.VISIBLE) {
            guardCount = (guardStep + 53) % 128;
            this.owner.showPlaceholder();
            guardCount = (guardStep + 0x3f) % 128;
        }
        step = guardCount + 49;
        guardStep = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
