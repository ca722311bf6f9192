/*
 * Shows a blocked-asset message with a live countdown to the date the block lifts. Setting a lift
 * date replaces any running LiftTimer, which redraws the countdown once per second through
 * updateCountdown and calls the optional finished listener at the end. The timer is cancelled when
 * the view leaves the window, so a detached view stops counting and does not report finishing.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;

public final class J8AssetBlockadeCountdownView extends FrameLayout {
	/**
	 * Both are looked up in the inflated layout by each constructor.
	 */
	private final TextView countdownView, messageView;
	/**
	 * Null whenever no countdown is running.
	 */
	private LiftTimer timer = null;
	private OnFinishedListener finishedListener = null;
	public interface OnFinishedListener { public void onFinished(); }
	
	public J8AssetBlockadeCountdownView(Context context) {
		super(context);
		inflate(getContext(), CameraLayouts.jet_8_asset_blockade_countdown_view, this);
		messageView = findViewById(CameraViewIds.jet_8_blockedMessage_textView);
		countdownView = findViewById(CameraViewIds.jet_8_countDown_textView);
	}
	public J8AssetBlockadeCountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), CameraLayouts.jet_8_asset_blockade_countdown_view, this);
		messageView = findViewById(CameraViewIds.jet_8_blockedMessage_textView);
		countdownView = findViewById(CameraViewIds.jet_8_countDown_textView);
	}
	public J8AssetBlockadeCountdownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(getContext(), CameraLayouts.jet_8_asset_blockade_countdown_view, this);
		messageView = findViewById(CameraViewIds.jet_8_blockedMessage_textView);
		countdownView = findViewById(CameraViewIds.jet_8_countDown_textView);
	}
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelTimer();
	}
	
	
	public final void setBlockadeMessage(String message) {
		messageView.setText(message);
	}
	public final void setBlockadeLiftDate(Date liftDate) {
		
		// Cancel first so an earlier timer cannot keep ticking, overwrite the text or fire the
		// listener a second time.
		cancelTimer();
		timer = new LiftTimer(liftDate);
		timer.start();
	}
	public final void setOnFinishedListener(OnFinishedListener listener) {
		finishedListener = listener;
	}
	public final void cancelTimer() {
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	// Shows the remaining time as hours:minutes:seconds; whole days count into the hours, so 90061
	// seconds (1 day, 1 hour, 1 minute, 1 second) shows as 25:01:01.
	private void updateCountdown(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		long sec = seconds % 60;
		long min = seconds / 60 % 60;
		long hr = seconds / 3600;
		countdownView.setText(String.format(Locale.US, "%02d:%02d:%02d", hr, min, sec));
	}
	
	private final class LiftTimer extends CountDownTimer {
		/**
		 * Duration is the lift date minus now, with a tick every 1000 ms; a date already past
		 * gives zero or negative time, and CountDownTimer then calls onFinish as soon as it
		 * starts, without any tick.
		 */
		private LiftTimer (Date liftDate) { super(liftDate.getTime() - new Date().getTime(), 1000); }
		@Override public final void onTick(long millisUntilFinished) { updateCountdown( millisUntilFinished ); }
		@Override public final void onFinish() { 
			// The listener is read when the timer ends, so one set after the lift date still gets
			// called.
			if (finishedListener != null) {
				finishedListener.onFinished();
			}
		}
		
	}
	
}
