// Stand-in for the RevMob SDK (not served by any registry here): a full-page ad or rewarded video that shows nothing.
// show opens and closes it through its listener once it has loaded.
package com.revmob.ads.interstitial;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
    private final RevMobAdsListener listener;
    private final boolean rewardedVideo;
    private boolean loaded;

    public RevMobFullscreen(RevMobAdsListener listener, boolean rewardedVideo) {
        this.listener = listener;
        this.rewardedVideo = rewardedVideo;
    }

    public void loaded() {
        loaded = true;
        if (rewardedVideo) listener.onRevMobRewardedVideoLoaded();
        else listener.onRevMobAdReceived();
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (rewardedVideo) {
            listener.onRevMobRewardedVideoStarted();
            listener.onRevMobRewardedVideoCompleted();
        } else {
            listener.onRevMobAdDisplayed();
            listener.onRevMobAdDismissed();
        }
    }
}
