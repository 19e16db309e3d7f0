/*
 * Plays the whole game on libGDX's headless backend the way a user would, by tapping actors and
 * pressing back. Each test checks what one job leaves behind: loaded assets, menu toggles and
 * settings, the exit dialog, dealing, bidding, tricks, the score table, the in-game bar and saved
 * choices. Every test starts from HeadlessGame.atMenu after the saved settings file has been
 * deleted, so choices saved earlier are not read back. Most game state is read from static fields
 * on GameHundred and ScreenPlay. A fixed AdDetails provides the link that the rate buttons open.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GameJobsTest {
    /**
     * Both link methods of STORE return this value, so a test can compare it with the URIs
     * recorded in headless.openedUris.
     */
    private static final String RATE_URL = "https://store.example/rate";

    /** The launcher's side as the game sees it: a store link, and ads that are never ready. */
    private static final AdDetails STORE = new AdDetails() {
        public void showAdMobRewardVideo() {
        }

        public boolean isAdMobInterstitialLoaded() {
            return false;
        }

        public boolean isAdMobRewardVideoLoaded() {
            return false;
        }

        public void showInterstitialAdMob() {
        }

        public void showHideBannerAdMob(boolean shouldShowTop, boolean shouldShowBottom) {
        }

        // The default and rate links are the same, so whichever one a button opens, openedUris
        // holds RATE_URL.
        public String getDefaultUrl() {
            return RATE_URL;
        }

        public String getRateUrl() {
            return RATE_URL;
        }
    };

    /**
     * Each test sets this through atMenu, and the helpers below reach the game through it.
     */
    private HeadlessGame headless;

    @Before
    public void forgetSettings() {
        // Deletes the saved preferences before every test, so choices written by an earlier game's
        // pause() are not read at start.
        HeadlessGame.forgetSettings();
    }

    private Texture asset(String name) {
        // Assets are keyed by GameHundred.strPkg plus the file name; get returns the already
        // loaded texture, so assertSame can check that a drawable uses that exact instance.
        return headless.game.manager.get(GameHundred.strPkg + name, Texture.class);
    }

    private static boolean hasLabel(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            // Compares with contentEquals because Label.getText returns a StringBuilder, not a
            // String.
            if (actor instanceof Label && text.contentEquals(((Label) actor).getText())) return true;
        }
        return false;
    }

    private ScreenMenu menu() {
        return (ScreenMenu) headless.game.getScreen();
    }

    private boolean newDeal() {
        // A fresh deal means the play screen is shown, no trick has been won yet, and every player
        // holds 13 cards with no tricks taken; tests wait for this after retry or close to know
        // that a new round began.
        return headless.game.getScreen() instanceof ScreenPlay && headless.play().winningCounter == 0
                && Arrays.stream(ScreenPlay.parentAll).allMatch(player -> player.alchild.size() == 13 && player.achieve == 0);
    }

    @Test
    public void startLoadsEveryAssetThenOpensTheMenu() {
        headless = HeadlessGame.atMenu(null);
        // Counts every asset the manager holds once loading has finished; adding or removing a
        // game asset changes this number.
        assertEquals(79, headless.game.manager.getLoadedAssets());
        assertSame(asset("bg1.jpg"), HeadlessGame.textureOf(menu().img));
        for (String button : new String[]{"play", "son", "rate", "setting"}) {
            assertNotNull(button, menu().groupCommon.findActor(button));
        }
    }

    @Test
    public void menuTogglesSoundAndSettingsCycleTheChoices() {
        headless = HeadlessGame.atMenu(null);
        // Tapping "son" pauses the sound and brings in a "soff" actor with the off texture;
        // tapping that actor turns the sound back on.
        headless.tap(menu().groupCommon.findActor("son"));
        assertTrue(GameHundred.isSoundPause);
        assertSame(asset("soff.png"), HeadlessGame.textureOf(menu().groupCommon.findActor("soff")));
        headless.tap(menu().groupCommon.findActor("soff"));
        assertFalse(GameHundred.isSoundPause);

        headless.tap(menu().groupCommon.findActor("setting"));
        Group setting = menu().groupSetting;
        // Each back or background choice toggles to the other one: back0 selects back1 and back1
        // selects back0, and bg1 selects bg2, with the menu background texture changing at once.
        headless.tapIn(setting, "back0");
        assertEquals("back1", GameHundred.strCardBackimg);
        assertSame(asset("back1.png"), HeadlessGame.textureOf(setting.findActor("back1")));
        headless.tapIn(setting, "back1");
        assertEquals("back0", GameHundred.strCardBackimg);
        headless.tapIn(setting, "bg1");
        assertEquals("bg2", GameHundred.strCardBg);
        assertSame(asset("bg2.jpg"), HeadlessGame.textureOf(menu().img));
        // Tapping p0 to p3 in turn sets TRUMP to 1, 2, 3 and then 0; for example, the last pass
        // taps p3 and expects 4 % 4 = 0.
        for (int trump = 1; trump <= 4; trump++) {
            headless.tapIn(setting, "p" + (trump - 1));
            assertEquals(trump % 4, GameHundred.TRUMP);
        }
        headless.tapIn(setting, "close");
        // Closing the dialog clears menu().groupSetting, which is how the test sees that the
        // dialog was removed.
        assertNull(menu().groupSetting);

        headless.tap(menu().groupCommon.findActor("setting"));
        headless.tapIn(menu().groupSetting, "play");
        // until() renders at most 2 * 30 = 60 frames and fails the test if the play screen has not
        // appeared by then.
        headless.until(() -> headless.game.getScreen() instanceof ScreenPlay, 2);
    }

    @Test
    public void backKeyOpensTheExitDialog() {
        headless = HeadlessGame.atMenu(STORE);
        ScreenMenu menu = menu();
        // BACK opens groupExit; "no" closes it, and the test waits up to 2 seconds for the field
        // to be cleared.
        headless.back();
        headless.tapIn(menu.groupExit, "no");
        headless.until(() -> menu.groupExit == null, 2);

        // A back press while the dialog is open and at rest closes it, so back toggles the dialog.
        headless.back();
        headless.until(() -> !menu.groupExit.hasActions(), 2);
        headless.back();
        headless.until(() -> menu.groupExit == null, 2);

        headless.back();
        // "rate" opens the store link through Gdx.net, where the headless net layer records it,
        // and closes the dialog; the list must then hold exactly one URI.
        headless.tapIn(menu.groupExit, "rate");
        headless.until(() -> menu.groupExit == null, 2);
        assertEquals(Collections.singletonList(RATE_URL), headless.openedUris);

        headless.back();
        headless.tapIn(menu.groupExit, "yes");
        // Fifteen frames after "yes", the headless application must have had exit() called, which
        // sets exited.
        headless.frames(15);
        assertTrue(headless.exited);
    }

    @Test
    public void playDealsEachPlayerThirteenSortedCardsOfEverySuit() {
        headless = HeadlessGame.atMenu(null);
        headless.tap(menu().groupCommon.findActor("play"));
        // The deal is complete once an actor named "13" exists; its parent holds the bid buttons
        // that tapIn uses.
        headless.until(() -> headless.game.stage.getRoot().findActor("13") != null, 60);
        Set<Integer> cards = new HashSet<>();
        for (MyParent player : ScreenPlay.parentAll) {
            assertEquals(13, player.alchild.size());
            for (java.util.List<MyImgCard> suit : Arrays.asList(player.alspade, player.alheart, player.alclub, player.aldiamond)) {
                assertFalse(suit.isEmpty());
            }
            for (int i = 1; i < 13; i++) {
                MyImgCard before = player.alchild.get(i - 1), card = player.alchild.get(i);
                // Consecutive cards must rise in suit id or, within one suit, fall in value; H13
                // followed by H5 passes, while H5 followed by H13 fails.
                assertTrue(before.parentObj.parent_id < card.parentObj.parent_id
                        || before.parentObj.parent_id == card.parentObj.parent_id && before.cardvalue > card.cardvalue);
            }
            for (MyImgCard card : player.alchild) {
                cards.add(card.card);
                assertEquals(player.parent_id, card.addrs);
                // Only player 3, the user, sees card faces, drawn with the texture named after the
                // card number; every other hand shows back0.png.
                assertSame(asset(player.parent_id == 3 ? card.card + ".png" : "back0.png"), HeadlessGame.textureOf(card));
            }
        }
        // Fifty-two distinct numbers across four hands show that no card was dealt twice.
        assertEquals(52, cards.size());
    }

    @Test
    public void biddingGoesRoundFromTheDealer() {
        headless = HeadlessGame.atMenu(null);
        headless.tap(menu().groupCommon.findActor("play"));
        headless.until(() -> headless.game.stage.getRoot().findActor("13") != null, 60);
        boolean userReached = false;
        // Bidding steps from the dealer to (player + 3) % 4, so dealer 2 is followed by 1, 0 and
        // 3. Bots ahead of the user have already bid, and those after the user stay at 0.
        for (int i = 0, player = GameHundred.DEALERTURN; i < 4; i++, player = (player + 3) % 4) {
            if (player == 3) userReached = true;
            else assertEquals(userReached, ScreenPlay.parentAll[player].bid == 0);
        }
        // Tapping "7" makes the user's bid; the remaining bots then bid, and play goes on until it
        // is the user's turn.
        headless.tapIn(headless.game.stage.getRoot().findActor("13").getParent(), "7");
        headless.until(headless::usersTurn, 30);

        assertEquals(7, ScreenPlay.parentAll[3].bid);
        for (MyParent player : ScreenPlay.parentAll) {
            // Every bid is at least 1, and each one appears in groupObject as a label "/" followed
            // by the bid.
            assertTrue(player.bid >= 1);
            assertTrue(hasLabel(headless.play().groupObject, "/" + player.bid));
        }
    }

    @Test
    public void trickGoesToTheBestCardAndItsWinnerLeads() {
        headless = HeadlessGame.atMenu(null);
        ScreenPlay play = headless.startRound(13);
        for (MyImgCard card : ScreenPlay.parentAll[3].alchild) {
            // On the user's turn, only the eligible cards are touchable and every other card in
            // the hand is disabled.
            assertEquals(ScreenPlay.aleligibleCards.contains(card), card.isTouchable());
        }
        headless.tap(ScreenPlay.aleligibleCards.get(0));
        headless.until(() -> play.groupThrowCard.getChildren().size == 4, 5);

        MyImgCard led = (MyImgCard) play.groupThrowCard.getChildren().get(0), best = led;
        for (int i = 0; i < 4; i++) {
            MyImgCard card = (MyImgCard) play.groupThrowCard.getChildren().get(i);
            // The i-th thrown card comes from (leader + 4 - i) % 4, so with leader 2 the order is
            // 2, 1, 0, 3.
            assertEquals((led.addrs + 4 - i) % 4, card.addrs);
            boolean trumps = card.parentObj.parent_id == GameHundred.TRUMP;
            // A trump beats any non-trump, and within the best card's suit a higher value wins; a
            // card of neither suit never takes the trick.
            if (trumps && best.parentObj.parent_id != GameHundred.TRUMP
                    || card.parentObj == best.parentObj && card.cardvalue > best.cardvalue) best = card;
        }
        int winner = best.addrs;
        headless.until(() -> play.winningCounter == 1, 5);
        assertEquals(1, ScreenPlay.parentAll[winner].achieve);
        assertEquals(winner, GameHundred.TURN);
        // The winner has taken exactly one trick, so the colour is red when the bid is above 1,
        // green when it is exactly 1, and yellow otherwise.
        Color expected = ScreenPlay.parentAll[winner].bid > 1 ? Color.RED
                : ScreenPlay.parentAll[winner].bid == 1 ? Color.GREEN : Color.YELLOW;
        boolean shown = false;
        for (Actor actor : play.groupObject.getChildren()) {
            if (actor instanceof Label && "1".contentEquals(((Label) actor).getText())) {
                assertEquals(expected, actor.getColor());
                shown = true;
            }
        }
        assertTrue(shown);
    }

    @Test
    public void scoreTableCountsTheRoundAndItsButtonsGoOn() {
        headless = HeadlessGame.atMenu(STORE);
        ScreenPlay play = headless.startRound(2);
        headless.playRound();
        int tricks = 0;
        for (MyParent player : ScreenPlay.parentAll) {
            tricks += player.achieve;
            // A player who takes fewer tricks than the bid scores minus the bid; otherwise the
            // score is the bid plus 0.1 per extra trick, so bid 3 with 5 tricks scores 3.2.
            float score = player.achieve < player.bid ? -player.bid : player.bid + (player.achieve - player.bid) * 0.1f;
            assertEquals(score, GameHundred.gamePlayedAr[0][player.parent_id], 0.001f);
        }
        // The tricks of one round add up to 13.
        assertEquals(13, tricks);
        assertEquals(1, GameHundred.TOTAL_GAME_PLAYED);

        // On the score table, "retry" and "close" each start a new deal, and "rate" opens the link
        // and returns to the menu.
        headless.tapIn(play.groupPass, "retry");
        headless.until(this::newDeal, 30);
        headless.bid(3);
        headless.playRound();
        // From the second game on, the score table shows a "total" label.
        assertTrue(hasLabel(play.groupPass, "total"));
        headless.tapIn(play.groupPass, "close");
        headless.until(this::newDeal, 30);
        headless.bid(4);
        headless.playRound();
        headless.tapIn(play.groupPass, "rate");
        headless.until(() -> headless.game.getScreen() instanceof ScreenMenu, 2);
        assertEquals(Collections.singletonList(RATE_URL), headless.openedUris);

        // startRound works again from the menu, and "home" on the new score table returns there.
        ScreenPlay next = headless.startRound(5);
        headless.playRound();
        headless.tapIn(next.groupPass, "home");
        headless.until(() -> headless.game.getScreen() instanceof ScreenMenu, 2);
    }

    @Test
    public void gameBarShowsTheBidsTogglesSoundAndQuits() {
        headless = HeadlessGame.atMenu(null);
        ScreenPlay play = headless.startRound(6);
        headless.tap(play.groupCommon.findActor("cup"));
        // The "cup" button opens groupPass with the bids; row TOTAL_GAME_PLAYED holds the game in
        // progress, where the user bid 6.
        assertEquals(6f, GameHundred.gamePlayedAr[GameHundred.TOTAL_GAME_PLAYED][3], 0);
        assertTrue(hasLabel(play.groupPass, "bid"));
        headless.tapIn(play.groupPass, "close");
        assertNull(play.groupPass);

        headless.tap(play.groupCommon.findActor("son"));
        assertTrue(GameHundred.isSoundPause);
        assertSame(asset("soff.png"), HeadlessGame.textureOf(play.groupCommon.findActor("soff")));

        // "close" on the bar opens groupClose, and its "play" clears that field; back opens the
        // same dialog later in the test.
        headless.tap(play.groupCommon.findActor("close"));
        headless.tapIn(play.groupClose, "play");
        assertNull(play.groupClose);
        headless.until(headless::usersTurn, 1);

        headless.back();
        headless.tapIn(play.groupClose, "retry");
        headless.until(this::newDeal, 30);
        headless.bid(1);
        headless.back();
        headless.tapIn(play.groupClose, "home");
        headless.until(() -> headless.game.getScreen() instanceof ScreenMenu, 2);
    }

    @Test
    public void choicesAreSavedAndReadAtTheNextStart() {
        headless = HeadlessGame.atMenu(null);
        headless.tap(menu().groupCommon.findActor("son"));
        headless.tap(menu().groupCommon.findActor("setting"));
        headless.tapIn(menu().groupSetting, "back0");
        headless.tapIn(menu().groupSetting, "bg1");
        // pause() must store the choices; the next atMenu runs without forgetSettings in between,
        // so the new game reads them back.
        headless.game.pause();

        headless = HeadlessGame.atMenu(null);
        assertTrue(GameHundred.isSoundPause);
        assertEquals("back1", GameHundred.strCardBackimg);
        assertEquals("bg2", GameHundred.strCardBg);
        assertSame(asset("bg2.jpg"), HeadlessGame.textureOf(menu().img));
        assertNotNull(menu().groupCommon.findActor("soff"));
    }
}
