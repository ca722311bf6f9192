/*
 * Acts on the Boolean result of an async call: false shows a short "Failed" toast, and true
 * finishes the activity.
 */
package com.talbedor.sdk.activity.udep;

import android.widget.Toast;
import app.fetch.uri.AsyncCallTask;

public final class ValidateResultTask extends AsyncCallTask.ResultHolder<Boolean> {

    final J8UdepActivity activity;

    ValidateResultTask(J8UdepActivity arg) {
        activity = arg;
    }

    @Override
    public final void run() {
        Toast toast;
        Object resultObject = getValue();
        // Unboxing throws a NullPointerException if no result was set.
        boolean passValidation = ((Boolean) resultObject);

        if (!passValidation) {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            toast = Toast.makeText(activity, "Failed", 0);
            toast.show();
        } else {
            activity.finish();
        }
    }
}
