/*
 * Search box callbacks for the activity. A submitted query is sent through the activity's bridge
 * as a key-value message, and opening the box asks the activity's controller to open search. Term
 * changes and closing the box only step the two static counters, each update adding a constant to
 * the other counter modulo 128.
 */
package com.talbedor.sdk.activity;

import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;

class SearchListener implements SearchBox.SearchListener {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    final J8WebViewActivity activity;

    SearchListener(J8WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultClick(SearchResult result) {
        // Only advances the shared counter; a result click triggers no activity action.
        int i = (stateSeed = (((stateCode | 48) * 2) - (stateCode ^ 48) - 1) % 128) % 2;
    }

    @Override
    public void onSearchTermChanged(String term) {
        if ((stateCode = (((stateSeed | 77) * 2) - (stateSeed ^ 77)) % 128) % 2 != 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public void onSearch(String query) {
        // This stores (stateCode + 75) % 128 in stateSeed. Both branches pass the query unchanged
        // to sendKeyValue, with "search" and "text" as its first two arguments.
        if ((stateSeed = ((75 & stateCode) + (stateCode | 75)) % 128) % 2 == 0) {
            J8WebViewActivity.getBridge(this.activity).sendKeyValue("search", "text", query);
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            J8WebViewActivity.getBridge(this.activity).sendKeyValue("search", "text", query);
        }
        stateSeed = (((stateCode | 95) * 2) + ((95 ^ stateCode) * -1)) % 128;
        if (stateSeed % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public void onSearchClosed() {
        stateSeed = ((stateCode ^ 79) + ((79 & stateCode) * 2)) % 128;
        if (stateSeed % 2 == 0) {
            ((SearchListener) null).superHashCode();
        }
    }

    @Override
    public void onSearchOpened() {
        // (a | b) * 2 - (a ^ b) - 1 is stateSeed + 73, so with stateSeed at 1 this is 74, which is
        // even, and openSearch runs in the second branch with the activity as its argument.
        if ((stateCode = (((stateSeed | 74) * 2) - (74 ^ stateSeed) - 1) % 128) % 2 != 0) {
            J8WebViewActivity.getController(this.activity).openSearch(this.activity);
            Object[] obj = null;
            int length = obj.length;
        } else {
            J8WebViewActivity.getController(this.activity).openSearch(this.activity);
        }
        stateSeed = (((stateCode | 31) * 2) - (stateCode ^ 31)) % 128;
        if (stateSeed % 2 == 0) {
            ((SearchListener) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
