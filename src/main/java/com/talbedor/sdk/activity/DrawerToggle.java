/*
 * Drawer toggle that passes drawer open and close events to the support-library
 * ActionBarDrawerToggle. It also steps two static counters shared by all instances, and each
 * update adds a constant to the other counter modulo 128.
 */
package com.talbedor.sdk.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

class DrawerToggle extends ActionBarDrawerToggle {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    final J8WebViewActivity activity;

    /**
     * owner is kept here. The other arguments go to the base toggle, which uses the two string
     * resource ids as accessibility text for the open and closed states.
     */
    DrawerToggle(J8WebViewActivity owner, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = owner;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if ((stateSeed = (stateCode + 100 - 1) % 128) % 2 != 0) {
            super.onDrawerOpened(drawerView);
        } else {
            super.onDrawerOpened(drawerView);
            Object[] obj = (Object[]) null;
            int length = obj.length;
        }
        // (a | b) * 2 - (a ^ b) equals a + b, so this stores (stateCode + 95) % 128, which is 95
        // while stateCode is 0.
        stateSeed = (((stateCode | 95) * 2) - (stateCode ^ 95)) % 128;
        if (stateSeed % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // With stateCode at 0 this stores 83.
        stateSeed = (((stateCode | 83) * 2) - (stateCode ^ 83)) % 128;
        super.onDrawerClosed(drawerView);
        stateCode = (((stateSeed | 125) * 2) - (stateSeed ^ 125)) % 128;
        if (stateCode % 2 != 0) {
        }
    }
}
