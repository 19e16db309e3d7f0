// Stand-in for the RevMob SDK (not served by any registry here): a session that serves blank ads.
// The session start and every load report to their listener later, on the main looper.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {
    private RevMob() {
    }

    public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener, String appId) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onRevMobSessionStarted();
            }
        });
        return new RevMob();
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return load(new RevMobFullscreen(listener, false));
    }

    public RevMobFullscreen createRewardedVideo(Activity activity, RevMobAdsListener listener) {
        return load(new RevMobFullscreen(listener, true));
    }

    private static RevMobFullscreen load(final RevMobFullscreen ad) {
        later(new Runnable() {
            @Override
            public void run() {
                ad.loaded();
            }
        });
        return ad;
    }

    public RevMobBanner preLoadBanner(Activity activity, final RevMobAdsListener listener) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onRevMobAdReceived();
            }
        });
        return new RevMobBanner(activity);
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
