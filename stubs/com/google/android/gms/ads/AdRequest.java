// Stand-in for the Google Mobile Ads SDK's ad request: the app only builds an empty one.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
