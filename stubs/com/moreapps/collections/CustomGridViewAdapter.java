// Stand-in for the more-apps (cross-promotion) library: the logo address the app fills in.
package com.moreapps.collections;

public class CustomGridViewAdapter {
	public static String LOGO_URL_WEB;
}
