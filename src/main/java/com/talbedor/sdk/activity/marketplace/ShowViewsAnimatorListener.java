/*
 * Animator listener that reveals the marketplace activity's rewards text container and rewards
 * image when an animation starts; end and cancel keep the adapter's default behaviour.
 */
package com.talbedor.sdk.activity.marketplace;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewsAnimatorListener
extends AnimatorListenerAdapter {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final J8MarketPlaceActivity activity;

    ShowViewsAnimatorListener(J8MarketPlaceActivity j8MarketPlaceActivity) {
        this.activity = j8MarketPlaceActivity;
    }

    /**
     * Calls the superclass first, then makes both views visible as the
     * animation begins.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // Only pathCounter is written here, so branchCounter stays 1: both is 1, only is 76, carry
        // is 2 and step is 78.
        int current = branchCounter;
        int both = current & 0x4d;
        int only = (current | 0x4d) & ~both;
        int carry = both << 1;
        int step = ((only | carry) << 1) - (only ^ carry);
        pathCounter = step % 128;
        if (step % 2 != 0) {}
        super.onAnimationStart(animator);
        J8MarketPlaceActivity.accessRewardsTextContainer(this.activity).setVisibility(View.VISIBLE);
        J8MarketPlaceActivity.accessRewardsImage(this.activity).setVisibility(View.VISIBLE);
        int next = branchCounter;
        // -~x - 1 is x, so nextStep is (next & 0x4d) + (next | 0x4d), which is next + 77.
        int nextStep = (next & 0x4d) - ~(next | 0x4d) - 1;
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
