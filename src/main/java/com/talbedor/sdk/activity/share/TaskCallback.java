/*
 * Receives a task's outcome: success with a result, error, or cancel.
 */
package com.talbedor.sdk.activity.share;

public interface TaskCallback<R> {

    public void onSuccess(R result);
    public void onError(Exception e);
    public void onCancel();
}
