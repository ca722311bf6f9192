/*
 * Animator listener whose only effect is to release the marketplace activity's current animator.
 * On end or cancel it calls accessSetCurrentAnimator with null and changes no view. The two static
 * counters stepped in each callback do not affect that call.
 */
package com.talbedor.sdk.activity.marketplace;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetAnimatorListener
extends AnimatorListenerAdapter {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final J8MarketPlaceActivity activity;

    ResetAnimatorListener(J8MarketPlaceActivity j8MarketPlaceActivity) {
        this.activity = j8MarketPlaceActivity;
    }

    /**
     * Both branches clear the animator, so a cancelled animation leaves the same state as a
     * finished one.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        int step = pathCounter + 109;
        branchCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            J8MarketPlaceActivity.accessSetCurrentAnimator(this.activity, null);
            int trap = 5 / 0;
        } else {
            J8MarketPlaceActivity.accessSetCurrentAnimator(this.activity, null);
        }
        int nextStep = branchCounter + 59;
        pathCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 40 : 84) != 40) {
            return;
        }
        ((ResetAnimatorListener) null).superHashCode();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int current = pathCounter;
        // left + right equals current + 39; for a pathCounter of 0 that gives 39.
        int left = (current ^ 0x27 | current & 0x27) << 1;
        int right = -(~current & 0x27 | current & ~0x27);
        int step = ((left | right) << 1) - (right ^ left);
        branchCounter = step % 128;
        int parity = step % 2;
        J8MarketPlaceActivity.accessSetCurrentAnimator(this.activity, null);
        int next = branchCounter;
        // (n & 9) + (n | 9) is n + 9.
        int nextStep = (next & 9) + (next | 9);
        pathCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 40 : 85) != 85) {
            ((ResetAnimatorListener) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
