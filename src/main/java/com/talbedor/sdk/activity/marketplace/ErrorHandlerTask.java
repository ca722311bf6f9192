/*
 * Turns a stored exception into the fragment's error display when run: I/O failures set the
 * connection-error text, parse and JSON failures set the unexpected-error text.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.AsyncCallTask;
import java.io.IOException;
import java.text.ParseException;
import org.json.JSONException;

class ErrorHandlerTask extends AsyncCallTask.ResultHolder<Exception> {
    final MarketplaceFragment4 screen;

    ErrorHandlerTask(MarketplaceFragment4 marketplaceFragment4) {
        this.screen = marketplaceFragment4;
    }

    @Override
    public void run() {
        // IOException is checked first, so its text wins over the generic branches below.
        Exception exception = getValue();
        if (exception instanceof IOException) {
            MarketplaceFragment4 screen = this.screen;
            MarketplaceFragment4.accessSetPlaceholderText(screen, MarketplaceFragment4.accessConnectionErrorMessage(screen));
            return;
        }
        if (exception instanceof ParseException || exception instanceof JSONException) {
            MarketplaceFragment4 screen = this.screen;
            MarketplaceFragment4.accessSetPlaceholderText(screen, MarketplaceFragment4.accessUnexpectedErrorMessage(screen));
            return;
        }
        // Reached for any other exception type and for a null value, because instanceof is false
        // for null, so only the placeholder is shown.
        MarketplaceFragment4.accessShowPlaceholder(this.screen);
    }
}
