/*
 * Robolectric tests of the lock screen StartActivity and what surrounds it: LockScreenService's
 * screen-off receiver, TimeChangeReceiver and TimeAndDateSetter for the clock, the theme, tone and
 * leader image stored by the pickers, closing on calls, the home key or a delayed finish, and the
 * launch count behind interstitials. Broadcasts are delivered through the main looper, so the
 * tests idle it before checking. setUp gives every MediaPlayer data source empty media info and
 * opens the shared "SettingPreference" file that tests write before building a screen.
 */
package com.fensabex.screen.lock.country.love.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lock screen, put up by LockScreenService when the screen goes off. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", 0);
	}

	static StartActivity lockScreen() {
		// Each call builds a new activity through create, start and resume, so each counts as one
		// launch.
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void screenOff() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// sendBroadcast only queues delivery; idling hands it to the registered receivers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void serviceShowsTheLockScreenOnScreenOffUntilDestroyed() {
		// Only create runs, which is enough to register the screen-off receiver; no start command
		// is sent.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		screenOff();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
		// The receiver starts the activity from a non-activity context, which requires
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// After destroy unregisters the receiver, a screen-off must start nothing.
		service.destroy();
		screenOff();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void showsTheClockOnTheStoredThemeAndRefreshesItEachTick() {
		SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		SimpleDateFormat date = new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH);
		prefs.edit().putInt("selecttheme", 3).commit();
		// The minute can roll over during setup, so the shown time may equal the minute read
		// before or the one read after.
		String before = time.format(new Date());
		StartActivity lock = lockScreen();
		String after = time.format(new Date());

		String shown = text(lock, R.id.tv_time);
		assertTrue(shown, shown.equals(before) || shown.equals(after));
		assertEquals(date.format(new Date()), text(lock, R.id.tv_date));
		assertEquals(R.drawable.background3, PickersTest.backgroundOf(lock, R.id.mainlayout));

		((TextView) lock.findViewById(R.id.tv_time)).setText("");
		((TextView) lock.findViewById(R.id.tv_date)).setText("");
		// Both views were cleared first, so text after the tick proves the receiver rewrote them;
		// the time is checked only for its HH:mm shape.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(lock, R.id.tv_time).matches("\\d\\d:\\d\\d"));
		assertEquals(date.format(new Date()), text(lock, R.id.tv_date));
	}

	@Test
	public void clockSetterWithAMissingViewDoesNothing() {
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		// With either view null the setter must write nothing, not even into the view that exists.
		new TimeAndDateSetter(view, null).setTimeAndDate();
		new TimeAndDateSetter(null, view).setTimeAndDate();
		assertEquals("", view.getText().toString());
	}

	@Test
	public void tapPlaysTheStoredToneShowsTheLeaderAndClosesAfterTheFlag() {
		StartActivity silent = lockScreen();
		// With nothing stored, a tap must not play mediaPlayer1.
		silent.findViewById(R.id.mainlayout).performClick();
		assertFalse(silent.mediaPlayer1.isPlaying());

		// With "sound" stored false, tone 3 and leader 7, a tap must play mediaPlayer3, not
		// mediaPlayer1, and show leder7.
		prefs.edit().putBoolean("sound", false).putInt("soundselect", 3).putInt("selectbomb", 7).commit();
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity lock = controller.get();
		lock.findViewById(R.id.mainlayout).performClick();
		assertTrue(lock.mediaPlayer3.isPlaying());
		assertFalse(lock.mediaPlayer1.isPlaying());
		assertEquals(R.drawable.leder7, PickersTest.backgroundOf(lock, R.id.lederimg));

		// The screen finishes between 1000 and 1100 ms after the tap: still open at 1000,
		// finishing by 1100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(lock.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(lock.isFinishing());

		// Destroy must bring all six players to END.
		controller.destroy();
		for (MediaPlayer player : new MediaPlayer[] { lock.mediaPlayer, lock.mediaPlayer1, lock.mediaPlayer2,
				lock.mediaPlayer3, lock.mediaPlayer4, lock.mediaPlayer5 }) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void closesWhenACallRingsOrIsAnswered() {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		StartActivity lock = lockScreen();
		// The call listener finishes the screen on RINGING and OFFHOOK but not IDLE; each case
		// uses a fresh screen, with the state set back to IDLE first.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(lock.isFinishing());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(lock.isFinishing());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		StartActivity answered = lockScreen();
		assertFalse(answered.isFinishing());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(answered.isFinishing());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// A screen destroyed before the call rings must not be finished by it.
		StartActivity closed = Robolectric.buildActivity(StartActivity.class).setup().destroy().get();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(closed.isFinishing());
	}

	@Test
	public void homeKeyClosesTheScreenAndBackDoesNot() {
		StartActivity lock = lockScreen();
		// Back leaves the screen open; only a dispatched HOME key finishes it.
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
		assertTrue(lock.isFinishing());
	}

	@Test
	public void showsTheBannerAndCountsLaunchesToAnInterstitialByMax() {
		StartActivity lock = lockScreen();
		// Idling runs the banner's posted load callback so adBar is visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.adBar).getVisibility());
		// "clickedForAD" lives in the activity's own getPreferences file, not "SettingPreference";
		// one launch stores 1.
		assertEquals(1, lock.getPreferences(Context.MODE_PRIVATE).getInt("clickedForAD", -1));
		assertNull(lock.interstitialAd);

		// Relaunches until an interstitial exists; the threshold is drawn between CC.min and
		// CC.max, so with 3 and 5 it comes on launch 3, 4 or 5, after which the count is back at
		// 0.
		for (int launch = 2; launch <= CC.max && lock.interstitialAd == null; launch++) {
			lock = lockScreen();
		}
		assertNotNull(lock.interstitialAd);
		assertEquals(0, lock.getPreferences(Context.MODE_PRIVATE).getInt("clickedForAD", -1));
	}
}
