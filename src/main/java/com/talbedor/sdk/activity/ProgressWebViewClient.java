/*
 * WebViewClient that ties a ProgressBar to page loading: onPageStarted shows the bar and
 * onPageFinished hides it, and each then defers to the base WebViewClient. Both callbacks also
 * step two static counters shared by every instance, adding a constant modulo 128.
 */
package com.talbedor.sdk.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class ProgressWebViewClient extends WebViewClient {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    final J8WebViewActivity activity;
    final ProgressBar progressBar;

    ProgressWebViewClient(J8WebViewActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This adds 77 to stateCode modulo 128. After one onPageStarted leaves stateCode at 52, it
        // gives (52 + 77) % 128 = 1, which is odd, so the bar gets View.GONE.
        stateSeed = (((stateCode | 77) * 2) - (stateCode ^ 77)) % 128;
        ProgressBar progressBar;
        int visibility;
        if (stateSeed % 2 == 0) {
            progressBar = this.progressBar;
            visibility = 51;
        } else {
            progressBar = this.progressBar;
            visibility = View.GONE;
        }
        // GONE, so the bar takes up no layout space after loading.
        progressBar.setVisibility(visibility);
        super.onPageFinished(view, url);
        stateCode = ((stateSeed & 11) + (stateSeed | 11)) % 128;
        if (stateCode % 2 != 0) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        stateCode = (((stateSeed | 121) * 2) - (stateSeed ^ 121)) % 128;
        boolean isOdd = stateCode % 2 != 0;
        // Set on every page start, so each new load shows the bar again.
        this.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
        // (a & b) + (a | b) - 1 is stateSeed + 51 here, so with stateSeed at 1 it stores 52.
        stateCode = (((stateSeed & 52) + (stateSeed | 52)) - 1) % 128;
        if (stateCode % 2 != 0) {
            int i = 54 / 0;
        }
    }
}
