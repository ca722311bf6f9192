/*
 * Reacts to a checked-state change by reading the current states of both the aec and ags switches
 * from the activity and passing the pair to onSwitchesChanged.
 */
package com.talbedor.sdk.activity.udep;

import android.widget.CompoundButton;

final class UdepCheckChangeHandler implements CompoundButton.OnCheckedChangeListener {

    final J8UdepActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isAecCheck) {
        J8UdepActivity j8UdepActivity = activity;
        CompoundButton aecSwitch = J8UdepActivity.getAecSwitch(activity);
        // Both states are read from the switches rather than from the callback arguments, so the
        // same pair is reported whichever switch fired.
        boolean aecIsChecked = aecSwitch.isChecked();
        CompoundButton agsSwitch = J8UdepActivity.getAgsSwitch(activity);
        boolean agsIsChecked = agsSwitch.isChecked();
        J8UdepActivity.onSwitchesChanged(j8UdepActivity, aecIsChecked, agsIsChecked);
    }

    UdepCheckChangeHandler(J8UdepActivity arg) {
        activity = arg;
    }
}
