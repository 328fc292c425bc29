package com.fensabex.screen.lock.country.love.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Base of the screens' interstitial listeners.
 */
public class FullAdListener extends AdListener {
	Context context;

	public FullAdListener(Context context) {
		this.context = context;
	}
}
