/*
 * Acts as the settings hub. A checkbox starts or stops LockScreenService, and rows open the
 * background, leader and sound pickers or a store search. The checkbox state is kept under
 * "checkboxPref" in "SettingPreference". Each change is committed, then turnOnOffLockScreen reads
 * the stored value back to start or stop the service. Every navigation tap first calls
 * loadFullScreenAd, which counts taps in CC.startAd and only sometimes requests an interstitial
 * that shows itself once loaded. A banner is added to adBar only if a network is connected at
 * creation, and it is destroyed with the activity.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.moreapps.collections.CCOfMoreApps;
import com.moreapps.collections.CustomGridViewAdapter;
import com.moreapps.collections.MoreApps;

public class Splash extends Activity implements
		OnCheckedChangeListener, OnClickListener {

	SharedPreferences prefs;
	CheckBox openscreenlock;
	Boolean lockEnabled;
	AdView adView;
	FrameLayout adBar;
	LinearLayout barview, relativeopenscreenlock, doorView, themeselect,
			selectword, moreapp, sound;
	ImageView morimg;
	ConnectivityManager connectivitymanager;
	InterstitialAd interstitialAd;
	Handler bannerHandler;

	int againCheck = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Sets static fields on the more-apps library classes on every create, so they are in
		// place before onBackPressed opens MoreApps.
		configMoreAppData();
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		connectivitymanager = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		adBar = findViewById(R.id.adBar);
		// The network is checked only once, at creation. If it is offline, no banner is built and
		// adView stays null, which onDestroy allows for.
		if (isNetworkAvailable()) {
			LoadBannerAd(adBar);
		}

		// The same file and mode the picker screens use.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		barview = findViewById(R.id.barview);
		relativeopenscreenlock = findViewById(R.id.openscreenlock);
		openscreenlock = findViewById(R.id.checkBox1);
		themeselect = findViewById(R.id.themeselect);
		sound = findViewById(R.id.sound);
		sound.setOnClickListener(this);
		selectword = findViewById(R.id.selectword);
		moreapp = findViewById(R.id.moreapp);
		moreapp.setOnClickListener(this);
		selectword.setOnClickListener(this);
		themeselect.setOnClickListener(this);
		doorView = findViewById(R.id.doorView);

		openscreenlock.setOnCheckedChangeListener(this);
		lockEnabled = prefs.getBoolean("checkboxPref", false);
		openscreenlock.setChecked(lockEnabled);
		lockEnabled = prefs.getBoolean("checkboxPref", true);
		openscreenlock.setChecked(lockEnabled);

		// Whatever the two reads above did, this leaves the box matching the stored value, with a
		// missing key treated as unchecked.
		if (!prefs.getBoolean("checkboxPref", false)) {
			openscreenlock.setChecked(false);

		} else {
			openscreenlock.setChecked(true);
		}

	}

	public void configMoreAppData() {

		CCOfMoreApps.catName = "Indian Screen Lock";

		CCOfMoreApps.moreAppUrl = "http://apps.example/Moreapps/json.php";

		CustomGridViewAdapter.LOGO_URL_WEB = "http://apps.example/Moreapps/";

		CCOfMoreApps.className = "com.fensabex.screen.lock.country.love.pstr.SplashMoreApps";

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// One listener for the whole activity, dispatched by id. Only checkBox1 is handled.
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("checkboxPref", isChecked);
			// The write must finish before turnOnOffLockScreen, which decides from the stored
			// value rather than from isChecked.
			editor.commit();
			turnOnOffLockScreen();
			break;
		}
	}

	public void turnOnOffLockScreen() {
		// A missing key counts as off, so the service is stopped. Stopping a service that is not
		// running has no effect.
		if (prefs.getBoolean("checkboxPref", false)) {
			Intent intent = new Intent(this, LockScreenService.class);
			startService(intent);
		} else {
			stopService(new Intent(this, LockScreenService.class));
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onResume() {
		super.onResume();

		// Any exception from the permission helper is caught and printed, so onResume still
		// completes.
		try {

			MarshmallowPermission.readPhoneStatePermission(this,
					connectivitymanager);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed also finishes the activity. Back therefore leaves this hub and opens
		// the MoreApps screen instead of simply closing.
		finish();
		super.onBackPressed();
		this.overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
		startActivity(new Intent(this, MoreApps.class));
		finish();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onClick(View v) {
		// Every branch calls loadFullScreenAd before starting its activity, so the ad counter
		// moves forward once per navigation. A loaded ad shows over whichever screen is then on
		// top.
		switch (v.getId()) {
		case R.id.themeselect:
			loadFullScreenAd();
			startActivity(new Intent(getApplicationContext(),
					SelectBackground.class));
			break;

		case R.id.selectword:
			loadFullScreenAd();
			startActivity(new Intent(getApplicationContext(), SelectBomb.class));
			break;
		case R.id.sound:
			loadFullScreenAd();
			startActivity(new Intent(getApplicationContext(),
					SelectSound.class));
			break;
		case R.id.moreapp:
			loadFullScreenAd();
			// If no installed app handles the market scheme, startActivity throws
			// ActivityNotFoundException.
			Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri
							.parse("market://search?q=pub:Example Publisher"));
			startActivity(goToMarket);

			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adView is null when there was no network at creation.
		if (adView != null) {
			adView.destroy();
		}
	}

	private boolean isNetworkAvailable() {
		// Using ConnectivityManager to check for Network Connection
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network. That case gives
		// false.
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void loadFullScreenAd() {

		// The counter rises by one on each navigation and returns to 0 whenever an ad is
		// requested. It triggers on reaching CC.maxBig, or on matching the value CC.randInt
		// returns, which is drawn again on every call. For example, counts 1, 2, 3 request nothing
		// until one of them equals that tap's target.
		++CC.startAd;
		if (CC.startAd == CC.maxBig
				|| CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {
			CC.startAd = 0;
			// Each trigger builds a new InterstitialAd and replaces the field. The listener below
			// reads the field, so it uses the newest instance.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(
					R.string.admob_intersitials));
			interstitialAd.loadAd(new AdRequest.Builder().build());
			interstitialAd.setAdListener(new FullAdListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// The ad is shown as soon as it loads. No later call is needed to show it.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int error) {
					super.onAdFailedToLoad(error);

				}
			});
		}
	}

	private void LoadBannerAd(FrameLayout adCont) {
		// The handler is built on the main thread, so adBar is changed on the UI thread. Only a
		// message with what 121 makes the bar visible. Returning false lets the Handler's own
		// handleMessage run as well.
		bannerHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				if (msg.what == 121)
					adBar.setVisibility(View.VISIBLE);
				return false;
			}
		});

		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListner(this, bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		// The view is attached before loadAd, so the ad has a parent when it arrives. The bar
		// becomes visible only through the handler message.
		adCont.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob called");

	}

}
