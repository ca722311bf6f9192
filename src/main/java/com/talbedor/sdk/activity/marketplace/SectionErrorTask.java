package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.AsyncCallTask;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * Picks the owner's feedback for a failed section load by exception type.
 */
class SectionErrorTask extends AsyncCallTask.ResultHolder<Exception> {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    final MarketplaceFragment3 owner;

    SectionErrorTask(MarketplaceFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        guardStep = (guardCount + 0x19) % 128;
        Exception error = getValue();
        // Network or I/O failure shows the connection message; this check runs first so an
        // IOException never reaches the plain placeholder.
        if (error instanceof IOException) {
            guardCount = (guardStep + 63) % 128;
            MarketplaceFragment3 marketplaceFragment3 = this.owner;
            marketplaceFragment3.showErrorMessage(marketplaceFragment3.connectionErrorLabel);
            int step = guardCount + 0x65;
            guardStep = step % 128;
            if (step % 2 != 0) {
                return;
            }
            int fault = 46 / 0;
            return;
        }
        // Parse and JSON failures both show the unexpected-error message; any other exception,
        // including null, only shows the placeholder.
        if (!(error instanceof ParseException)) {
            guardStep = (guardCount + 7) % 128;
            if (!(error instanceof JSONException)) {
                this.owner.showPlaceholder();
                guardCount = (guardStep + 0x43) % 128;
                return;
            }
        }
        MarketplaceFragment3 marketplaceFragment32 = this.owner;
        marketplaceFragment32.showErrorMessage(marketplaceFragment32.unexpectedErrorLabel);
        guardCount = (guardStep + 0x4f) % 128;
    }
}
