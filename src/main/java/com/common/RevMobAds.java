/*
 * Wraps a RevMob session that provides a fullscreen interstitial, a rewarded video and two
 * banners. The constructor only starts the session. The interstitial and the video are created in
 * the session-started callback, so until it fires both ad objects are null and both flags are
 * false. Listener callbacks set the flags, which AndroidLauncher reads directly and the show
 * methods check before showing. The constructor does not load banners: loadRevMobBannerAd must run
 * before addBannerInView, which must run before showHideBannerAd can have any effect.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMobAds {
    RevMob revMobObj;
    /**
     * Both ad objects are null until created, and the show methods check for that.
     */
    RevMobFullscreen revMobRewardObj, revMobFullPageObj = null;
    Activity activity;
    String appId;
    Context context;
    /**
     * These flags are package-private because AndroidLauncher reads them directly when choosing
     * which network to use.
     */
    boolean isRewardVideoLoaded, isFullPageLoaded;

    RevMobBanner bannerTopObj, bannerBottomObj;
    RelativeLayout layout;

    public RevMobAds(Activity activity, Context context, String appId, RelativeLayout layout) {
        this.activity = activity;
        this.context = context;
        this.appId = appId;
        this.layout = layout;
        startSession();
    }

    public void startSession() {

        // Ads load only from the started callback, so if the session never starts, no ad loads and
        // both flags stay false.
        revMobObj = RevMob.startWithListener(activity, new RevMobAdsListener() {
            @Override
            public void onRevMobSessionStarted() {
                showToast("RevMob Session Started");
                loadRevMobFullPageAd();
                loadRewardVideo();
            }

            @Override
            public void onRevMobSessionNotStarted(String message) {
                showToast("RevMob Session Not Able To Start ");
            }
        }, appId);
    }

    /**
     * Each call replaces revMobFullPageObj with a new ad, and the dismiss handler calls this again
     * to prepare the next one.
     */
    public void loadRevMobFullPageAd() {
        revMobFullPageObj = revMobObj.createFullscreen(activity, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                isFullPageLoaded = true;
                System.out.println("rev mob full page ad loaded ");
                showToast("RevMob Full Page Ad Loaded  ");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                // A failed load leaves the flag as it was and does not retry.
                System.out.println("rev mob full page ad not  ");
                showToast("RevMob Full Page Not  ");
            }

            @Override
            public void onRevMobAdDisplayed() {
            }

            @Override
            public void onRevMobAdDismissed() {
                // The flag is cleared before the reload so the launcher stops reporting an
                // interstitial until the new one arrives.
                isFullPageLoaded = false;
                loadRevMobFullPageAd();
            }

            @Override
            public void onRevMobAdClicked() {
            }

        });

    }

    public void showFullPageAd() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Shows only an ad that exists and has reported being received, so an early call
                // does nothing.
                if (revMobFullPageObj != null && isFullPageLoaded)
                    revMobFullPageObj.show();
            }
        });
    }

    public void loadRewardVideo() {
        // Each call replaces revMobRewardObj, so showRewardVideo always uses the most recently
        // created video.
        revMobRewardObj = revMobObj.createRewardedVideo(activity, new RevMobAdsListener() {
            @Override
            public void onRevMobRewardedVideoLoaded() {
                isRewardVideoLoaded = true;
                showToast("revmob reward video loaded");
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                showToast("revmob reward video not  loaded");
            }

            @Override
            public void onRevMobRewardedVideoStarted() {
                showToast(" revmob video started ");
            }

            public void onRevMobRewardedVideoCompleted() {
                // Log completion and preload the next rewarded video
                Log.i("RevMob", "level Rewarded Video completed. You earned a coin!");
                isRewardVideoLoaded = false;
                loadRewardVideo();
            }

            @Override
            public void onRevMobAdDismissed() {
                // closed before it ended: a completed video has already cleared the flag and reloaded
                if (isRewardVideoLoaded) {
                    isRewardVideoLoaded = false;
                    loadRewardVideo();
                }
            }

            @Override
            public void onRevMobAdClicked() {
            }

        });
    }

    public void showRewardVideo() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (revMobRewardObj != null && isRewardVideoLoaded)
                    revMobRewardObj.show();
            }
        });
    }

    /**
     * Both banners are preloaded from the same session, so this needs startSession to have set
     * revMobObj. A failed load is ignored and no loaded flag is kept for banners.
     */
    public void loadRevMobBannerAd() {
        bannerTopObj = revMobObj.preLoadBanner(activity, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                showToast(" top banner ad received ");
            }

            @Override
            public void onRevMobAdNotReceived(String arg0) {
            }

        });


        bannerBottomObj = revMobObj.preLoadBanner(activity, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                showToast(" bottom banner ad received ");
            }

            @Override
            public void onRevMobAdNotReceived(String arg0) {
            }

        });
    }

    public void addBannerInView() {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Both banners span the full width, with the top one pinned to the parent's top
                // edge and the bottom one to its bottom edge.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

                // A banner that was never preloaded is null and is skipped.
                if (layout != null && bannerTopObj != null)
                    layout.addView(bannerTopObj, params);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.
                        MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                if (layout != null && bannerBottomObj != null)
                    layout.addView(bannerBottomObj, params1);

                // Once both banners are added, this hides the top one and shows the bottom one.
                // The call posts another runnable, which runs after this one.
                showHideBannerAd(false, true);

            }
        });
    }

    /**
     * Each banner is shown or hidden on its own, and a null banner is ignored. For example,
     * showHideBannerAd(true, false) shows the top banner and hides the bottom one.
     */
    public void showHideBannerAd(final boolean isTop, final boolean isBottom) {
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTop && bannerTopObj != null)
                    bannerTopObj.show();
                else if (!isTop && bannerTopObj != null)
                    bannerTopObj.hide();

                if (isBottom && bannerBottomObj != null)
                    bannerBottomObj.show();
                else if (!isBottom && bannerBottomObj != null)
                    bannerBottomObj.hide();
            }
        });
    }


    public void showToast(final String strMessage) {
    }
}
