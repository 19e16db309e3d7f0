/*
 * Hosts the libGDX game full screen inside a RelativeLayout and answers the game's ad and link
 * requests by combining AdMob and RevMob. onCreate adds the game view to the layout before
 * creating the two ad wrappers, so their banners are layered above the game. The loaded queries
 * return true if either network has an ad ready. Interstitials prefer AdMob and fall back to
 * RevMob; reward videos prefer RevMob and fall back to AdMob. Only the AdMob wrapper receives the
 * lifecycle callbacks.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements com.game.AdDetails {
	Activity activityObj;
	Context contextObj;
	RelativeLayout layout;
	private AdMobAds adMobAds;
	private RevMobAds revmobads;
	private SignInDetails signInObj;
	boolean iss;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MultiDex.install(this);
		// The title feature must be requested before content is set, and setContentView is called
		// last in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		layout = new RelativeLayout(this);
		activityObj=this;
		contextObj=this;

		// The rate and default links returned by getRateUrl and getDefaultUrl come from this
		// object.
		signInObj = new SignInDetails(this,0,130);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock = true;
		config.hideStatusBar = true;
		config.useImmersiveMode = true;

		// initializeForView returns the game view instead of making it the content view, so it can
		// be a child of the layout under the ads. Passing this launcher gives the game access to
		// the ad methods below.
		View gameView = initializeForView(new com.game.GameHundred(AndroidLauncher.this), config);
		layout.addView(gameView);
		// The ad wrappers are created after the game view is added, so the banners they add draw
		// above it.
		adMobAds= new AdMobAds(this,layout);
		revmobads=new RevMobAds(this,this,getString(R.string.app_revmob),layout);

		setContentView(layout);
	}

	@Override
	public void onPause() {
		if(adMobAds!=null) adMobAds.onPause();
		super.onPause();
	}
	@Override
	public void onResume() {
		if(adMobAds!=null) adMobAds.onResume();
		super.onResume();

	}
	@Override
	public void onDestroy(){
		if(adMobAds!=null) adMobAds.onDestroy();
		super.onDestroy();
	}

	public void showToast(String strMessage) {
	}

	@Override
	public String getRateUrl() {
		return signInObj.getRateLink();
	}

	@Override
	public String getDefaultUrl() {
		return signInObj.getDefaultLink();
	}

	@Override
	public void showHideBannerAdMob(final boolean shouldShowTop, final boolean shouldShowBottom) {
		if(adMobAds!=null) adMobAds.showHideBannerAdMob(shouldShowTop,shouldShowBottom);

	}

	@Override
	public boolean isAdMobInterstitialLoaded() {
		// Returns true if either network has an interstitial ready; RevMob's flag is read directly
		// from its field.
		return adMobAds.isAdMobInterstitialLoaded() || revmobads.isFullPageLoaded;
	}

	@Override
	public void showInterstitialAdMob() {
		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// AdMob is tried first; if it has no ad loaded, RevMob's show method checks its
				// own flag, so nothing shows when neither network is ready.
				if(adMobAds.isAdMobInterstitialLoaded())adMobAds.fullPageAdObj.show();
				else if(revmobads!=null)revmobads.showFullPageAd();
			}
		});
	}

	@Override
	public boolean isAdMobRewardVideoLoaded() {
		return adMobAds.isAdMobRewardLoaded() || revmobads.isRewardVideoLoaded;
	}

	@Override
	public void showAdMobRewardVideo() {
		activityObj.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The order is the reverse of the interstitial: RevMob is tried first, then AdMob.
				if(revmobads!=null&&revmobads.isRewardVideoLoaded)
					revmobads.showRewardVideo();
				else if(adMobAds.isAdMobRewardLoaded())
					adMobAds.rewardVideoObj.show();
			}
		});
	}
}
