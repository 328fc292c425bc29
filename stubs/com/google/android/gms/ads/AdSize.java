// Stand-in for the Google Mobile Ads SDK's banner size: the app only names SMART_BANNER.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
