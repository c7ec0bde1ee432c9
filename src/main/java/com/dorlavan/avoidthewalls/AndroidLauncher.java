/*
 * Hosts the game as a fragment inside an activity layout that also holds a banner ad. onCreate
 * inflates the layout, starts an ad request, then places a GameFragment into the GameView
 * container. The lifecycle overrides pass pause, resume and destroy on to the ad view, alongside
 * the activity's own handling.
 */
package com.dorlavan.avoidthewalls;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends FragmentActivity implements AndroidFragmentApplication.Callbacks{
	private static final String TAG = "AndroidLauncher";

	AdView adView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The layout must be set before findViewById, or adView would be null and every lifecycle
		// call on it would throw.
		setContentView(R.layout.main_layout);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		GameFragment gameFragment = new GameFragment();
		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// replace clears anything already in the GameView container before adding the game
		// fragment.
		fragmentTransaction.replace(R.id.GameView , gameFragment);
		fragmentTransaction.commit();

	}
	@Override
	protected void onPause () {
		// The ad is paused before the activity pauses and resumed only after it resumes.
		adView.pause();
		super.onPause();
	}
	@Override
	protected void onResume () {
		super.onResume();
		adView.resume();
	}
	@Override
	protected void onDestroy () {
		adView.destroy();
		super.onDestroy();
	}
	private  void setAdMob(){

	}
	@Override
	public void exit() {

	}

}
