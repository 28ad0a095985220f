/*
 * Shows a centred custom toast with one message and tracks through isFinish whether it is still
 * showing. show displays it once and sets the flag after 3500 ms, while toastTime re-shows a given
 * toast every three seconds on a timer thread and stops after a given time. Unlike ToastEvent, the
 * repeating timer is not kept in a field, so only the hide timer inside toastTime stops it.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
	private Toast mToast;
	private boolean isFinish;
	private Handler mHandler = new Handler();
	private boolean canceled = true;

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}


	/**
	 * showTime goes straight to setDuration, which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 * rather than milliseconds.
	 */
	public ToastUtil(Context context, String message, int showTime) {
		LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_toast, null);
		TextView tip = (TextView) layout.findViewById(R.id.tip);
		tip.setText(message);
		mToast = new Toast(context);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(showTime);
		mToast.setView(layout);
	}
	/**
	 * Shows immediately and every 3000 ms; after time ms a second timer cancels the toast, the
	 * repeating timer and itself, then sets the flag. With time 5000 the toast is shown at 0 and
	 * 3000 ms.
	 */
	public void toastTime(final Toast toast, int time) {
		final Timer timer = new Timer();
		// 每3秒执行一次
		timer.schedule(new TimerTask() {
			public void run() {
				toast.show();
				setFinish(false);
			}
		}, 0, 3000);

		// time毫秒之后隐藏提示
		final Timer hideTimer = new Timer();
		hideTimer.schedule(new TimerTask() {
			public void run() {
				toast.cancel();
				timer.cancel();
				hideTimer.cancel();
				setFinish(true);
			}
		}, time);

	}

	public void show() {
		mToast.show();
		setFinish(false);
		count();
	}

	/**
	 * Fixed at 3500 ms whatever duration the constructor set, so with a short toast the flag turns
	 * true after the toast is already gone.
	 */
	private void count() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setFinish(true);
			}
		}, 3500);
	}

	private void hide() {
		if (mToast != null) {
			mToast.cancel();
		}
		canceled = true;
		setFinish(true);
	}

	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			hide();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	private void showUntilCancel() {
		if (canceled) {
			return;
		}
		mToast.show();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showUntilCancel();
			}
		}, 1);
	}

}
