package com.fensabex.screen.lock.country.love.pstr;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Run-time permissions, asked for from API 23 on.
 */
public class MarshmallowPermission {
	private static final int READ_PHONE_STATE_REQUEST = 1;

	/** Asks for READ_PHONE_STATE, which the lock screen's call listener needs, when not granted. */
	@TargetApi(Build.VERSION_CODES.M)
	public static void readPhoneStatePermission(Activity activity,
			ConnectivityManager connectivityManager) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
						!= PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(
					new String[] { Manifest.permission.READ_PHONE_STATE },
					READ_PHONE_STATE_REQUEST);
		}
	}
}
