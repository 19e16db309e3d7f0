/*
 * Builds and manages the AdMob banner, interstitial and rewarded-video ads for one activity. It
 * places two banners into a RelativeLayout that the caller supplies. The constructor reads the
 * SDK, ad unit and test-device ids from string resources, initializes the SDK, and starts loading
 * all three formats at once. Listener callbacks set private loaded flags, which the query methods
 * and showHideBannerAdMob read. Interstitials and rewarded videos load their next ad after one is
 * closed. The host activity must forward onPause, onResume and onDestroy so the banners follow its
 * lifecycle.
 */
package com.common;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobAds {
    private  Activity activity;
    /**
     * The constructor fills these ids from string resources; every later load call uses them.
     */
    public String strAdmobid,strAdMobBanner,strAdMobInterstitial,strAdMobReward;
    RelativeLayout layout;
    public RewardedVideoAd rewardVideoObj;
    InterstitialAd fullPageAdObj;
    AdView topAdView,bottomAdView;
    /**
     * These flags start false and change only in SDK listener callbacks, so nothing is reported as
     * loaded and no banner visibility is changed until a load succeeds.
     */
    private boolean isInterstitialLoaded,isRewardLoaded;
    private boolean isTopBannerLoaded, isBottomBannerLoaded;
    String strEmu="",strPhone="";

    public AdMobAds(Activity activity, RelativeLayout layout){
        this.activity=activity;
        this.layout=layout;
        strAdmobid=activity.getString(R.string.app_id);
        strAdMobBanner=activity.getString(R.string.app_admob_banner);
        strAdMobInterstitial=activity.getString(R.string.app_admob_interstitial);
        strAdMobReward=activity.getString(R.string.app_admob_reward);
        strEmu=activity.getString(R.string.app_emu);
        strPhone=activity.getString(R.string.app_mobile);
        // The SDK is initialized before the three load calls below, and each of those calls sends
        // a request at once.
        MobileAds.initialize(activity, strAdmobid);
        System.out.println(" starting admob session ");
        showToast(" starting admob session");
        loadBanner();
        loadInterstitial();
        loadRewardVideo();
    }

    /**
     * Each call builds a new request that registers the two resource-configured device ids as test
     * devices, so those devices get test ads; every banner, interstitial and reward load goes
     * through here.
     */
    public AdRequest getAdRequest(){
        return new AdRequest.Builder().
                addTestDevice(strEmu).
                addTestDevice(strPhone).
                build();
    }

    /**
     * Both banners use the same unit id and a fixed 320x50 size. Children added later to a
     * RelativeLayout draw above earlier ones, so these banners sit over any view that was added to
     * the layout before this runs.
     */
    private void loadBanner(){
        topAdView = new AdView(activity);
        topAdView.setAdUnitId(strAdMobBanner);
        topAdView.setAdSize(new AdSize(320, 50));
        topAdView.setVisibility(View.VISIBLE);
        topAdView.loadAd(getAdRequest());
        RelativeLayout.LayoutParams topAdParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topAdParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topAdParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(topAdView, topAdParam);
        topAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isTopBannerLoaded=true;
                showToast("load banner top  of admob");
            }
            public void onAdFailedToLoad(int errorCode) {
                isTopBannerLoaded=false;
                showToast("failed to load banner top  of admob");
            }
            public void onAdOpened() {}
            public void onAdLeftApplication() {}
            // A close also counts as loaded, so showHideBannerAdMob keeps controlling this banner
            // after the user comes back from it.
            public void onAdClosed() {isTopBannerLoaded=true;}
        });

        bottomAdView = new AdView(activity);
        bottomAdView.setAdUnitId(strAdMobBanner);
        bottomAdView.setAdSize(new AdSize(320, 50));
        bottomAdView.loadAd(getAdRequest());
        // The bottom banner loads now but stays GONE until showHideBannerAdMob asks for it.
        bottomAdView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams bottomAdParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomAdParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bottomAdView, bottomAdParam);
        bottomAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isBottomBannerLoaded=true;
                showToast("load banner bottom  of admob");
            }
            public void onAdFailedToLoad(int errorCode) {
                isBottomBannerLoaded=false;
                showToast("failed to load banner bottom  of admob");
            }
            public void onAdOpened() {}
            public void onAdLeftApplication() {}
            public void onAdClosed() {isBottomBannerLoaded=true;}
        });
    }

    /**
     * Each call makes a new InterstitialAd and replaces fullPageAdObj, which the launcher reads
     * directly to show the ad. The close handler calls this again, so there is always one ad
     * object being loaded or ready.
     */
    private void loadInterstitial(){
        fullPageAdObj = new InterstitialAd(activity);
        fullPageAdObj.setAdUnitId(strAdMobInterstitial);
        fullPageAdObj.loadAd(getAdRequest());
        fullPageAdObj.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isInterstitialLoaded=true;
                showToast(" interstitial loaded of admob");
            }
            public void onAdFailedToLoad(int errorCode) {
                isInterstitialLoaded=false;
                showToast("failed to load interstitial  of admob");
            }
            public void onAdOpened() {}
            public void onAdLeftApplication() {}
            public void onAdClosed() {
                // The flag is cleared before the reload so isAdMobInterstitialLoaded reports false
                // until the new ad's onAdLoaded fires.
                isInterstitialLoaded=false;
                loadInterstitial();
            }
        });

    }
    private void loadRewardVideo(){
        // The SDK returns a shared rewarded-video instance, so the reload in
        // onRewardedVideoAdClosed reuses this same object and listener.
        rewardVideoObj=MobileAds.getRewardedVideoAdInstance(activity);
        rewardVideoObj.loadAd(strAdMobReward, getAdRequest());
        rewardVideoObj.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                showToast("admob video has been loaded ");
                isRewardLoaded=true;
            }
            @Override
            public void onRewardedVideoAdOpened() {}
            @Override
            public void onRewardedVideoStarted() {
                showToast(" admob video started ");
            }
            @Override
            public void onRewardedVideoAdClosed() {
                isRewardLoaded=false;
                rewardVideoObj.loadAd(strAdMobReward, getAdRequest());
            }
            @Override
            public void onRewarded(RewardItem rewardItem) {}
            @Override
            public void onRewardedVideoAdLeftApplication() {}
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                showToast(" admob reward video failed to load ");
                isRewardLoaded=false;

            }
        });
    }
    public void onPause(){
        if(topAdView!=null) topAdView.pause();
        if(bottomAdView!=null) bottomAdView.pause();
    }
    public void onResume(){
        if(topAdView!=null) topAdView.resume();
        if(bottomAdView!=null) bottomAdView.resume();
    }
    /**
     * Destroy releases both banners and the rewarded video; the interstitial has no destroy call
     * here.
     */
    public void onDestroy(){
        if(topAdView!=null) topAdView.destroy();
        if(bottomAdView!=null) bottomAdView.destroy();
        if(rewardVideoObj!=null) rewardVideoObj.destroy(activity);
    }

    public void showToast(final String strMessage) {
    }

    /**
     * View visibility can only change on the UI thread, so the change is posted there. A banner
     * that has not loaded keeps its current visibility. For example, showHideBannerAdMob(true,
     * true) before the bottom banner loads leaves it GONE.
     */
    public void showHideBannerAdMob(final boolean isTop, final boolean  isBottom){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isTopBannerLoaded)topAdView.setVisibility(isTop?View.VISIBLE:View.GONE);
                if(isBottomBannerLoaded)bottomAdView.setVisibility(isBottom?View.VISIBLE:View.GONE);
            }
        });
    }

    /**
     * These return only what the latest listener callback set, so a true value can become false
     * after the ad is shown and closed.
     */
    public boolean isAdMobInterstitialLoaded(){
        return isInterstitialLoaded;
    }
    public boolean isAdMobRewardLoaded(){
        return isRewardLoaded;
    }
}
