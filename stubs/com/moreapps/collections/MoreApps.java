// Stand-in for the more-apps (cross-promotion) library's screen: it opens and loads nothing.
package com.moreapps.collections;

import android.app.Activity;

public class MoreApps extends Activity {
}
