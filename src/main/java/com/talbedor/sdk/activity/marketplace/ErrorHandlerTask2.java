/*
 * Reports a failed asynchronous call on the marketplace screen by choosing a message from the
 * stored exception's type: I/O failures show the connection error label, parse and JSON failures
 * the unexpected error label, and everything else goes to the fragment's generic error view.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.fetch.uri.AsyncCallTask;

class ErrorHandlerTask2 extends AsyncCallTask.ResultHolder<Exception> {
    ErrorHandlerTask2(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public void run() {
        Exception error = getValue();
        if (error instanceof IOException) {
            MarketPlaceFragment.callShowErrorMessage(owner, MarketPlaceFragment.getConnectionErrorLabel(owner));
        } else if (error instanceof ParseException ||
                error instanceof JSONException) {
            MarketPlaceFragment.callShowErrorMessage(owner, MarketPlaceFragment.getUnexpectedErrorLabel(owner));
        } else {
            // Also reached when the stored value is null, since instanceof is false for null.
            owner.showError();
        }
    }
}
