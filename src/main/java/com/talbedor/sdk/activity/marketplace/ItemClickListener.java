package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import app.catalog.api.Product2;

/**
 * Holds the activity and the product bound to one list row, so each row's click reports its own
 * item.
 */
class ItemClickListener
implements View.OnClickListener {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final J8MarketPlaceActivity activity;
    final Product2 item;

    ItemClickListener(J8MarketPlaceActivity j8MarketPlaceActivity, Product2 product2) {
        this.activity = j8MarketPlaceActivity;
        this.item = product2;
    }

    /**
     * Hands the clicked product to the activity through accessFinishWithResult. The counter arithmetic around
     * it does not affect which call is made.
     */
    @Override
    public void onClick(View view) {
        int step = branchCounter + 51 - 1 - 0 - 1;
        pathCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            J8MarketPlaceActivity.accessFinishWithResult(this.activity, this.item);
            ((ItemClickListener) null).superHashCode();
        } else {
            J8MarketPlaceActivity.accessFinishWithResult(this.activity, this.item);
        }
        int current = branchCounter;
        int left = current ^ 0x47;
        int right = -(-((current & 0x47) << 1));
        int nextStep = (left & right) + (right | left);
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
