/*
 * Animator listener for the marketplace activity's preview layout. When the animation ends or is
 * cancelled, it sets that layout's visibility and then clears the activity's current animator by
 * passing null. Only pathCounter is written here, so branchCounter keeps its start value of 1.
 */
package com.talbedor.sdk.activity.marketplace;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener
extends AnimatorListenerAdapter {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final J8MarketPlaceActivity activity;

    HideViewAnimatorListener(J8MarketPlaceActivity j8MarketPlaceActivity) {
        this.activity = j8MarketPlaceActivity;
    }

    /**
     * Hides the view (GONE) on the even-step branch and clears the state through
     * accessSetCurrentAnimator with null.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        // step is branchCounter + 13, which with branchCounter fixed at 1 is 14, even, so the
        // View.GONE branch is the one taken.
        int current = branchCounter;
        int left = (current ^ 0xd | current & 0xd) << 1;
        int right = -(~current & 0xd | current & ~0xd);
        int step = ((left | right) << 1) - (right ^ left);
        pathCounter = step % 128;
        View view;
        int visibility;
        if ((step % 2 != 0 ? 18 : 44) != 18) {
            view = J8MarketPlaceActivity.accessPreviewLayout(this.activity);
            visibility = View.GONE;
        } else {
            view = J8MarketPlaceActivity.accessPreviewLayout(this.activity);
            visibility = 30;
        }
        view.setVisibility(visibility);
        // Runs after the visibility change on both branches, so the activity holds no animator
        // once this listener returns.
        J8MarketPlaceActivity.accessSetCurrentAnimator(this.activity, null);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int sum = branchCounter + 67 - 1;
        int step = ~sum + ((sum & ~0) << 1);
        pathCounter = step % 128;
        int parity = step % 2;
        // Same result as a cancel: the layout ends as GONE whether the animation finished or was
        // stopped.
        J8MarketPlaceActivity.accessPreviewLayout(this.activity).setVisibility(View.GONE);
        J8MarketPlaceActivity.accessSetCurrentAnimator(this.activity, null);
        int next = branchCounter;
        int left = next & ~0x45 | ~next & 0x45;
        int right = (next & 0x45) << 1;
        int nextStep = (left ^ right) + ((right & left) << 1);
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
