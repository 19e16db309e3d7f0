/*
 * Runs the Android launcher and its ad helper under Robolectric, with libGDX's Android graphics
 * class shadowed so the game can start without a real GL context. The first test builds the whole
 * activity. It checks that the game receives the launcher as its ads object, that the two banners
 * toggle, and that interstitials and reward videos alternate between the two networks and reload.
 * The other tests exercise the RevMob helper on its own and the store links chosen by store code.
 * Work posted to the main looper runs only when idle() is called, so every check that expects a
 * reload comes after an idle().
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.game.GameHundred;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * The libGDX Android backend is not part of the SDK, so its package must be instrumented before
 * the shadow below can replace AndroidGraphics methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** Stands in for the device's GL: Robolectric has no EGL, and no GL frame ever comes to end the view. */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        /**
         * Answers true, so the backend treats GL 2.0 as available on the test device.
         */
        @Implementation
        protected boolean checkGL20() {
            return true;
        }

        /**
         * Left empty, so destroy() returns at once when the activity is torn down at the end of
         * the first test.
         */
        @Implementation
        protected void destroy() {
        }
    }

    /**
     * Runs the tasks posted to the main looper so far; the tests call it wherever a posted load or
     * callback must have finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsTheGameWithBothAdNetworks() {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the launcher has built its layout and game before any check.
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        idle();

        // assertSame checks that the game's ads field is the launcher instance itself, not merely
        // an equal object.
        assertSame(launcher, ((GameHundred) launcher.getApplicationListener()).ads);
        // The first child of the content view is the launcher's layout; the test expects three
        // children in it and treats children 1 and 2 as the top and bottom banners.
        RelativeLayout layout = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, layout.getChildCount());
        View top = layout.getChildAt(1), bottom = layout.getChildAt(2);

        // The flags are (show top, show bottom): (false, true) hides the top banner and shows the
        // bottom one, and the next call reverses both.
        launcher.showHideBannerAdMob(false, true);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        launcher.showHideBannerAdMob(true, false);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());

        // AdMob's interstitial goes first, then RevMob's; both load again afterwards
        assertTrue(launcher.isAdMobInterstitialLoaded());
        // After the first show the other network's interstitial is still ready, so the check stays
        // true; after the second show nothing is ready until idle() lets the reloads finish.
        launcher.showInterstitialAdMob();
        assertTrue(launcher.isAdMobInterstitialLoaded());
        launcher.showInterstitialAdMob();
        assertFalse(launcher.isAdMobInterstitialLoaded());
        idle();
        assertTrue(launcher.isAdMobInterstitialLoaded());

        // RevMob's video goes first, then AdMob's
        assertTrue(launcher.isAdMobRewardVideoLoaded());
        // Reward videos follow the same pattern: one show still leaves the other network's video
        // loaded, and the second show leaves none until idle().
        launcher.showAdMobRewardVideo();
        assertTrue(launcher.isAdMobRewardVideoLoaded());
        launcher.showAdMobRewardVideo();
        assertFalse(launcher.isAdMobRewardVideoLoaded());
        idle();
        assertTrue(launcher.isAdMobRewardVideoLoaded());

        assertEquals("https://play.google.com/store/apps/details?id=com.ofm.callbreak.cardgame.playingcard", launcher.getRateUrl());
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en", launcher.getDefaultUrl());

        // Takes the activity through pause, resume and a full teardown so these lifecycle
        // callbacks run without throwing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void revMobBannersShowAndHide() {
        // The helper is built on a plain Activity and a fresh layout, outside the launcher, so
        // only its own banners end up in the layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        RevMobAds revMobAds = new RevMobAds(activity, activity, "revmob", layout);
        idle();

        // Loading and then adding places two banners in the layout: index 0 starts hidden and
        // index 1 shown, and the (true, false) call below swaps them.
        revMobAds.loadRevMobBannerAd();
        revMobAds.addBannerInView();
        assertEquals(2, layout.getChildCount());
        View top = layout.getChildAt(0), bottom = layout.getChildAt(1);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        revMobAds.showHideBannerAd(true, false);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void revMobVideoClosedBeforeItEndsLoadsAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RevMobAds revMobAds = new RevMobAds(activity, activity, "revmob", new RelativeLayout(activity));
        idle();
        assertTrue(revMobAds.isRewardVideoLoaded);

        // the user closes the video early: RevMob reports the dismissal without a completion
        Field listener = RevMobFullscreen.class.getDeclaredField("listener");
        // Reflection reaches the listener the helper gave its fullscreen object, so the test can
        // call the dismissal callback directly.
        listener.setAccessible(true);
        ((RevMobAdsListener) listener.get(revMobAds.revMobRewardObj)).onRevMobAdDismissed();
        // A dismissal marks the video unloaded at once; idle() then lets the reload finish and
        // sets the flag back to true.
        assertFalse(revMobAds.isRewardVideoLoaded);
        idle();
        assertTrue(revMobAds.isRewardVideoLoaded);
    }

    @Test
    public void storeLinksFollowTheStore() {
        // Store code 1 gives a rate link on another store's site and reuses it as the default
        // link; store code 2 gives one fixed site root for both links.
        SignInDetails amazon = new SignInDetails(RuntimeEnvironment.getApplication(), 1, 130);
        assertTrue(amazon.getRateLink().startsWith("https://www.amazon.com/"));
        assertEquals(amazon.getRateLink(), amazon.getDefaultLink());
        SignInDetails slideMe = new SignInDetails(RuntimeEnvironment.getApplication(), 2, 130);
        assertEquals("http://slideme.org/", slideMe.getRateLink());
        assertEquals("http://slideme.org/", slideMe.getDefaultLink());
    }
}
