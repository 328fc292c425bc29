// Stand-in for the more-apps (cross-promotion) library: the settings the app fills in.
package com.moreapps.collections;

public class CCOfMoreApps {
	public static String catName;
	public static String moreAppUrl;
	public static String className;
}
