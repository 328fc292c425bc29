/*
 * Shows nine leader images and saves the tapped one as an integer from 1 to 9 under "selectbomb"
 * in the "SettingPreference" file, then closes. Each listener stores its own fixed number, shows a
 * toast, finishes the activity and plays the right-slide exit animation, which mirrors the
 * left-slide entry set in onCreate. The value is saved with commit, which writes it before the
 * call returns. So the choice is stored before the screen closes.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class SelectBomb extends Activity {
	/**
	 * Assigned in onCreate and shared by all nine listeners. It is null until onCreate runs.
	 */
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbomb);
		// Called straight after setContentView so that this screen enters with the left-slide
		// pair. Both leaving paths use the right-slide pair.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		// Uses the same file name and private mode as Splash and SelectSound, so all three screens
		// read and write one settings store.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		
		Toast.makeText(SelectBomb.this,
				"Tap to select Leader",
				Toast.LENGTH_SHORT).show();
		
		// Each id must exist in activity_selectbomb. If one is missing, findViewById returns null
		// and the matching setOnClickListener call below throws.
		ImageView bomb1 = findViewById(R.id.bomb1);
		ImageView bomb2 = findViewById(R.id.bomb2);
		ImageView bomb3 = findViewById(R.id.bomb3);
		ImageView bomb4 = findViewById(R.id.bomb4);
		ImageView bomb5 = findViewById(R.id.bomb5);
		ImageView bomb6 = findViewById(R.id.bomb6);
		ImageView bomb7 = findViewById(R.id.bomb7);
		ImageView bomb8 = findViewById(R.id.bomb8);
		ImageView bomb9 = findViewById(R.id.bomb9);

		// The nine listeners differ only in the stored number. For example, a tap on bomb1 stores
		// 1 and a tap on bomb9 stores 9. Each write replaces the earlier value, so only the last
		// tap counts.
		bomb1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 1);
				// commit is synchronous, so the number is on disk before finish runs. Its boolean
				// result is ignored here.
				editor.commit();
				finish();
				// This must come right after finish to replace the default exit animation with the
				// right-slide pair.
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 2);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 3);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 4);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 5);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 6);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 7);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 8);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});
		bomb9.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBomb.this.getApplicationContext(),
						"Leader Selected",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selectbomb", 9);
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);

			}

		});

	}

	/**
	 * Only calls super. Nothing is reloaded when the screen comes back to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Back writes nothing, so "selectbomb" keeps its previous value. On a first run it stays
	 * absent.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);

	}
}
