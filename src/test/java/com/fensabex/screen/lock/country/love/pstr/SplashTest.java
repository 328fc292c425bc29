/*
 * Robolectric tests of Splash, started through the package manager's launch intent so the launcher
 * entry is exercised too. They cover the first-launch defaults, the lock checkbox writing
 * "checkboxPref" and starting or stopping LockScreenService, the CC.startAd count that leads to
 * Splash's interstitial, the phone-state permission request, and the store and back actions. The
 * helpers read recorded service starts and the stored lock flag from the shared
 * "SettingPreference" file.
 */
package com.fensabex.screen.lock.country.love.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.moreapps.collections.MoreApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: Splash, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Starts the activity that the package manager gives as the app's launch intent. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName on the launch component's name, narrowed to Activity, builds whatever
		// activity is marked as launcher; callers cast it to Splash.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(main, intent).setup().get();
	}

	static Intent nextStartedService() {
		// Each call removes the oldest recorded start, so one call drains the start made on
		// launch.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	static boolean lockPref() {
		// False when the key was never written.
		return RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", 0)
				.getBoolean("checkboxPref", false);
	}

	@Test
	public void firstLaunchTurnsTheLockOnAndShowsTheBanner() throws Exception {
		Splash splash = (Splash) launch();
		// The banner's load callback is posted to the main looper, so idling runs it before adBar
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(((CheckBox) splash.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(lockPref());
		assertEquals(LockScreenService.class.getName(), nextStartedService().getComponent().getClassName());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.adBar).getVisibility());
	}

	@Test
	public void lockCheckboxStoresAndStopsOrStartsTheService() throws Exception {
		Splash splash = (Splash) launch();
		CheckBox lock = (CheckBox) splash.findViewById(R.id.checkBox1);
		// Drains the launch's service start so later polls see only starts caused by clicks.
		nextStartedService();

		// Unchecking must store false, stop the service and start nothing.
		lock.performClick();
		assertFalse(lockPref());
		assertEquals(LockScreenService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertNull(nextStartedService());

		lock.performClick();
		assertTrue(lockPref());
		assertEquals(LockScreenService.class.getName(), nextStartedService().getComponent().getClassName());
	}

	@Test
	public void rowClicksRequestAnInterstitialByMaxBig() throws Exception {
		Splash splash = (Splash) launch();
		// CC.startAd is static and can carry over from other tests, so it is reset; the first row
		// click takes it to 1 with no ad requested.
		CC.startAd = 0;
		splash.findViewById(R.id.selectword).performClick();
		assertEquals(1, CC.startAd);
		assertNull(splash.interstitialAd);

		// Clicks more rows until an interstitial exists, at most maxBig clicks in all; with maxBig
		// 3 that is at most two more, and the count must be back at 0.
		for (int click = 2; click <= CC.maxBig && splash.interstitialAd == null; click++) {
			splash.findViewById(R.id.moreapp).performClick();
		}
		assertNotNull(splash.interstitialAd);
		assertEquals(0, CC.startAd);
	}

	@Test
	public void asksForPhoneStateOnResumeOnlyWhenNotGranted() throws Exception {
		Splash splash = (Splash) launch();
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

		// Once the permission is granted, a fresh Splash must not ask again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertNull(shadowOf((Splash) launch()).getLastRequestedPermission());
	}

	@Test
	public void storeRowSearchesThePublisherAndBackOpensMoreApps() throws Exception {
		Splash splash = (Splash) launch();
		splash.findViewById(R.id.moreapp).performClick();
		Intent market = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
		assertEquals("pub:Example Publisher", market.getData().getQueryParameter("q"));

		// Back must finish Splash and open the more-apps screen.
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		assertEquals(MoreApps.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
