/*
 * Runs a countdown on a TextView: start disables it, and each tick appends the remaining seconds
 * to the text captured at construction. onFinish restores that text, the background and the
 * clickability. stop cancels the timer and restores the view right away.
 */
package com.mitevio.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountdownHelper {
	/**
	 * Length in milliseconds for the three-argument constructor; nTime in the other constructor is
	 * also in milliseconds.
	 */
	private static final int COUNT_TIME = 60000; // 60S
	private static final int STEP = 1000;

	private Timer timer;
	private String textString;
	private TextView textView;
	private int countTime;
	private int textRunRes;
	private int textRes;
	public TimeCountdownHelper(TextView textView, int textRunRes, int textRes) {
		this.textView = textView;
		this.textRunRes = textRunRes;
		this.textRes = textRes;
		// The text is captured here, so any text set later is replaced by this value when the
		// countdown ends.
		textString = textView.getText().toString();
		countTime = COUNT_TIME;
		timer = new Timer(COUNT_TIME, STEP);
	}
	public TimeCountdownHelper(TextView textView, int nTime) {
		this.textView = textView;
		textString = textView.getText().toString();
		countTime = nTime;
		timer = new Timer(nTime, STEP);
	}
	public void start() {
		textView.setEnabled(false);
		textView.setClickable(false);
		timer.start();
		// The two-argument form sets no backgrounds, so the view keeps its own.
		if (textRunRes != 0)
			textView.setBackgroundResource(textRunRes);
	}

	public void stop() {
		timer.cancel();
		// CountDownTimer.cancel does not call onFinish, so it is called directly to re-enable the
		// view.
		timer.onFinish();
	}

	class Timer extends CountDownTimer {

		public Timer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder: 59500 ms shows "<text>\t59".
			String string = textString + "\t" + millisUntilFinished / 1000;
			textView.setText(string);
		}

		@Override
		public void onFinish() {
			textView.setText(textString);
			if (textRes != 0)
				textView.setBackgroundResource(textRes);
			textView.setClickable(true);
			textView.setEnabled(true);

		}
	}
}
