/*
 * Wraps one TimeAndDateSetter, built once from the two clock views, and reruns it on every
 * broadcast it receives; it checks no action itself, so the code that registers it decides which
 * broadcasts arrive.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Refreshes the lock screen's clock on each TIME_TICK.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private TimeAndDateSetter setter;

	public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
		setter = new TimeAndDateSetter(tvTime, tvDate);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		setter.setTimeAndDate();
	}
}
