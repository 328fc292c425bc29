package com.fensabex.screen.lock.country.love.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the screen's handler, with message 0x79, that the banner has loaded, so it shows adBar.
 */
public class BannerAdListner extends AdListener {
	Handler handler;

	public BannerAdListner(Context context, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		handler.sendEmptyMessage(0x79);
	}
}
