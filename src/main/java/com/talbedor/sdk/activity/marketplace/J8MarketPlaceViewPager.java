/*
 * ViewPager that never intercepts or consumes touch events, so swipes do nothing and page changes
 * come only from code such as setCurrentItem.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class J8MarketPlaceViewPager extends ViewPager{
    public J8MarketPlaceViewPager(Context context) {
        super(context);
    }

    public J8MarketPlaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swiping between pages is disabled
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves each touch unhandled here, for other views to take.
        return false;
    }
}
