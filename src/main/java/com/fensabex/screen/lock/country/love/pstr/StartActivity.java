/*
 * Runs a full-screen lock display that shows the clock, a themed background and a flag image, and
 * closes when the screen is tapped, a call rings or is answered, or Home is pressed. onCreate
 * reads the "SettingPreference" store to pick the background, and each tap reads it again to
 * choose a sound and image, then slides the flag upward and finishes after the slide. A
 * minute-tick receiver and a TimeAndDateSetter fill the clock views. A banner loads when a network
 * is up, and a per-activity counter decides when to load an interstitial. onDestroy undoes the
 * receiver, call listener, players and banner that onCreate set up.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class StartActivity extends Activity{

	MediaPlayer mediaPlayer;
	MediaPlayer mediaPlayer1;
	MediaPlayer mediaPlayer2;
	MediaPlayer mediaPlayer3;
	MediaPlayer mediaPlayer4;
	MediaPlayer mediaPlayer5;
	private TextView tvTime;
	private TextView tvDate;
	
	private RelativeLayout mainlay;
	private TimeChangeReceiver timeChangeReceiver;
	/**
	 * Guards the unregister in onDestroy, since unregistering a receiver that was never registered
	 * throws IllegalArgumentException.
	 */
	private boolean isTimeReceiverRegistered = false;
	private boolean isPowerReceiverRegistered = false;
	public Bitmap clockBitmap;
	LinearLayout lederimg,mainlayout;
	SharedPreferences preferences;
	SharedPreferences prefs;
	public static Animation flagmove,flag_touch;
	ImageView flag,strick;
	/**
	 * Static, so they outlive this instance; each tap overwrites them from the display size, and
	 * height holds the negated screen height afterwards.
	 */
	public static int width,height;
	AdView adView;
	FrameLayout adBar;
	 Handler bannerHandler;
	 InterstitialAd interstitialAd;
	 PhoneStateListener phoneStateListener;
	@SuppressLint({ "WorldWriteableFiles", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView, or the framework throws an
		 // AndroidRuntimeException.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);
		
		
		adBar = findViewById(R.id.adBar);
		
	        	// Without an active connection no AdView is created and adView stays null, which
	        	// is why onDestroy null-checks it.
	        	if(this.isNetworkAvailable())
				  {
				    LoadBannerAd(adBar);
				  }
		
		int counter = showPreferences("clickedForAD");
       	 if(counter == 0)
       	    {
       		 SavePreferences("clickedForAD", 0);
       	
       	    }
       	    else
       	    {
       	    	SavePreferences("clickedForAD", counter);
       	    	
       	    }
      	    // Runs on every creation, so each time the screen is shown counts one step toward an
      	    // interstitial.
      	    loadFullScreenAd();
		 
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		  flag_touch = AnimationUtils.loadAnimation(this,R.anim.leder_zoom);
		  flagmove = AnimationUtils.loadAnimation(this,R.anim.flagmove);
		  
		  mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		  mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		  mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		  mediaPlayer4 = MediaPlayer.create(this, R.raw.sound4);
		  mediaPlayer5 = MediaPlayer.create(this, R.raw.click);
		  
		  
		   mainlayout = findViewById(R.id.mainlayout);
		
		  lederimg=findViewById(R.id.lederimg);
		
		  flag=findViewById(R.id.flag);
		  
		  // Close the screen as soon as a call rings or is answered
		  final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		  phoneStateListener = new PhoneStateListener() {
		  @Override
		  public void onCallStateChanged(int state, String incomingNumber) {
		  // Only OFFHOOK and RINGING close the screen; IDLE and any other state are ignored. The
		  // listener stays attached until onDestroy passes LISTEN_NONE.
		  if (TelephonyManager.CALL_STATE_OFFHOOK==state)
		  {
			  finish();
		  }
		  if (TelephonyManager.CALL_STATE_RINGING==state)
		  {
			  finish();
		  }
		  }
		  };
		  tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE); 
		  
		  // Stored values 1 to 9 map to background1 to background9; any other value, for example
		  // 12, falls to background4. The preference is re-read in each branch.
		  if(prefs.getInt("selecttheme", 1) == 1){
			  mainlayout.setBackgroundResource(R.drawable.background1);
		  }
		  
		  else if(prefs.getInt("selecttheme", 1) == 2){
			  mainlayout.setBackgroundResource(R.drawable.background2);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 3){
			  mainlayout.setBackgroundResource(R.drawable.background3);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 4){
			  mainlayout.setBackgroundResource(R.drawable.background4);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 5){
			  mainlayout.setBackgroundResource(R.drawable.background5);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 6){
			  mainlayout.setBackgroundResource(R.drawable.background6);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 7){
			  mainlayout.setBackgroundResource(R.drawable.background7);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 8){
			  mainlayout.setBackgroundResource(R.drawable.background8);
		  }
		  else if(prefs.getInt("selecttheme", 1) == 9){
			  mainlayout.setBackgroundResource(R.drawable.background9);
		  }else{
			  mainlayout.setBackgroundResource(R.drawable.background4);
		  }
		 
		   mainlayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			  
				// The chosen clip plays only while the stored "sound" flag is false; a missing
				// flag reads as true, so nothing plays. Values 1 to 4 pick sound1 to sound4, 5
				// picks the click clip, and anything else plays sound1.
				if(!prefs.getBoolean("sound", true)){
				  if(prefs.getInt("soundselect", 1) == 1){
					  mediaPlayer1.start();
				  }
				  else if(prefs.getInt("soundselect", 1) == 2){
					  mediaPlayer2.start();
				  }
				  else if(prefs.getInt("soundselect", 1) == 3){
					  mediaPlayer3.start();
				  }
				  else if(prefs.getInt("soundselect", 1) == 4){
					  mediaPlayer4.start();
				  }
				  else if(prefs.getInt("soundselect", 1) == 5){
					  mediaPlayer5.start();
				  }else{
					  mediaPlayer1.start();
				  }
				  }
				// Re-read on every tap, so a change made elsewhere takes effect without recreating
				// the screen; values 1 to 9 pick leder1 to leder9, anything else leder1.
				if(prefs.getInt("selectbomb", 1) == 1){
					lederimg.setBackgroundResource(R.drawable.leder1);
				}
				else if(prefs.getInt("selectbomb", 1) == 2){
					lederimg.setBackgroundResource(R.drawable.leder2);
				}
				else if(prefs.getInt("selectbomb", 1) == 3){
					lederimg.setBackgroundResource(R.drawable.leder3);
				}
				else if(prefs.getInt("selectbomb", 1) == 4){
					lederimg.setBackgroundResource(R.drawable.leder4);
				}
				else if(prefs.getInt("selectbomb", 1) == 5){
					lederimg.setBackgroundResource(R.drawable.leder5);
				}
				else if(prefs.getInt("selectbomb", 1) == 6){
					lederimg.setBackgroundResource(R.drawable.leder6);
				}
				else if(prefs.getInt("selectbomb", 1) == 7){
					lederimg.setBackgroundResource(R.drawable.leder7);
				}
				else if(prefs.getInt("selectbomb", 1) == 8){
					lederimg.setBackgroundResource(R.drawable.leder8);
				}
				else if(prefs.getInt("selectbomb", 1) == 9){
					lederimg.setBackgroundResource(R.drawable.leder9);
				}else{
					lederimg.setBackgroundResource(R.drawable.leder1);
				}
				
				Display display = getWindowManager().getDefaultDisplay();
			  Point size = new Point();
			  display.getSize(size);
			  width = size.x;
			  height = size.y;
			  // Negating turns height/2 into a negative Y offset: on a display 1920 px tall,
			  // height becomes -1920 and the flag ends at -960 px.
			  height = -height;
			  
			  // Slide the flag up by half the screen height, then close
			  TranslateAnimation animationflag = new TranslateAnimation(0,0,0,height/2);
		       animationflag.setDuration(1000);
		        // Keeps the flag at its end position rather than snapping back during the gap
		        // before finish.
		        animationflag.setFillAfter(true);
			   flag.startAnimation(animationflag);
			   Handler afinish = new Handler();
			 	// 1100 ms is longer than the 1000 ms slide, so the animation completes before the
			 	// activity closes; the Handler posts to the UI thread's looper.
			 	afinish.postDelayed(new Runnable(){
			 		
			 		public void run(){
			 			finish();
			 		} 
			 	}, 1100);
			}
		   });

	   		preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME",Context.MODE_PRIVATE);
			
			mediaPlayer = MediaPlayer.create(this, R.raw.click);

			tvTime = findViewById(R.id.tv_time);
			tvDate = findViewById(R.id.tv_date);
			
			// Setting fonts
			Typeface.createFromAsset(getAssets(), "abc.ttf");
			Typeface verdana = Typeface.createFromAsset(getAssets(), "VERDANA.TTF");

			tvTime.setTextColor(Color.WHITE);
			tvTime.setTextSize(60);
			tvDate.setTypeface(verdana);
			tvDate.setTextSize(17);
			tvDate.setTextColor(Color.parseColor("#FFFFFF"));
			
			// Refresh the clock on every minute tick
			IntentFilter timeIntentFilter = new IntentFilter();
			timeIntentFilter.addAction("android.intent.action.TIME_TICK");

			timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);
			registerReceiver(timeChangeReceiver, timeIntentFilter);
			// Set only after registerReceiver returns, so onDestroy unregisters exactly when
			// registration happened.
			isTimeReceiverRegistered = true;

			// Setting time and date
			TimeAndDateSetter setter = new TimeAndDateSetter(tvTime, tvDate);
			// TIME_TICK arrives only at the next minute change, so without this call the views
			// would stay empty for up to a minute.
			setter.setTimeAndDate();

	}
	
	/**
	 * Looks at the single most recent task and returns true when its base activity belongs to
	 * another package. An empty task list or any exception yields false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).baseActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
			return true;
			}
			}
			} catch (Exception e) {
			// treated as still in the foreground
			}

		return false;
		}

		 
		 /**
		  * Home is handled on the down event only: the screen finishes and the event is consumed.
		  * Every other key goes to the default handling.
		  */
		 @Override
		    public boolean onKeyDown(int keyCode, KeyEvent event) {
		        if (event.getAction() == KeyEvent.ACTION_DOWN) {
		            switch (keyCode) {
		            case KeyEvent.KEYCODE_HOME:
		               
		            	 finish();
		            	 System.out.println("Home clicked....");
		                return true;
		            }// case
		        }// if getAction is ACTION_DOWN
		        return super.onKeyDown(keyCode, event);
		      }

		 /**
		  * Leaving out super.onBackPressed means Back does not close the screen.
		  */
		 @Override
			public void onBackPressed() {
			 
			}
		    /**
		     * Returning false prevents the options panel from opening.
		     */
		    @Override
		    public boolean onMenuOpened(int featureId, Menu menu) {
		        return false;
		    }

		    @Override
		    public boolean onSearchRequested() {
		        // False reports that no search was started, so the search UI does not appear.
		        return false;
		    }

		    
				/**
				 * Releases everything onCreate acquired: the time receiver, the call listener, all
				 * six players and the banner, which exists only if a network was up at creation.
				 */
				@Override
				protected void onDestroy() {
					super.onDestroy();

					if (isTimeReceiverRegistered == true) {
						unregisterReceiver(timeChangeReceiver);
					}
					((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
					mediaPlayer.release();
					mediaPlayer1.release();
					mediaPlayer2.release();
					mediaPlayer3.release();
					mediaPlayer4.release();
					mediaPlayer5.release();
					if (adView != null) {
						adView.destroy();
					}
				}
				
				private boolean isNetworkAvailable()
	  		  {
	  				ConnectivityManager connectivityManager 
	  					         = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	  				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	  				// No active network gives a null NetworkInfo, which counts as offline rather
	  				// than throwing.
	  				return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	  		  }
				
			 	/**
			 	 * Builds a smart banner, adds it centred in the given frame and starts an
			 	 * asynchronous load. The frame is shown only when the handler gets message 0x79,
			 	 * and the ad listener is the only code here that is given the handler.
			 	 */
			 	private void LoadBannerAd(FrameLayout frame)
			 		{
			 		 bannerHandler = new Handler(new Handler.Callback(){

			 			  @Override
			 			  public boolean handleMessage(Message msg)
			 			   {
			 			    if(msg.what == 0x79)
			 			     {
			 			    	adBar.setVisibility(View.VISIBLE);
			 			     }
			 			    // Returning false lets the Handler pass the message on to its own
			 			    // handleMessage.
			 			    return false;
			 			   }
			 			 });
			 		 
			 		 adView = new AdView(this);
			 		 adView.setAdUnitId(getResources().getString(R.string.admob_banner));
			         adView.setAdSize(AdSize.SMART_BANNER);
			        
			        
			         adView.setAdListener(new BannerAdListner(this,bannerHandler));
			         
			       
			         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
			        
			         frame.addView(adView, params);
			         AdRequest adRequest = new AdRequest.Builder().build();
			         adView.loadAd(adRequest);
			         System.out.println("admob called");
			 		}
			 	/**
			 	 * getPreferences uses a file private to this activity, separate from
			 	 * "SettingPreference"; commit writes synchronously before returning.
			 	 */
			 	private void SavePreferences(String key, int value) 
		       	  {
		       	    SharedPreferences shrdPref = getPreferences(Context.MODE_PRIVATE);
		       	    SharedPreferences.Editor editor = shrdPref.edit();
		       	    editor.putInt(key, value);
		       	    editor.commit();
		       	  }
		 	    private int showPreferences(String key) 
		       	  {  
		       	    SharedPreferences shrdPref = getPreferences(Context.MODE_PRIVATE);
		       	    // A missing key reads as 0, so a first run starts the counter at zero.
		       	    return shrdPref.getInt(key, 0);
		       	  }
		 	   /**
		 	    * Increments and stores the visit counter, then checks it against CC.max and
		 	    * against a fresh CC.randInt(CC.min, CC.max). Example: a stored 2 becomes 3 and is
		 	    * saved; on a match the counter is reset to 0 and an interstitial is requested.
		 	    */
		 	   private void loadFullScreenAd()
		 	   {
		 		  int counter = showPreferences("clickedForAD");
				    counter = counter + 1;
				    SavePreferences("clickedForAD", counter);
		 			if(counter == CC.max || counter == CC.randInt(CC.min, CC.max))
		 			{
		 				SavePreferences("clickedForAD", 0);
		 				interstitialAd = new InterstitialAd(this);
		 				interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		 				
		 			    interstitialAd.loadAd(new AdRequest.Builder().build());
		 			    // loadAd is asynchronous, so the ad is shown from onAdLoaded, and only
		 			    // after isLoaded confirms it is ready.
		 			    interstitialAd.setAdListener(new FullAdListener(this) {
		 			    	 @Override
		 		 		    public void onAdLoaded() 
		 		 		    {
		 		 		    		super.onAdLoaded();
		 						if (interstitialAd.isLoaded()) 
		 						{
		 						    interstitialAd.show();
		 						} 
		 		 		    }

		 		 		    @Override
		 		 		    public void onAdFailedToLoad(int errorCode) 
		 		 		    {
		 		 		    	super.onAdFailedToLoad(errorCode);
		 		 		    }
		 		      });
		 		     }

		 	   }
				

}
