/*
 * Menu listener for the search box: a menu click submits the activity's pending query through its
 * controller, reading the query at click time.
 */
package com.talbedor.sdk.activity;

import com.quinny898.library.persistentsearch.SearchBox;

class SearchOpenListener implements SearchBox.MenuListener {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    final J8WebViewActivity activity;

    SearchOpenListener(J8WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick() {
        // (a ^ b) + (a & b) * 2 equals a + b, so stateCode becomes (stateSeed + 79) % 128, which
        // is 80 with stateSeed at 1.
        if ((stateCode = ((stateSeed ^ 79) + ((79 & stateSeed) * 2)) % 128) % 2 != 0) {
            J8WebViewActivity.getController(this.activity).submitQuery(J8WebViewActivity.getPendingQuery(this.activity));
            ((SearchOpenListener) null).superHashCode();
            return;
        }
        J8WebViewActivity.getController(this.activity).submitQuery(J8WebViewActivity.getPendingQuery(this.activity));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
