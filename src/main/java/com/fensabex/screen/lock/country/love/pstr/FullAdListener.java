package com.fensabex.screen.lock.country.love.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Base of the screens' interstitial listeners.
 */
public class FullAdListener extends AdListener {
	public FullAdListener(Context context) {
	}
}
