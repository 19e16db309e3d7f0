/*
 * Checks single rules in isolation on a ScreenPlay built by hand, with four MyParent players and
 * cards placed straight into hands and onto the table. Helpers turn short names such as "H12" into
 * cards, sort them into a player's suit lists, lay out a trick in throw order, and read back the
 * cards GameLogic allows. The tests cover deck order, hand sorting, bot bids, legal plays, trick
 * winners, and scores and totals across five games. setUp changes the JVM default locale, and
 * restoreLocale puts it back.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

/** The rules the jobs rest on, on hands set out card by card; spades (0) are trumps as every game starts. */
public class GameRulesTest {
    private HeadlessGame headless;
    private ScreenPlay play;
    private MyParent[] players;
    /**
     * Saved so restoreLocale can restore the default that setUp changes.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        HeadlessGame.forgetSettings();
        // a device that writes decimal commas
        Locale.setDefault(Locale.GERMANY);
        headless = HeadlessGame.atMenu(null);
        // A ScreenPlay built directly on the headless stage, so tests call its rule methods
        // without running the game's own deal.
        play = new ScreenPlay(headless.game.stage, headless.game.manager);
        players = new MyParent[4];
        for (int i = 0; i < 4; i++) players[i] = new MyParent(i, "player" + i, 0, 0);
        // Rule code reads the players from the static ScreenPlay.parentAll, so the test's array is
        // installed there.
        ScreenPlay.parentAll = players;
        GameHundred.TOTAL_GAME_PLAYED = 0;
        assertEquals(0, GameHundred.TRUMP);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** A card such as "H12": suit S, H, C or D, value 13 for the ace down to 1 for the two. */
    private MyImgCard card(Group group, int player, String name) {
        // The letter's index gives the suit, and the card number is suit * 13 + value; H12, for
        // example, is 1 * 13 + 12 = 25. The card's parent object is players[suit], so
        // parentObj.parent_id reads back as the suit, while the holder goes in the last argument.
        int suit = "SHCD".indexOf(name.charAt(0));
        return new MyImgCard(headless.game.manager.get(GameHundred.strPkg + "back0.png", Texture.class), group,
                players[suit], suit * 13 + Integer.parseInt(name.substring(1)), 0, 0, 0, 76, 104, Touchable.disabled, player);
    }

    private void hand(int player, String... cards) {
        for (String name : cards) players[player].addChildInParent(card(play.groupObject, player, name));
        // Rebuilds the player's per-suit lists after the cards are added, since allowed() and the
        // bid code read them.
        CardSorting.refreshAllChildArrayList(players[player]);
    }

    /** Cards on the table, in the order they were thrown. */
    private void table(String... cardsAndPlayers) {
        // Drops the previous trick's actions and cards; each new card joins the group as it is
        // built, so group order is throw order.
        play.groupThrowCard.clearActions();
        play.groupThrowCard.clear();
        for (String thrown : cardsAndPlayers) {
            // "H5@2" splits into the card H5 and the thrower, player 2.
            String[] cardAndPlayer = thrown.split("@");
            card(play.groupThrowCard, Integer.parseInt(cardAndPlayer[1]), cardAndPlayer[0]);
        }
    }

    private static String names(List<MyImgCard> cards) {
        // Writes cards back in the same short form, for example suit 1 with value 12 as H12.
        return cards.stream().map(card -> "SHCD".charAt(card.parentObj.parent_id) + "" + card.cardvalue)
                .collect(Collectors.joining(" "));
    }

    private String allowed(int player) {
        // pickBestCard fills the static ScreenPlay.aleligibleCards for that player against the
        // cards now on the table.
        GameLogic.pickBestCard(players[player], play.groupThrowCard);
        return names(ScreenPlay.aleligibleCards);
    }

    private static List<String> labels(Group group, Color color) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            // Compares the style's font colour rather than the actor colour to pick out the green
            // total row.
            if (actor instanceof Label && ((Label) actor).getStyle().fontColor.equals(color)) texts.add(((Label) actor).getText().toString());
        }
        return texts;
    }

    @Test
    public void dealingGivesEachPlayerEverySuit() {
        // Card i of the deck goes to player i % 4, so the loop below takes every fourth card from
        // the player's offset and maps card / 13 to a suit.
        List<Integer> deck = ExtraWork.getAtLeastOneCardEachParent();
        assertEquals(52, deck.size());
        Set<Integer> distinct = new HashSet<>(deck);
        assertEquals(52, distinct.size());
        assertTrue(distinct.stream().allMatch(card -> card >= 0 && card < 52));
        for (int player = 0; player < 4; player++) {
            Set<Integer> suits = new HashSet<>();
            for (int i = player; i < 52; i += 4) suits.add(deck.get(i) / 13);
            assertEquals(4, suits.size());
        }
    }

    @Test
    public void sortingGroupsAHandBySuitFromHighToLow() {
        hand(3, "D4", "S2", "H13", "S12", "D11", "C1", "H5", "S7");
        // Sorting only reorders alchild; the refresh that follows rebuilds the suit lists that are
        // checked next.
        CardSorting.sortingChildSameAndSequence(players[3].alchild);
        CardSorting.refreshAllChildArrayList(players[3]);
        assertEquals("S12 S7 S2 H13 H5 C1 D11 D4", names(players[3].alchild));
        assertEquals("S12 S7 S2", names(players[3].alspade));
        assertEquals("H13 H5", names(players[3].alheart));
        assertEquals("C1", names(players[3].alclub));
        assertEquals("D11 D4", names(players[3].aldiamond));
    }

    @Test
    public void botsBidTheirHonoursAndNeverZero() {
        // The three hands grow weaker in turn, and even the weakest bid comes out as 1, not 0.
        hand(0, "S13", "S12", "H12", "C11", "C9", "D10", "D8", "D2");
        play.getBiddingWorkForBot(players[0]);
        assertEquals(6, players[0].bid);

        hand(1, "S13", "H11", "C10", "D11", "D10");
        play.getBiddingWorkForBot(players[1]);
        assertEquals(2, players[1].bid);

        hand(2, "S5", "H9", "C11", "D2");
        play.getBiddingWorkForBot(players[2]);
        assertEquals(1, players[2].bid);
    }

    @Test
    public void oneSuitOnTheTableMustBeBeatenElseFollowedElseTrumped() {
        // Hearts are led and H9 is highest. The user must beat it with H11, player 0 without a
        // higher heart must follow with H2, player 1 without hearts must trump with either spade,
        // and player 2 with neither may play anything.
        table("H5@2", "H9@1");
        hand(3, "H2", "H11", "S3", "C4");
        assertEquals("H11", allowed(3));
        hand(0, "H2", "S3");
        assertEquals("H2", allowed(0));
        hand(1, "S7", "S3", "C4");
        assertEquals("S7 S3", allowed(1));
        hand(2, "C4", "D6");
        assertEquals("C4 D6", allowed(2));
    }

    @Test
    public void trumpOnTheTableStillAsksForTheLedSuit() {
        // S3 has already cut the hearts, yet the user must still play a heart above H5. Player 0
        // without hearts must still trump, even with S2, which cannot beat S3.
        table("H5@2", "S3@1");
        hand(3, "H2", "H13", "S9", "C4");
        assertEquals("H13", allowed(3));
        hand(0, "C4", "S2");
        assertEquals("S2", allowed(0));

        table("H5@2", "S13@1");
        assertEquals("H13", allowed(3));
        hand(2, "C4", "D6");
        assertEquals("C4 D6", allowed(2));
    }

    @Test
    public void withoutTrumpOnTheTableAnyCardOfTheLedSuitElseAnyCard() {
        table("C5@0", "D13@1");
        // Clubs are led and no trump is on the table, so any club may follow, not only one above
        // C5; without clubs any card may be played, a spade included.
        GameHundred.TURN = 3;
        hand(3, "C2", "C12", "H4");
        assertEquals("C2 C12", allowed(3));
        GameHundred.TURN = 2;
        hand(2, "H4", "S2");
        assertEquals("H4 S2", allowed(2));
    }

    @Test
    public void trickGoesToTheBestCardAndColoursTheWinnersCount() {
        Group[] labelGroups = new Group[4];
        int[] bids = {1, 2, 3, 1};
        for (int i = 0; i < 4; i++) {
            players[i].bid = bids[i];
            labelGroups[i] = new Group();
            // Child 1 of each group is the count label that whoWin recolours and rewrites.
            players[i].makelabel(labelGroups[i], "0", Color.WHITE, GameHundred.fontpasssmall, headless.game.manager);
        }

        // Only hearts are on the table, so H13 from player 3 wins; one trick on a bid of 1 shows
        // green.
        table("H5@0", "H13@3", "H2@2", "H9@1");
        play.whoWin();
        assertEquals(3, GameHundred.TURN);
        assertEquals(1, players[3].achieve);
        assertEquals(Color.GREEN, labelGroups[3].getChildren().get(1).getColor());

        // S9 beats S2 as the higher trump although hearts were led; player 3 now has 2 tricks on a
        // bid of 1, shown yellow.
        table("H13@1", "S2@0", "S9@3", "H12@2");
        play.whoWin();
        assertEquals(3, GameHundred.TURN);
        assertEquals(2, players[3].achieve);
        assertEquals(Color.YELLOW, labelGroups[3].getChildren().get(1).getColor());

        // Clubs are led with no trump, so C11 from player 2 wins; 1 trick on a bid of 3 shows red,
        // and the label text becomes "1".
        table("C5@0", "D13@1", "C11@2", "H12@3");
        play.whoWin();
        assertEquals(2, GameHundred.TURN);
        assertEquals(1, players[2].achieve);
        assertEquals(0, players[0].achieve + players[1].achieve);
        assertEquals(Color.RED, labelGroups[2].getChildren().get(1).getColor());
        assertEquals("1", ((Label) labelGroups[2].getChildren().get(1)).getText().toString());
    }

    @Test
    public void scoresCountTheBidTotalsShowFromTheSecondGameAndFiveGamesStartOver() {
        play.passSequence = new int[]{0, 1, 2, 3};
        int[][] bidsAndTricks = {{3, 2}, {4, 4}, {2, 5}, {1, 2}};
        for (int i = 0; i < 4; i++) {
            players[i].bid = bidsAndTricks[i][0];
            players[i].achieve = bidsAndTricks[i][1];
        }
        play.passwork(true);
        assertEquals(1, GameHundred.TOTAL_GAME_PLAYED);
        // Bid 3 with 2 tricks gives -3, 4 with 4 gives 4, bid 2 with 5 gives 2 + 3 * 0.1 = 2.3,
        // and bid 1 with 2 gives 1.1.
        float[] scores = {-3, 4, 2.3f, 1.1f};
        for (int i = 0; i < 4; i++) assertEquals(scores[i], GameHundred.gamePlayedAr[0][i], 0.001f);
        assertTrue(labels(play.groupPass, Color.GREEN).isEmpty());

        play.groupPass = null;
        players[0].achieve = 3;
        play.passwork(true);
        assertEquals(2, GameHundred.TOTAL_GAME_PLAYED);
        // Player 0 now makes its bid of 3, so the totals are -3 + 3 = 0, 4 + 4 = 8, 2.3 + 2.3 =
        // 4.6 and 1.1 + 1.1 = 2.2, written with a point under this locale.
        assertEquals(List.of("total", "0.0", "8.0", "4.6", "2.2"), labels(play.groupPass, Color.GREEN));
        Texture winner = headless.game.manager.get(GameHundred.strPkg + "winner.png", Texture.class);
        boolean winnerMarked = false;
        for (Actor actor : play.groupPass.getChildren()) {
            // The last winner.png image found must sit at x = 188 + 124 = 312.
            if (actor instanceof Image && HeadlessGame.textureOf(actor) == winner) winnerMarked = actor.getX() == 188 + 124;
        }
        assertTrue(winnerMarked);

        // Games 3 to 5 fill the table; after the fifth game the count is back to 0 and every
        // stored score is reset to -1000.
        for (int game = 3; game <= 5; game++) {
            play.groupPass = null;
            play.passwork(true);
        }
        assertEquals(0, GameHundred.TOTAL_GAME_PLAYED);
        for (float[] game : GameHundred.gamePlayedAr) {
            for (float score : game) assertEquals(-1000, score, 0);
        }
    }
}
