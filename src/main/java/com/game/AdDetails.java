/*
 * Platform hooks the game calls to show or query AdMob banner, interstitial and reward-video ads,
 * and to obtain URLs.
 */
package com.game;

public interface AdDetails {

	public void showAdMobRewardVideo();

	public boolean isAdMobInterstitialLoaded();

	public boolean isAdMobRewardVideoLoaded();

	public void showInterstitialAdMob();

	public void showHideBannerAdMob(boolean shouldShowTop, boolean shouldShowBottom);

	public String getDefaultUrl();

	public String getRateUrl();
}
