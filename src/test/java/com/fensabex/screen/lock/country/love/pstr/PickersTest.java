/*
 * Robolectric tests of the three picker screens, each reached as a user reaches it:
 * SplashTest.launch starts the launcher activity, a row click is read back as the recorded started
 * intent, and that intent builds the picker. Each test checks what a tap stores in the shared
 * "SettingPreference" file and that the picker then finishes; the theme test also builds
 * StartActivity to see the stored number become its background. setUp gives every MediaPlayer data
 * source empty media info and records each player created, so the sound test can find and check
 * them.
 */
package com.fensabex.screen.lock.country.love.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The picker screens, each opened from its Splash row. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	SharedPreferences prefs;
	/**
	 * Filled by the create listener set in setUp, in creation order, with every MediaPlayer built
	 * while the test runs.
	 */
	List<MediaPlayer> created = new ArrayList<>();

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		// The same file the pickers write and StartActivity reads; mode 0 is MODE_PRIVATE.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", 0);
	}

	/** Clicks a Splash row and starts the picker it opens, which must be the expected one. */
	static <T extends Activity> ActivityController<T> openFromSplash(int row, Class<T> picker) throws Exception {
		Activity splash = SplashTest.launch();
		splash.findViewById(row).performClick();
		// The click only records the intent; comparing class names catches a row wired to the
		// wrong screen.
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(picker.getName(), intent.getComponent().getClassName());
		// Building from the recorded intent gives the picker what the click sent; setup runs
		// create, start and resume.
		return Robolectric.buildActivity(picker, intent).setup();
	}

	static int backgroundOf(Activity activity, int id) {
		// Returns the drawable resource a view's background was made from, so tests compare
		// R.drawable ids rather than images.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void leaderTapStoresItsNumberAndBackStoresNothing() throws Exception {
		SelectBomb back = openFromSplash(R.id.selectword, SelectBomb.class).get();
		// Back comes first, on a fresh picker, so a missing "selectbomb" shows back stored nothing
		// before any tap wrote it.
		back.onBackPressed();
		assertTrue(back.isFinishing());
		assertFalse(prefs.contains("selectbomb"));

		SelectBomb picker = openFromSplash(R.id.selectword, SelectBomb.class).get();
		// Tapping bomb7 must store 7 and close the picker.
		picker.findViewById(R.id.bomb7).performClick();
		assertEquals(7, prefs.getInt("selectbomb", 0));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void themeTapStoresItsNumberForTheLockScreenAndBackStoresNothing() throws Exception {
		SelectBackground back = openFromSplash(R.id.themeselect, SelectBackground.class).get();
		back.onBackPressed();
		assertTrue(back.isFinishing());
		assertFalse(prefs.contains("selecttheme"));

		SelectBackground picker = openFromSplash(R.id.themeselect, SelectBackground.class).get();
		picker.findViewById(R.id.theme6).performClick();
		assertEquals(6, prefs.getInt("selecttheme", 0));
		assertTrue(picker.isFinishing());

		// A new lock screen reads "selecttheme" during its own setup, so background6 shows the tap
		// reached StartActivity.
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(R.drawable.background6, backgroundOf(lock, R.id.mainlayout));
	}

	@Test
	public void soundScreenTogglesPreviewsAndPicksATone() throws Exception {
		ActivityController<SelectSound> screen = openFromSplash(R.id.sound, SelectSound.class);
		SelectSound picker = screen.get();
		// Opening the sound screen leaves "sound" false with the on drawable shown; each toggle
		// click flips both together.
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.on, backgroundOf(picker, R.id.soundclick));

		picker.findViewById(R.id.soundclick).performClick();
		assertTrue(prefs.getBoolean("sound", false));
		assertEquals(R.drawable.off, backgroundOf(picker, R.id.soundclick));
		picker.findViewById(R.id.soundclick).performClick();
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.on, backgroundOf(picker, R.id.soundclick));

		// Finds the player made from R.raw.sound2 among those created; play2 must toggle that one
		// between playing and paused.
		MediaPlayer tone2 = null;
		for (MediaPlayer player : created) {
			if (shadowOf(player).getSourceResId() == R.raw.sound2) {
				tone2 = player;
			}
		}
		picker.findViewById(R.id.play2).performClick();
		assertTrue(tone2.isPlaying());
		picker.findViewById(R.id.play2).performClick();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(tone2).getState());

		// Tapping a tone row stores its number under "soundselect" and closes the picker.
		picker.findViewById(R.id.sound4).performClick();
		assertEquals(4, prefs.getInt("soundselect", 0));
		assertTrue(picker.isFinishing());

		// Destroying the screen must bring every created player to END, so none outlives the
		// picker.
		screen.destroy();
		for (MediaPlayer player : created) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}
}
