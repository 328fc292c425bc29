package com.fensabex.screen.lock.country.love.pstr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Screen for picking one of nine themes. The choice is stored as 1 to 9 under "selecttheme" in
 * "SettingPreference", which StartActivity reads for its background. Each view's tag holds its
 * number.
 */
public class SelectBackground extends Activity {
	SharedPreferences prefs;

	private static final int[] THEMES = { R.id.theme1, R.id.theme2, R.id.theme3, R.id.theme4,
			R.id.theme5, R.id.theme6, R.id.theme7, R.id.theme8, R.id.theme9 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbackground);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		Toast.makeText(SelectBackground.this, "Tap to select Theme",
				Toast.LENGTH_SHORT).show();

		View.OnClickListener select = new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(SelectBackground.this.getApplicationContext(),
						"Theme Selected", Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selecttheme", Integer.parseInt((String) v.getTag()));
				editor.commit();
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}
		};
		for (int id : THEMES) {
			findViewById(id).setOnClickListener(select);
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves without storing anything, so the earlier "selecttheme" stays as it was.
		super.onBackPressed();
		this.overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}
}
