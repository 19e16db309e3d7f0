/*
 * Contract a host implements to supply store links and to show or check AdMob banner, interstitial
 * and reward ads.
 */
package com.common;

public interface AdDetails {
    String getRateUrl();
    String getDefaultUrl();
    void showHideBannerAdMob(boolean shouldShowTop, boolean shouldShowBottom);
    void showInterstitialAdMob();
    boolean isAdMobInterstitialLoaded();
    void showAdMobRewardVideo();
    boolean isAdMobRewardVideoLoaded();
}
