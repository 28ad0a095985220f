/*
 * Shows a bottom-anchored custom toast listing winners in a ListView and tracks through isFinish
 * whether it is still on screen. show displays it once and sets the flag after 3500 ms; toastTime
 * instead re-shows a toast every three seconds on a timer thread until a second timer stops it;
 * hide cancels both the toast and the stored repeating timer. setRefresh redraws the list after
 * the winners data changes.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.football.adapter.ToastAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ToastEvent {
	private Toast mToast;
	private ToastAdapter adapter;

	private String message;
	/**
	 * Volatile because the timer threads in toastTime write it while other threads read it.
	 */
	private volatile boolean isFinish;
	/**
	 * Keeps the latest repeating timer from toastTime so hide can stop it early.
	 */
	private volatile Timer repeatTimer;
	private Handler mHandler = new Handler();
	private TextView mTextView;
	private boolean canceled = true;
	private int showTime_default = 5000;
	private TimeCount timeCount;
	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	/**
	 * The view is inflated through the application context; the toast sits 160 pixels above the
	 * bottom edge.
	 */
	public ToastEvent(Context context, List<Winner> winners, int showTime) {
		LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.listview_toast, null);
		ListView listView = (ListView) layout.findViewById(R.id.listview);
		adapter = new ToastAdapter(context, winners);
		listView.setAdapter(adapter);
		mToast = new Toast(context);
		mToast.setGravity(Gravity.BOTTOM, 0, 160);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(layout);
	}

	/**
	 * Shows at once and then every 3000 ms until time ms have passed, when the toast and both
	 * timers are cancelled and the flag set. For example, time 10000 gives shows at 0, 3000, 6000
	 * and 9000 ms. A second call replaces repeatTimer, so hide stops only the latest repeat.
	 */
	public void toastTime(final Toast toast, int time) {
		final Timer timer = new Timer();
		repeatTimer = timer;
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

	/**
	 * Redraws the list from the adapter's current data.
	 */
	public void setRefresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void show() {
		mToast.show();
		setFinish(false);
		count();
	}

	/**
	 * 3500 ms matches how long Android keeps a long toast, the duration the constructor selects.
	 */
	private void count() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setFinish(true);
			}
		}, 3500);
	}

	/**
	 * Also sets canceled and the finished flag, so isFinish reads true right away.
	 */
	public void hide() {
		if (mToast != null) {
			mToast.cancel();
		}
		if (repeatTimer != null) {
			repeatTimer.cancel();
		}
		canceled = true;
		setFinish(true);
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
}
