/*
 * Lets the user preview five tones, choose one and flip a boolean "sound" flag, all stored in
 * "SettingPreference". Tapping a text label saves its number from 1 to 5 under "soundselect" and
 * closes the screen. Tapping a play icon starts or pauses the matching MediaPlayer and saves
 * nothing. Tapping soundclick inverts "sound" and swaps its background image. The five players are
 * created in onCreate, shared with the listeners through fields and released in onDestroy.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SelectSound extends Activity {
	SharedPreferences prefs;
	ImageView soundclick;
	/**
	 * Each play icon drives the MediaPlayer with the same number.
	 */
	ImageView play1, play2, play3, play4, play5;
	/**
	 * Kept as fields so that the click listeners and onDestroy use the same instances.
	 */
	MediaPlayer mPlayer1, mPlayer2, mPlayer3, mPlayer4, mPlayer5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sound);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		soundclick = findViewById(R.id.soundclick);

		play1 = findViewById(R.id.play1);
		play2 = findViewById(R.id.play2);
		play3 = findViewById(R.id.play3);
		play4 = findViewById(R.id.play4);
		play5 = findViewById(R.id.play5);

		// Each player is created once per screen, reused for every tap on its preview button and
		// released in onDestroy.
		// The fifth preview plays R.raw.click, not a numbered sound file.
		mPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		mPlayer4 = MediaPlayer.create(this, R.raw.sound4);
		mPlayer5 = MediaPlayer.create(this, R.raw.click);
		TextView sound1 = findViewById(R.id.sound1);
		TextView sound2 = findViewById(R.id.sound2);
		TextView sound3 = findViewById(R.id.sound3);
		TextView sound4 = findViewById(R.id.sound4);
		TextView sound5 = findViewById(R.id.sound5);
		// A missing key reads as false here, so on a first run this branch also writes false
		// explicitly. For example, on a fresh install getBoolean returns the default false, so
		// "sound"=false is stored and the key exists from then on.
		if (prefs.getBoolean("sound", false) == false) {
			soundclick.setBackgroundResource(R.drawable.on);
			Editor e = prefs.edit();
			e.putBoolean("sound", false);
			e.commit();
		} else {
			soundclick.setBackgroundResource(R.drawable.off);
		}
		Toast.makeText(SelectSound.this, "Tap to select sound",
				Toast.LENGTH_SHORT).show();
		soundclick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// By the time a tap arrives the key always exists, because a true value was stored
				// earlier or onCreate just wrote false. So the true default here is never used.
				// For example, stored false takes the else branch and stores true, and the next
				// tap stores false again.
				if (prefs.getBoolean("sound", true)) {
					soundclick.setBackgroundResource(R.drawable.on);
					Editor e = prefs.edit();
					e.putBoolean("sound", false);
					e.commit();
				} else {
					soundclick.setBackgroundResource(R.drawable.off);
					Editor e = prefs.edit();
					e.putBoolean("sound", true);
					e.commit();
				}

			}
		});

		// The toast uses the application context, so it can still appear while finish closes this
		// activity.
		sound1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Overwrites any earlier choice. commit writes synchronously, so the value is
				// saved before finish.
				Editor editor = prefs.edit();
				editor.putInt("soundselect", 1);
				editor.commit();
				Toast.makeText(SelectSound.this.getApplicationContext(),
						"Tone Selected", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}
		});
		sound2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Editor editor = prefs.edit();
				editor.putInt("soundselect", 2);
				editor.commit();
				Toast.makeText(SelectSound.this.getApplicationContext(),
						"Tone Selected", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}
		});
		sound3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Editor editor = prefs.edit();
				editor.putInt("soundselect", 3);
				editor.commit();
				Toast.makeText(SelectSound.this.getApplicationContext(),
						"Tone Selected", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}
		});
		sound4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Editor editor = prefs.edit();
				editor.putInt("soundselect", 4);
				editor.commit();
				Toast.makeText(SelectSound.this.getApplicationContext(),
						"Tone Selected", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}
		});
		sound5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Editor editor = prefs.edit();
				editor.putInt("soundselect", 5);
				editor.commit();
				Toast.makeText(SelectSound.this.getApplicationContext(),
						"Tone Selected", Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}
		});
		// The first tap starts playback and a tap during playback pauses it. The next tap resumes
		// from the paused point, and after the clip ends a tap plays it again. Other players are
		// not paused, so several previews can sound at once.
		play1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer1.isPlaying()) {

					mPlayer1.pause();
				} else {
					mPlayer1.start();
				}
			}
		});
		play2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer2.isPlaying()) {

					mPlayer2.pause();
				} else {
					mPlayer2.start();
				}
			}
		});
		play3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer3.isPlaying()) {

					mPlayer3.pause();
				} else {
					mPlayer3.start();
				}
			}
		});
		play4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer4.isPlaying()) {

					mPlayer4.pause();
				} else {
					mPlayer4.start();
				}
			}
		});
		play5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer5.isPlaying()) {
					mPlayer5.pause();
				} else {
					mPlayer5.start();
				}
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Releases all five players when the activity is destroyed. After release none of them can be
	 * started again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlayer1.release();
		mPlayer2.release();
		mPlayer3.release();
		mPlayer4.release();
		mPlayer5.release();
	}

	/**
	 * Leaves without touching "soundselect". Any "sound" toggles were already committed when they
	 * were tapped.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);

	}
}
