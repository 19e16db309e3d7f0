/*
 * Runs one screen of a four-seat trick-taking card game on a libGDX stage: it lays out the table,
 * deals 52 cards one at a time to the seats, takes one bid per seat, plays 13 tricks and writes
 * each seat's score into a table. Control moves through chained scene2d actions rather than loops.
 * dealthecards ends in bidrecursion, the last bid calls changeTurn, each throwcardaction either
 * passes the turn on or, after the fourth card, calls whoWin, and addGroupThrowAction either
 * starts the next trick or opens the score table through passwork. Seat 3 is the human player and
 * seats 0, 1 and 2 are bots on the left, top and right. The seats, the playable-card list and
 * GameHundred.TURN and DEALERTURN are shared fields, so these steps must keep their order.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Extends InputAdapter so that keyDown sees back and escape keys ahead of the stage in the
 * multiplexer installed by show.
 */
public class ScreenPlay extends InputAdapter implements Screen {

	public Stage stage;
	public AssetManager manager;
	/**
	 * Output of getBackCardDefaultPosition: the off-screen point beside the dealer that the deck
	 * slides toward before dealing.
	 */
	private Vector2 vecbackdefault = new Vector2();
	/**
	 * Set by pause and cleared by resume; while true, render skips stage.act, so every running
	 * action freezes but the table is still drawn.
	 */
	boolean ispause;
	/**
	 * Face-down deck shown at the board centre only while dealing; it is created in show, detached
	 * at once, then re-added and removed again by each deal.
	 */
	private Image imgBackDefault;
	private Label[] labelPlayer;
	/**
	 * Card width and height, copied in show; the position helpers read it, so their offsets are
	 * zero if they run before show.
	 */
	private Vector2 vecCardSize = new Vector2();
	/**
	 * groupCommon holds the background, buttons and labels, groupThrowCard holds the cards played
	 * in the current trick, and groupObject holds the hand cards, drawn on top in that order.
	 */
	Group groupCommon, groupThrowCard, groupObject;
	/** temporary array list which used in card dealing **/private ArrayList<MyImgCard> aldeal = new ArrayList<MyImgCard>();
	/**
	 * Seats indexed 0 left, 1 top, 2 right, 3 user; rebuilt by every show call.
	 */
	public static MyParent[] parentAll;
	/** index of the player receiving the next dealt card **/byte dealTurn = -1;
	/**
	 * Output of getPlayerPosition; callers must read it right after the call, because the next
	 * call overwrites it.
	 */
	private Vector2 vecpos = new Vector2();
	/**
	 * Number of cards that have finished landing in the current trick; the fourth landing triggers
	 * whoWin and resets it.
	 */
	private int throwcardcounter;
	private Vector2 vecthrowpos = new Vector2();
	private Label labelTurn, labeltext, labelBid;
	Vector2 vecTurn = new Vector2();
	/**
	 * Cards the current player may play; changeTurn empties it before filling it for the user, and
	 * the user's touch handler uses it to tell raised from lowered cards.
	 */
	public static ArrayList<MyImgCard> aleligibleCards;
	public static ScreenPlay playObj;
	/**
	 * count counts dealt cards, rndbot picks a bot's lead style, bidseqcount indexes bidSequence,
	 * and cctemp accumulates a bot's bid.
	 */
	int count, rndbot, bidseqcount, cctemp;
	/**
	 * Tricks finished in the current deal; reaching 13 ends the deal.
	 */
	public int winningCounter;
	/**
	 * Formats with at most one decimal and a '.' separator whatever the device locale, so
	 * Float.parseFloat can read the text back; for example 4.2000002f becomes "4.2".
	 */
	DecimalFormat decobj = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.ROOT));
	/**
	 * passSequence orders the score-table columns, rising from the dealer with wrap-around;
	 * bidSequence orders bidding, falling from the dealer.
	 */
	int[] passSequence, bidSequence;
	/**
	 * True while a dialog or transition owns input; keyDown ignores back while it is set, and the
	 * common buttons set it for the length of their tap animation.
	 */
	boolean isBackPressed;
	/**
	 * groupPass, groupClose and groupBid are null unless their dialog is open; each opener returns
	 * at once when its group already exists, so a dialog cannot be built twice.
	 */
	Group groupPass;
	Group groupClose;
	private Group groupBid;
	/**
	 * Makes changeTurn call cardtouchwork only on the user's first turn, so touch listeners on
	 * groupObject do not pile up over later turns and deals.
	 */
	public boolean isonce;
	/**
	 * Target point for sweeping the finished trick toward the winner, set by addGroupThrowAction.
	 */
	float ex, ey;

	/**
	 * Creates the three layers in drawing order and records this instance in playObj; the screen
	 * contents themselves are built later in show.
	 */
	public ScreenPlay(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		playObj = this;

		groupCommon = new Group();
		// The table buttons stay untouchable until bidding ends and something re-enables this
		// group.
		groupCommon.setTouchable(Touchable.disabled);
		this.stage.addActor(groupCommon);

		groupThrowCard = new Group();
		groupThrowCard.setPosition(0, 0);
		groupThrowCard.setSize(GameHundred.width, GameHundred.height);
		groupThrowCard.setTouchable(Touchable.disabled);
		// The origin sits at the centre of the full-screen group, so the scale-to-zero in
		// addGroupThrowAction shrinks the trick toward the board centre.
		groupThrowCard.setOrigin(groupThrowCard.getWidth() / 2,
				groupThrowCard.getHeight() / 2);
		this.stage.addActor(groupThrowCard);

		groupObject = new Group();
		this.stage.addActor(groupObject);

		// The static list is replaced on each construction, so it always belongs to the newest
		// screen.
		aleligibleCards = new ArrayList<MyImgCard>();
	}

	/**
	 * Builds the table in layer order, creates the seats and labels, picks a random dealer and
	 * starts the first deal, then installs input handling; the deal runs on actions, so nothing is
	 * played before show returns.
	 */
	@Override
	public void show() {

		// Ads are optional; without the ads object the banner call is skipped.
		if (GameHundred.gameObj.ads != null)
			GameHundred.gameObj.ads.showHideBannerAdMob(true, false);

		GetObjects.getImage(groupCommon, GameHundred.strPkg
				+ GameHundred.strCardBg + ".jpg", 0, 0, GameHundred.width, GameHundred.height, 1, true,
				Touchable.disabled, null, manager);
		GetObjects.getImage(groupCommon, GameHundred.strPkg + "trans.png", 0,
				0, GameHundred.width, GameHundred.height, 1, true, Touchable.disabled, null, manager);

		// Named images act as buttons: the touch handler below reacts only to actors with a name,
		// so unnamed images are decoration.
		GetObjects.getImage(groupCommon, GameHundred.strPkg + "exit.png", 8,
				432, 40, 40, 1, true, Touchable.enabled, "close", manager);

		GetObjects.getImage(groupCommon, GameHundred.strPkg + "cup.png", 72,
				432, 40, 40, 1, true, Touchable.enabled, "cup", manager);

		// The sound button's name equals its image name ("son" or "soff"), which lets the handler
		// swap the texture by name when toggling.
		GetObjects.getImage(groupCommon, GameHundred.strPkg
				+ (GameHundred.isSoundPause ? "soff" : "son") + ".png",
				120, 427.2f, 52, 52, 1, true,
				Touchable.enabled, (GameHundred.isSoundPause ? "soff" : "son"),
				manager);

		GetObjects.getImage(groupCommon, GameHundred.strPkg + "bg2.jpg", 4,
				392.4f, 40, 36, 1, true, Touchable.disabled, null, manager);

		// Shows the trump suit image chosen by GameHundred.TRUMP beside the table buttons.
		GetObjects.getImage(groupCommon, GameHundred.strPkg + "p"
				+ GameHundred.TRUMP + ".png", 8, 394.8f, 32, 34, 1, true,
				Touchable.disabled, null, manager);

		imgBackDefault = GetObjects.getImage(groupCommon, GameHundred.strPkg
				+ GameHundred.strCardBackimg + ".png",
				360, 192, GameHundred.CARD_SIZEx,
				GameHundred.CARD_SIZEy, 1, true, Touchable.disabled, null,
				manager);

		// Detached right after creation so the deck is hidden until dealthecards adds it back.
		imgBackDefault.remove();
		vecCardSize.set(GameHundred.CARD_SIZEx, GameHundred.CARD_SIZEy);

		// The four seats get the names spade, heart, club and diamond for indices 0 to 3, and an
		// anchor from getPlayerPosition.
		parentAll = new MyParent[4];
		passSequence = new int[4];
		bidSequence = new int[4];
		for (byte i = 0; i < parentAll.length; i++) {

			// Fills vecpos, which the constructor call on the next line reads.
			getPlayerPosition(i);

			parentAll[i] = new MyParent(i, i == 0 ? "spade" : i == 1 ? "heart"
					: i == 2 ? "club" : "diamond", vecpos.x, vecpos.y);
		}

		labelPlayer = new Label[4];
		for (byte i = 0; i < labelPlayer.length; i++) {
			getPlayerPosition(i);
			// Seat 3 is labelled "You" and the others "Bot" plus index plus one, so seat 1 shows
			// "Bot2"; positions are fractions of the screen size, such as 0.37 by 0.73 for seat 1.
			labelPlayer[i] = GetObjects.getLabel(groupCommon, (i == 3) ? "You"
					: "Bot" + (i + 1), GameHundred.fontpasssmall,
					Color.WHITE,
					(i == 0 ? -0.01f : i == 1 ? 0.37f : i == 2 ? 0.91f : 0.45f)
							* GameHundred.width,
					(i == 0 ? 0.325f : i == 1 ? 0.73f : i == 2 ? 0.6f : 0.15f)
							* GameHundred.height, 80, true, Touchable.disabled,
					false, Align.top);
		}
		// The turn, text and bid labels start at one spot with a blank text and are moved by
		// changeTurn, getBiddingWorkForBot and bidrecursion.
		labelTurn = GetObjects.getLabel(groupCommon, " ",
				GameHundred.fontpasssmall, Color.WHITE, 640, 408, 80, true,
				Touchable.disabled, false, Align.top);
		labeltext = GetObjects.getLabel(groupCommon, " ", GameHundred.font,
				Color.WHITE, 640, 408, 80, true, Touchable.disabled, false,
				Align.top);

		labelBid = GetObjects.getLabel(groupCommon, " ",
				GameHundred.fontpasssmall, Color.YELLOW, 640, 408, 80, true,
				Touchable.disabled, false, Align.top);

		// Random dealer from 0 to 3; the turn starts at the dealer.
		GameHundred.DEALERTURN = GameHundred.randomObj.nextInt(4);
		GameHundred.TURN = GameHundred.DEALERTURN;
		dealthecards(GameHundred.DEALERTURN);

		// Columns rise from the dealer with wrap-around: dealer 2 gives {2, 3, 0, 1}.
		int temp = GameHundred.DEALERTURN;
		for (int i = 0; i < 4; i++) {
			passSequence[i] = temp;
			temp++;
			if (temp > 3)
				temp = 0;
		}

		// This screen is first in the multiplexer, so keyDown runs before the stage sees a key.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Lets the Android back key reach keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		// touchDown must return true for scene2d to deliver touchUp, which does the real work with
		// a hit test in the group's coordinates.
		groupCommon.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot start a second tap.
				if (pointer == 0) {
					final Actor actor=groupCommon.hit(x,y,true);
					// Only named actors are buttons; hit with touchable set to true also skips the
					// disabled background images.
					if(actor!=null && actor.getName() != null)
					{
						if (!GameHundred.isSoundPause)
							GameHundred.soundTouch.play();
						// Back and further taps are blocked while the button pulses, and run
						// re-enables both once the chosen action has started.
						isBackPressed=true;
						groupCommon.setTouchable(Touchable.disabled);
						actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f),
								Actions.scaleTo(1f, 1f, 0.1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										if ("retry".equals(actor.getName())) {
											stage.addAction(Actions.sequence(
													Actions.fadeOut(0.25f),
													Actions.run(new Runnable() {

														@Override
														public void run() {
															clean();
															dealthecards(GameHundred.DEALERTURN);
														}
													}), Actions.fadeIn(0.25f)));

										}

										else if ("close".equals(actor.getName())) {
											groupCloseWork();

										}
										else if ("cup".equals(actor.getName())) {
											// The cup button opens the score table with the
											// current bids shown as an extra row, without ending
											// the deal.
											passwork(false);
										}
										else if ("son".equals(actor.getName())) {
											// Toggling writes the pause flag and renames the
											// actor, so the next tap takes the other branch and
											// loads the matching texture by name.
											GameHundred.isSoundPause = true;
											actor.setName("soff");
											((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
										} else if ("soff".equals(actor.getName())) {
											GameHundred.isSoundPause = false;
											actor.setName("son");
											((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
										}
										isBackPressed=false;
										groupCommon.setTouchable(Touchable.enabled);
									}
								})
								));
					}
				}
			};
		});

	}

	/**
	 * Sets vecbackdefault to a point just past the dealer's side of the board, which the code
	 * centres on (400, 240): 0 left, 1 above, 2 right, 3 below; any other value leaves the vector
	 * unchanged.
	 */
	public void getBackCardDefaultPosition(int turn) {
		if (turn == 0) {
			vecbackdefault.set(0 - vecCardSize.x, vecCardSize.y / 2 + 240);

		} else if (turn == 1) {
			vecbackdefault
					.set(400 - vecCardSize.x / 2,
							468 + vecCardSize.y);
		} else if (turn == 2) {
			vecbackdefault
					.set(792 + vecCardSize.x / 2,
							vecCardSize.y / 2 + 240);
		} else if (turn == 3) {
			vecbackdefault
					.set(400 - vecCardSize.x / 2,
							48 - vecCardSize.y * 0.5f);
		}
	}

	/**
	 * Slides the deck toward the dealer, creates 52 face-down cards at the deck's spot, then hands
	 * one out every 0.05 seconds, sorts every hand and starts bidding. It needs show to have run
	 * and, before a redeal, clean to have emptied the previous deal.
	 */
	public void dealthecards(int turn) {

		count = 0;

		// Re-adds the deck at the board centre, for example x = 400 - CARD_SIZEx / 2.
		groupCommon.addActor(imgBackDefault);
		imgBackDefault.setPosition(400-GameHundred.CARD_SIZEx/2, 240-GameHundred.CARD_SIZEy/2);

		// The deck turns 90 degrees for the left dealer and -90 for the right, then its bottom
		// centre moves to vecbackdefault, since the move subtracts half its width and its full
		// height.
		getBackCardDefaultPosition(turn); // 0,1,2,3 ->//
												// left,top,right,bottom

		imgBackDefault.addAction(Actions.sequence(

		Actions.delay(0.1f),
				Actions.parallel(
						Actions.rotateTo(turn == 0 ? 90
								: (turn == 2 ? -90 : 0), 0.50f),
						Actions.moveTo(vecbackdefault.x
								- imgBackDefault.getWidth() / 2, vecbackdefault.y
								- imgBackDefault.getHeight(), 0.57f,
								Interpolation.circle))

				, Actions.run(new Runnable() {

					@Override
					public void run() {

						// The loop reads entries 0 to 51 of this list, so it must hold at least 52
						// ids.
						ArrayList<Integer> alunique = ExtraWork
								.getAtLeastOneCardEachParent();
						
						System.out.println(" alunique size "+alunique.size());
						
						for (int i = 0; i < 52; i++) {
							// Card id n goes to the seat object at n / 13 with value n + 1, so ids
							// 0–12, 13–25, 26–38 and 39–51 form four groups of 13; id 27 gives
							// group 2 and value 28.
							MyImgCard img = new MyImgCard(GetObjects
									.getAssetTexture(GameHundred.strPkg
											+ GameHundred.strCardBackimg
											+ ".png", manager), groupObject,
									parentAll[alunique.get(i) / 13],
									alunique.get(i) + 1,
									parentAll[i / 13].ccount,
									imgBackDefault.getX(), imgBackDefault.getY(),
									GameHundred.CARD_SIZEx,
									GameHundred.CARD_SIZEy, Touchable.disabled, -1);
							// Cards wait in aldeal in creation order and are taken from the front
							// one step at a time.
							aldeal.add(img);
						}

						// Starting at -1 makes the first increment give seat 0, so the first card
						// always goes to the left seat whatever the dealer; the repeat count is
						// aldeal.size() read once, 52 here.
						dealTurn = -1;

						// deal one card per step, cycling through the players
						groupCommon.addAction(Actions.repeat(
								aldeal.size(),
								Actions.sequence(Actions
										.run(new Runnable() {

											@Override
											public void run() {

												// Cycles dealTurn 0, 1, 2, 3, 0…, giving 13 cards to
												// each seat over 52 steps.
												if (dealTurn >= 3)
													dealTurn = -1;

												dealTurn++;

												// The card count rises before the card moves and
												// tilts each new card 5 degrees more, so the fourth
												// card for the top seat rotates to 20 degrees.
												parentAll[dealTurn].ccount++;

												if (aldeal.size() > 0) {
													MyImgCard img = aldeal
															.get(0);

													// addrs records the holding seat; throwcardaction
													// and whoWin read it to find the card's owner.
													img.addrs = dealTurn;
													// Pivots on the top-right corner, which is where the
													// fan of rotated cards turns.
													img.setOrigin(
															img.getWidth(),
															img.getHeight());

													// Re-adding puts the card last in groupObject, so
													// the newest card draws above the earlier ones.
													aldeal.remove(img);
													img.remove();
													groupObject.addActor(img);

													parentAll[dealTurn]
															.addChildInParent(img);
													getPlayerPosition(dealTurn);

													System.out
															.println(" aldeal size "
																	+ aldeal
																			.size());
													// After the removal an empty aldeal marks the last
													// card, which takes the else branch to finish the
													// deal.
													if (aldeal.size() > 0) {

														// Target x offset per seat: -1.5 card widths left,
														// -1 bottom, +0.5 right and none at the top.
														float dx = parentAll[dealTurn].dx
																+ (dealTurn == 0 ? -GameHundred.CARD_SIZEx * 1.5f
																		: dealTurn == 3 ? -GameHundred.CARD_SIZEx
																				: dealTurn == 2 ? GameHundred.CARD_SIZEx / 2
																						: 0);
														float dy = parentAll[dealTurn].dy;
														img.addAction(Actions
																.sequence(
																		Actions.parallel(
																				Actions.moveTo(
																						dx,
																						dy
																								+ (dealTurn == 0 ? GameHundred.CARD_SIZEy / 2
																										: dealTurn == 2 ? -GameHundred.CARD_SIZEy / 2
																												: dealTurn == 3 ? -GameHundred.CARD_SIZEy
																														: GameHundred.CARD_SIZEy * 0.5f),
																						0.05f,
																						Interpolation.circle),
																				Actions.rotateTo(
																						dealTurn == 0 ? 90 + parentAll[dealTurn].ccount * 5
																								: dealTurn == 2 ? (-90 - parentAll[dealTurn].ccount * 5)
																										: dealTurn == 3 ? (180 - parentAll[dealTurn].ccount * 5)
																												: parentAll[dealTurn].ccount * 5


																						))));

													}

													else {
														// last card: after it lands, sort every hand and start the bidding
														float dx = parentAll[dealTurn].dx
																+ (dealTurn == 0 ? -GameHundred.CARD_SIZEx * 1.5f
																		: dealTurn == 3 ? -GameHundred.CARD_SIZEx
																				: dealTurn == 2 ? GameHundred.CARD_SIZEx / 2
																						: 0);
														float dy = parentAll[dealTurn].dy;
														// Same move as other cards; the 0.25 second delay
														// lets this last card land before hands are sorted.
														img.addAction(Actions
																.sequence(
																		Actions.parallel(
																				Actions.moveTo(
																						dx,
																						dy
																								+ (dealTurn == 0 ? GameHundred.CARD_SIZEy / 2
																										: dealTurn == 2 ? -GameHundred.CARD_SIZEy / 2
																												: dealTurn == 3 ? -GameHundred.CARD_SIZEy
																														: GameHundred.CARD_SIZEy * 0.5f),
																						0.05f,
																						Interpolation.circle),
																				Actions.rotateTo(
																						dealTurn == 0 ? 90 + parentAll[dealTurn].ccount * 5
																								: dealTurn == 2 ? (-90 - parentAll[dealTurn].ccount * 5)
																										: dealTurn == 3 ? (180 - parentAll[dealTurn].ccount * 5)
																												: parentAll[dealTurn].ccount * 5


																						)),

																		Actions.delay(0.25f),
																		Actions.run(new Runnable() {

																			@Override
																			public void run() {
																				System.out
																						.println(" deal has been finished "
																								+ count);

																				for (int i = 0; i < 4; i++) {
																					for (int j = 0; j < parentAll[i].alchild
																							.size(); j++) {
																						System.out
																								.println("parent id "
																										+ i
																										+ "  "
																										+ parentAll[i].alchild
																												.get(j));
																					}
																				}
																				System.out
																						.println(" finished-----------");

																				// The deck is hidden until the next deal re-adds it.
																				imgBackDefault
																						.remove();
																				// The loop schedules its action only when i is 3, so
																				// sorting and bidding start once, 0.4 seconds later.
																				for (int i = 0; i < 4; i++) {
																					if (i == 3) {
																						groupObject
																								.addAction(Actions.sequence(
																										Actions.delay(0.4f),
																										Actions.run(new Runnable() {

																											@Override
																											public void run() {

																												System.out
																														.println(" all card of single parentAll at one place ");
																												for (int i = 0; i < 4; i++) {

																													// sorting and moving to other groupObject
																													CardSorting
																															.sortingChildSameAndSequence(parentAll[i].alchild);

																													CardSorting
																															.addAgainAfterSorting(
																																	groupObject,
																																	parentAll[i].alchild,
																																	i);

																													if (isUser(i)) {
																														CardSorting
																																.assignNewPositionToUserCardsAfterThrow(
																																		parentAll[i],
																																		0.7f,
																																		true);

																													}

																													else {

																														CardSorting
																																.assigningpositionToSystemCards(parentAll[i]);
																													}

																													CardSorting
																															.refreshAllChildArrayList(parentAll[i]);
																												}

																												// bidding order follows the turn order, starting from the dealer
																												int temp = GameHundred.DEALERTURN;
																												// Bidding starts at the dealer and falls: dealer 1
																												// gives {1, 0, 3, 2}, the same direction changeTurn
																												// uses for play.
																												for (int i = 0; i < 4; i++) {
																													bidSequence[i] = temp;
																													temp--;
																													if (temp < 0)
																														temp = 3;
																												}
																												bidseqcount = 0;
																												// Resets the index the bid chain walks, then starts
																												// it.
																												bidrecursion();

																											}
																										})));
																					}
																				}
																			}
																		})));

													}

													// count tallies dealt cards and is only read by the
													// finish log.
													count++;
												}

											}
										}), Actions.delay(0.05f))));

					}
				})));
	}

	/**
	 * Handles one bidder per call. A bot bids at once and the chain calls back after 1.5 seconds;
	 * the user gets a dialog whose dismissal calls back instead. The index rises after dispatch,
	 * so each callback already sees the next bidder, and a call at index 4 does nothing.
	 */
	public void bidrecursion() {
		if (bidseqcount < 4) {
			// Index 3 in bidSequence is the user; the flag passed to the dialog tells it whether
			// the user bids last and so must start play.
			if (bidSequence[bidseqcount] == 3) {
				if (labelBid != null) {
					labelBid.setText("Bidding");
					labelBid.setPosition(28,
							91.2f);
				}
				biddingWorkForUser(bidseqcount == 3);
			} else {
				// The bot's bid is decided first, then its label shows its tricks won so far, 0 at
				// this point.
				getBiddingWorkForBot(parentAll[bidSequence[bidseqcount]]);
				parentAll[bidSequence[bidseqcount]].makelabel(groupObject, ""
						+ parentAll[bidSequence[bidseqcount]].achieve,
						Color.WHITE, GameHundred.fontpasssmall, manager);

				// When a bot bids last, play starts from the dealer, since GameHundred.TURN still
				// holds DEALERTURN; the callback scheduled below then finds index 4 and stops.
				if (bidseqcount >= 3) {
					groupCommon.setTouchable(Touchable.enabled);
					changeTurn(false);
					isBackPressed=false;
				}
				

			
				groupCommon.addAction(Actions.sequence(Actions.delay(1.5f),
				Actions.run(new Runnable() {

           			@Override
					public void run() {
           				
           				bidrecursion();
					}
				})));
			}
			// Runs after biddingWorkForUser returns, which is before the user taps, so the
			// dialog's later bidrecursion call sees the next index.
			bidseqcount++;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Drawing continues while paused so the screen still repaints, but no action advances.
		if (!ispause)
			stage.act();
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	@Override
	public void hide() {
		// Leaving the screen resets the deal state, then removes and clears every layer through
		// dispose.
		clean();
		isBackPressed=false;
		dispose();
	}

	@Override
	public void dispose() {

		// Group.clear drops children, actions and listeners, and remove detaches the group from
		// the stage; optional dialog groups are checked for null first.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}

		if (groupObject != null) {
			groupObject.clear();
			groupObject.remove();
		}
		if (groupThrowCard != null) {
			groupThrowCard.clear();
			groupThrowCard.remove();
		}
		if (groupClose != null) {
			groupClose.clear();
			groupClose.remove();
		}
		if (groupBid != null) {
			groupBid.clear();
			groupBid.remove();
		}
	}

	/**
	 * Resets per-deal state before a redeal: counters, pending actions on the three layers, each
	 * seat's counts and labels, and the board.
	 */
	public void clean()
	{
		winningCounter = 0;
		throwcardcounter = 0;
		// Clearing actions stops any pending deal step, bid callback or trick sweep, so none of
		// them runs into the new deal.
		groupCommon.clearActions();
		groupObject.clearActions();
		groupThrowCard.clearActions();
		
		for (int j = 0; j < parentAll.length; j++) {
			if (parentAll[j] != null) {
				parentAll[j].ccount = 0;
				parentAll[j].bid = 0;
				parentAll[j].achieve = 0;

				// Hand cards are taken off the stage here.
				for (int i = 0; i < parentAll[j].alchild.size(); i++) {
					parentAll[j].alchild.get(i).remove();
				}
				parentAll[j].clearLabelValues();
			}
		}

		if (labelTurn != null) {
			labelTurn.setText("");
			labelTurn.clearActions();
		}
		// Empties the board and both card lists so the next deal starts from nothing.
		groupThrowCard.clear();
		aleligibleCards.clear();
		aldeal.clear();
	}
	
	
	/**
	 * Back or escape opens the quit dialog the first time; if that dialog is already open and no
	 * transition is running, it fades to the menu screen.
	 */
	@Override
	public boolean keyDown(int keycode){
	
		if(keycode==Keys.BACK || keycode==Keys.ESCAPE){
			
			if(groupClose==null && !isBackPressed) groupCloseWork();
			else if(!isBackPressed){
				// Blocks repeated presses while the fade to the menu runs.
				isBackPressed=true;
				System.out.println(" back has been pressed ");
		
		stage.addAction(Actions.sequence(Actions.fadeOut(0.25f),Actions.run(new Runnable() {

			@Override
			public void run() {
				GameHundred.gameObj.setScreen(new ScreenMenu(stage, manager));
			}
		}),Actions.fadeIn(0.25f)));
			}
		
	}

		// Returning false lets the stage handle the key as well.
		return false;
	}

	/**
	 * Writes each seat's hand anchor into vecpos: 0 left, 1 top, 2 right and 3 bottom at (360, 0).
	 */
	public void getPlayerPosition(byte playerid) {

		if (playerid == 0) {
			vecpos.x = 0; // left area
			vecpos.y = 144;
		} else if (playerid == 1) {
			vecpos.x = 260; // top area
			vecpos.y = 374.4f;
		} else if (playerid == 2) {
			vecpos.x = 704; // right area
			vecpos.y = 144;
		} else if (playerid == 3) {
			vecpos.x = 360;
			vecpos.y = 0;
		}

	}

	/**
	 * Sets each seat's board slot around (400, 240); seat 2, for example, goes to x = 400 + 1.5
	 * card widths.
	 */
	public void getThrowCardPosition(int turn) {
		if (turn == 0) {
			vecthrowpos.set(400 - vecCardSize.x * 0.25f,
					240 - vecCardSize.y * 0.3f);
		} else if (turn == 1) {
			vecthrowpos.set(
					400 - vecCardSize.x / 2,
					240);
		} else if (turn == 2) {
			vecthrowpos.set(
					400 + vecCardSize.x * 1.5f,
					240 - vecCardSize.y * 0.3f);
		} else if (turn == 3) {
			vecthrowpos.set(400 - vecCardSize.x / 2,
					156);
		}
	}

	/**
	 * Screen point of the flashing turn label beside each seat.
	 */
	public void getTurnPos(int turn) {
		if (turn == 0) {
			vecTurn.set(28,
					345.6f);
		} else if (turn == 1) {
			vecTurn.set(
					168,
					388.8f);
		} else if (turn == 2) {
			vecTurn.set(
					696,
					336);
		} else if (turn == 3) {
			vecTurn.set(120,
					86.4f);
		}
	}

	/**
	 * Starts the turn of GameHundred.TURN. With ischange the turn first moves to the previous
	 * index, wrapping below 0 to 3, so play runs 3, 2, 1, 0. Every card is made untouchable first;
	 * the user's turn then enables the playable cards, and a bot's turn throws a card at once.
	 */
	public void changeTurn(boolean ischange) {
		labelBid.setText("");
		labeltext.setText("");

		// From seat 0 the decrement gives -1, which the next check wraps to 3.
		if (ischange)
			GameHundred.TURN--;
		if (GameHundred.TURN < 0)
			GameHundred.TURN = 3;

		System.out.println("\n -------");
		System.out.println(throwcardcounter
				+ " <- throwcardcounter  ------ inside turn current turn "
				+ GameHundred.TURN);

		labelTurn.setVisible(true);
		// Old flashing actions are cleared and alpha restored at once before a new endless fade
		// loop starts.
		labelTurn.clearActions();
		labelTurn.addAction(Actions.fadeIn(0));
		getTurnPos(GameHundred.TURN);
		labelTurn.setPosition(vecTurn.x, vecTurn.y);
		labelTurn.setText((isUser(GameHundred.TURN)) ? "Your turn" : "Bot "
				+ (GameHundred.TURN + 1) + " Turn");
		labelTurn.addAction(Actions.forever(Actions.sequence(
				Actions.fadeOut(0.25f), Actions.fadeIn(0.25f))));

		// disabling touch of group card
		groupObject.setTouchable(Touchable.disabled);
		// All four hands are disabled first, so no card from the last turn stays touchable.
		for (int v = 0; v < 4; v++) {
			CardSorting.EnableOrDisableTouchOfParent(parentAll[v],
					Touchable.disabled);
		}

		if (GameHundred.TURN == 3) {
			// User logic
			System.out.println(parentAll[GameHundred.TURN].alchild.size()
					+ "    inside user turn " + GameHundred.TURN
					+ "    total cards   " + parentAll[GameHundred.TURN]);

			groupObject.setTouchable(Touchable.enabled);
			aleligibleCards.clear();

			// A single remaining card is thrown for the user with no tap needed.
			if (parentAll[GameHundred.TURN].alchild.size() == 1) {
				System.out.println(" only single card remains");
				groupObject.setTouchable(Touchable.disabled);
				for (int i = 0; i < parentAll[GameHundred.TURN].alchild.size(); i++) {
					aleligibleCards.add(parentAll[3].alchild.get(i));
				}

				throwcardaction(aleligibleCards.get(0));

			}

			else {

				// With an empty board the user leads and every card is playable; the add-then-get
				// by index a relies on the list having been cleared above.
				if (groupThrowCard.getChildren().size == 0) {
					// enable all card

					for (int a = 0; a < parentAll[GameHundred.TURN].alchild
							.size(); a++) {
						aleligibleCards
								.add(parentAll[GameHundred.TURN].alchild
										.get(a));
						aleligibleCards.get(a).setTouchable(Touchable.enabled);
					}

					System.out
							.println(" user eligible cards when onboard nothing "
									+ aleligibleCards);
				} else {

					// The list is read right after GameLogic.pickBestCard and is not filled here,
					// so this branch relies on that call to leave the playable cards in it.
					GameLogic.pickBestCard(parentAll[GameHundred.TURN],
							groupThrowCard);
					System.out.println(groupObject.isTouchable()
							+ " picking best card for user  "
							+ aleligibleCards);

					for (int i = 0; i < aleligibleCards.size(); i++) {
						aleligibleCards.get(i).setTouchable(Touchable.enabled);
						System.out.println(aleligibleCards.get(i)
								.isTouchable()
								+ " enabling touch of "
								+ aleligibleCards.get(i));
					}

					// lower the cards that may not be played
					for (int a = 0; a < parentAll[3].alchild.size(); a++) {
						// Cards not allowed this turn drop by 21% of a card height; the touch
						// handler raises them by the same amount, so the two must match.
						if (!aleligibleCards
								.contains(parentAll[GameHundred.TURN].alchild
										.get(a))) {
							parentAll[GameHundred.TURN].alchild.get(a)
									.addAction(
											Actions.sequence(Actions.moveBy(
													0,
													-GameHundred.CARD_SIZEy * 0.21f,
													0.1f)));
						}
					}

				}

			}

			// The touch listener is added only once per screen; later turns reuse it.
			if (!isonce) {
				isonce = true;
				cardtouchwork();
			}

		}
		else {
			System.out.println(parentAll[GameHundred.TURN].alchild.size()
					+ "    working for bot " + GameHundred.TURN
					+ "    total cards   " + parentAll[GameHundred.TURN]);

			// An empty board means this bot leads the trick, which also resets the landing
			// counter.
			if (groupThrowCard.getChildren().size == 0) {
				throwcardcounter = 0;
				System.out.println(" group size is zero ");
				// Lead style 0 takes the first card and style 1 the last card of the first
				// non-empty list, checked club, heart, diamond, then spade; style 2 takes a random
				// card from the whole hand.
				rndbot = GameHundred.randomObj.nextInt(3);
				MyImgCard imgThr = null;
				if (rndbot == 0) {
					if (parentAll[GameHundred.TURN].alclub.size() > 0)
						imgThr = parentAll[GameHundred.TURN].alclub
								.get(0);
					else if (parentAll[GameHundred.TURN].alheart.size() > 0)
						imgThr = parentAll[GameHundred.TURN].alheart
								.get(0);
					else if (parentAll[GameHundred.TURN].aldiamond.size() > 0)
						imgThr = parentAll[GameHundred.TURN].aldiamond
								.get(0);
					else
						imgThr = parentAll[GameHundred.TURN].alspade
								.get(0);
				}

				else if (rndbot == 1) {
					if (parentAll[GameHundred.TURN].alclub.size() > 0)
						imgThr = parentAll[GameHundred.TURN].alclub
								.get(parentAll[GameHundred.TURN].alclub.size() - 1);
					else if (parentAll[GameHundred.TURN].alheart.size() > 0)
						imgThr = parentAll[GameHundred.TURN].alheart
								.get(parentAll[GameHundred.TURN].alheart
										.size() - 1);
					else if (parentAll[GameHundred.TURN].aldiamond.size() > 0)
						imgThr = parentAll[GameHundred.TURN].aldiamond
								.get(parentAll[GameHundred.TURN].aldiamond
										.size() - 1);
					else
						imgThr = parentAll[GameHundred.TURN].alspade
								.get(parentAll[GameHundred.TURN].alspade.size() - 1);
				}

				else {
					imgThr = parentAll[GameHundred.TURN].alchild
							.get(GameHundred.randomObj
									.nextInt(parentAll[GameHundred.TURN].alchild
											.size()));
				}

				throwcardaction(imgThr);

			}

			else {
				// When following, the bot plays the last playable card, or with none playable the
				// last card in its hand.
				GameLogic.pickBestCard(parentAll[GameHundred.TURN],
						groupThrowCard);
				System.out.println(" bot eligible cards " + aleligibleCards);
				if (aleligibleCards.size() > 0) {
					throwcardaction(aleligibleCards
							.get(aleligibleCards.size() - 1));
				} else {
					if (parentAll[GameHundred.TURN].alchild.size() > 0)
						throwcardaction(parentAll[GameHundred.TURN].alchild
								.get(parentAll[GameHundred.TURN].alchild.size() - 1));
				}

			}

		}
	}

	public void throwcardaction(MyImgCard imgThr) {

		// Moves a card from its owner's hand to that owner's board slot. Bot cards first jump off
		// screen on their seat's side so they fly in; the user's card starts from the hand.
		float noRotation=0;

		// if addrs is 0 then throw from left parent
		// if addrs is 2 then throw from right parent
		// if addrs is 1 then throw from upper parent
		if (imgThr.addrs == 0)
			imgThr.setPosition(-400, imgThr.getY());
		else if (imgThr.addrs == 2)
			imgThr.setPosition(1200, imgThr.getY());
		else if (imgThr.addrs == 1)
			imgThr.setPosition(imgThr.getX(), 720);

		// The slot then gets a seat-specific shift: seat 0 moves back 0.75 card width and down
		// 0.75 card height, seat 2 back 1.25 widths and down 0.75 heights.
		getThrowCardPosition(GameHundred.TURN);

		if (GameHundred.TURN == 0) // from left parent
			vecthrowpos.set(vecthrowpos.x - GameHundred.CARD_SIZEx * 0.75f,
					vecthrowpos.y - GameHundred.CARD_SIZEy * 0.75f);
			else if (GameHundred.TURN == 2)// right parent
			vecthrowpos.set(vecthrowpos.x - GameHundred.CARD_SIZEx * 1.25f,
					vecthrowpos.y - GameHundred.CARD_SIZEy * 0.75f);
			else if (GameHundred.TURN == 3) // bottom parent
			vecthrowpos.set(vecthrowpos.x - GameHundred.CARD_SIZEx * 0.00f,
					vecthrowpos.y + GameHundred.CARD_SIZEy * 0.25f);
			else if (GameHundred.TURN == 1) // top parent
			vecthrowpos.set(vecthrowpos.x - GameHundred.CARD_SIZEx * 0.00f,
					vecthrowpos.y + GameHundred.CARD_SIZEy * 0.125f);

		// select card from the arraylist and throw it on the board
		parentAll[GameHundred.TURN].alchild.remove(imgThr);

		// Removal from the hand list happens before the re-layout below, so the thrown card is not
		// laid out again.
		imgThr.remove();
		groupThrowCard.addActor(imgThr);
		imgThr.setScale(1f);

		// Bot cards swap their drawable and the rest of the bot's hand gets rotated; the user's
		// remaining cards close the gap over 0.25 seconds.
		if (!isUser(GameHundred.TURN)) {
			imgThr.changeDrawable();
			CardSorting.rotateAllChildOfParent(
					parentAll[GameHundred.TURN].alchild, imgThr, true);

		} else {
			// user turn: re-position the remaining cards
			CardSorting.assignNewPositionToUserCardsAfterThrow(
					parentAll[GameHundred.TURN], 0.25f, false);
		}

		// The throw sound plays only when throwcardcounter is 0, which holds for the first card of
		// a trick.
		if (!GameHundred.isSoundPause && throwcardcounter == 0)
			GameHundred.soundThrow.play();

		// Side seats 0 and 2 lie at -90 degrees and top and bottom stay upright; the user's card
		// flies in 0.25 seconds and a bot's in 0.5.
		imgThr.addAction(Actions
				.sequence(
						Actions.parallel(
								Actions.rotateTo(
										(GameHundred.TURN % 2 == 0) ? -90
												: noRotation,
										0.125f),
								Actions.moveTo(vecthrowpos.x, vecthrowpos.y,
										imgThr.addrs == 3 ? 0.250f : 0.5f,
										Interpolation.circle)), Actions
								.run(new Runnable() {

									@Override
									public void run() {

										// Counting on landing rather than on throwing means the
										// fourth card is already on the board when whoWin runs.
										throwcardcounter++;
										System.out
												.println(" throw card counter --->  "
														+ throwcardcounter);

										// After four cards the turn label hides and whoWin runs
										// 0.1 seconds later; otherwise the previous seat gets the
										// turn.
										if (throwcardcounter == 4) {

											labelTurn.setVisible(false);
											throwcardcounter = 0;
											labeltext.setText("");
											labeltext
													.addAction(Actions
															.sequence(
																	Actions.delay(0.1f),
																	Actions.run(new Runnable() {

																		@Override
																		public void run() {

																			whoWin();

																		}
																	})));

										}

										else
											changeTurn(true);

									}
								})));

	}

	/**
	 * Seat 3 is the human player.
	 */
	public boolean isUser(int turn) {
		return (turn == 3);
	}

	/**
	 * Adds the user's card-touch listener to groupObject, called once from changeTurn. Hit with
	 * touchable set to true skips cards left disabled, so only playable cards react.
	 */
	public void cardtouchwork() {
		groupObject.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pointer == 0) {
					Actor actor = groupObject.hit(x, y, true);

					if (actor != null && (actor instanceof MyImgCard)) {
						// Disabling groupObject blocks a second card tap until changeTurn enables
						// it on the user's next turn.
						groupObject.setTouchable(Touchable.disabled);
						final MyImgCard cardobj = (MyImgCard) actor;
						actor.addAction(Actions.sequence(Actions.scaleTo(1.2f,
								1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {

										System.out
												.println(" touch down for user turn  on "
														+ cardobj);

										// raise the lowered cards back
										for (int i = 0; i < parentAll[GameHundred.TURN].alchild
												.size(); i++) {
											if (!aleligibleCards
													.contains(parentAll[GameHundred.TURN].alchild
															.get(i))) {
												parentAll[GameHundred.TURN].alchild
														.get(i)
														.addAction(
																Actions.sequence(Actions
																		.moveBy(0,
																				GameHundred.CARD_SIZEy * 0.21f,
																				0.1f)));
											}
										}

										// The lowered cards go back up first, then the touched
										// card is thrown.
										throwcardaction(cardobj);
									}
								})));

					}

				}
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}

		});
	}

	/**
	 * Builds the user's bid dialog off screen to the left and slides it in; tapping a number
	 * slides it out, stores the bid and either starts play, when islast is true, or continues the
	 * bid chain.
	 */
	public void biddingWorkForUser(final boolean islast) {
		if (groupBid == null) {
			isBackPressed = true;
			groupBid = new Group();
			stage.addActor(groupBid);
			// Starts one screen width to the left, then moves to 0 with a swing over 0.65 seconds.
			groupBid.setPosition(-GameHundred.width, 0);

			final Image imgt = GetObjects.getImage(groupBid, GameHundred.strPkg
					+ "trans.png", 0, 0, GameHundred.width, GameHundred.height, 1, false, Touchable.disabled,
					null, manager);

			// The panel uses whichever of bg1 and bg2 the table background is not.
			GetObjects.getImage(groupBid, GameHundred.strPkg
					+ (GameHundred.strCardBg.equals("bg1") ? "bg2" : "bg1")
					+ ".jpg", 144, 120,
					512, 192, 1, true, Touchable.disabled,
					null, manager);

			GetObjects.getLabel(groupBid, "Make a Bid ", GameHundred.font,
					Color.WHITE, 368,
					259.2f, 80, true, Touchable.disabled,
					false, Align.top);

			// Two rows of six buttons named 1 to 12; for i = 1 and a = 2 the name is "9" at x =
			// 160 + 2 × 72 = 304, y = 208.8 - 68.8 = 140.
			for (int i = 0; i < 2; i++) {
				for (int a = 0; a < 6; a++) {
					Image img = GetObjects.getImage(groupBid, GameHundred.strPkg
							+ "transparent.png", 160 + a
							* 72, 208.8f - (i * 68.8f), 48, 48, 1, true,
							Touchable.enabled, "" + (i * 6 + a + 1), manager);
					GetObjects
							.getLabel(groupBid, "" + (i * 6 + a + 1),
									GameHundred.fontPlay, Color.WHITE,
									img.getX() - img.getWidth() * 0.3f,
									img.getY() - img.getHeight() * 0.4f, 80,
									true, Touchable.disabled, false,
									Align.top);
				}
			}

			// A thirteenth button, "13", sits to the right of the grid.
			Image img = GetObjects.getImage(groupBid, GameHundred.strPkg
					+ "transparent.png", 592, 174.4f, 48,
					48, 1, true, Touchable.enabled, "13", manager);
			GetObjects.getLabel(groupBid, "13", GameHundred.fontPlay,
					Color.WHITE, img.getX() - img.getWidth() * 0.3f,
					img.getY() - img.getHeight() * 0.4f, 80, true,
					Touchable.disabled, false, Align.top);

			// The tick marks the chosen button and starts at button 1's spot.
			final Image imgtick = GetObjects.getImage(groupBid,
					GameHundred.strPkg + "tick.png", 176,
					208.8f, 24, 21.6f, 1, true, Touchable.disabled, null, manager);

			groupBid.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.65f,
					Interpolation.swing), Actions.run(new Runnable() {

				@Override
				public void run() {
					imgt.setVisible(true);
					// The listener is added only after the slide-in ends, so taps during the slide
					// do nothing.
					groupBid.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							return true;
						};

						@Override
						public void touchUp(InputEvent event, float x,
								float y, int pointer, int button) {
							if (pointer == 0) {
								final Actor actor = groupBid.hit(x, y, true);
								if (actor != null
										&& actor.getName() != null) {
									if (!GameHundred.isSoundPause)
										GameHundred.soundTouch.play();
									// The tick moves onto the tapped button, a quarter of its
									// width in from the left.
									imgtick.setPosition(actor.getX() + actor.getWidth()*0.25f, actor.getY());
									actor.addAction(Actions.sequence(
											Actions.scaleTo(1.1f, 1.1f, 0.1f),
											Actions.scaleTo(1f, 1f, 0.1f),
											Actions.run(new Runnable() {
												@Override
												public void run() {
												
													System.out.println(" bidding group is ready for touch " );
												
													imgt.setVisible(false);
													// The dialog slides out to the right, and only after
													// that is the group destroyed and groupBid set to
													// null.
													groupBid.addAction(Actions.sequence(Actions.moveTo(
																	GameHundred.width, 0,
																	0.65f,
																	Interpolation.circle),
															Actions.run(new Runnable() {

																@Override
																public void run() {

																	if (groupBid != null) {
																		groupBid.clear();
																		groupBid.remove();
																		groupBid = null;
																	}

																	// The tapped button's name is its number, so
																	// parseInt yields a bid from 1 to 13.
																	parentAll[3].bid = Integer
																			.parseInt(actor
																					.getName());

																	parentAll[3].makelabel(
																			groupObject,
																			""
																					+ parentAll[3].achieve,
																			Color.WHITE,
																			GameHundred.fontpasssmall,
																			manager);
																	// As the last bidder the user starts play from the
																	// dealer; otherwise the chain continues with the
																	// next bot.
																	if(islast)
																	{
																		groupCommon.setTouchable(Touchable.enabled);
																		changeTurn(false);
																		isBackPressed=false;
																	}
																	
																	else bidrecursion();

																}
															})));
												}
											})));
								}
							}
						}
					});
				}
			})));

		}

	}

	/**
	 * Sets a bot's bid from its four suit lists and moves the "Bidding" label beside that bot.
	 */
	public void getBiddingWorkForBot(MyParent bot) {
		if (labelBid != null) {
			labelBid.setText("Bidding");
			if (bot.parent_id == 0)
				labelBid.setPosition(16,
						336);
			else if (bot.parent_id == 2)
				labelBid.setPosition(704,
						268.8f);
			else if (bot.parent_id == 1)
				labelBid.setPosition(240,
						360);
		}

		cctemp = 0;

		System.out.println(" checking for parentAll "
				+ bot.parent_id);

		ArrayList<MyImgCard> altemp;
		// The same scoring runs on the spade, heart, club and diamond lists in turn.
		for (int i = 0; i < 4; i++) {
			System.out.println();
			if (i == 0)
				altemp = bot.alspade;
			else if (i == 1)
				altemp = bot.alheart;
			else if (i == 2)
				altemp = bot.alclub;
			else
				altemp = bot.aldiamond;

			// Per list, value 13 adds 1, 13 with 12 adds 2 more, or 12 alone adds 1.
			if (containing(13, altemp))
				cctemp++;

			if (containing(13, altemp) && containing(12, altemp))
				cctemp += 2;
			else if (containing(12, altemp))
				cctemp += 1;

			// 11 with 10 or 9 adds 1, or else 10 with 9 or 8 adds 1; a list holding 13, 12, 11 and
			// 9 scores 1 + 2 + 1 = 4, the most one list can add.
			if (containing(11, altemp)
					&& (containing(10, altemp) || containing(9, altemp)))
				cctemp += 1;
			else if (containing(10, altemp)
					&& (containing(9, altemp) || containing(8, altemp)))
				cctemp += 1;

		}

		System.out.println(" total bidding " + cctemp + "  for  "
				+ bot.parent_id);

		// A bot never bids 0; an empty score becomes 1.
		if (cctemp == 0)
			cctemp = 1;

		bot.bid = cctemp;

	}

	/**
	 * Linear scan of the list for a card with the given value; an empty list gives false.
	 */
	public boolean containing(final int cardvalue, ArrayList<MyImgCard> al) {
		for (int i = 0; i < al.size(); i++) {
			if (al.get(i).cardvalue == cardvalue)
				return true;
		}
		return false;
	}

	/**
	 * Finds the winner of the four-card trick and gives that seat the point and the next lead.
	 * Same-group and trump boards use GameLogic.maxCard as it stands; a mixed board with no trump
	 * recomputes it here.
	 */
	public void whoWin() {

		System.out.println("checking for win max card value "
				+ GameLogic.maxCard);
		if (GameLogic.isParentSameOFAll(groupThrowCard)
				&& GameLogic.maxCard != null) // they all have the same parent id
		{
			System.out.println(" same color card max card " + GameLogic.maxCard);
			System.out.println(groupThrowCard);

			// The winner's addrs selects the seat whose achieved count and label rise.
			parentAll[GameLogic.maxCard.addrs].achieve++;
			parentAll[GameLogic.maxCard.addrs].changebidAchieveText();

			// The winner leads next, because changeTurn(false) after the sweep keeps this seat.
			GameHundred.TURN = GameLogic.maxCard.addrs;
			addGroupThrowAction(GameLogic.maxCard.addrs);
		}

		else if (!GameLogic.isParentSameOFAll(groupThrowCard)
				&& GameLogic.getTrumpOnBoard(groupThrowCard) > 0) // more than
																	// equal
																	// one
																	// trumpcard
																	// on board
		{
			System.out
					.println(" not same, and having more than 0  trump card");
			System.out.println(groupThrowCard);
			parentAll[GameLogic.maxCard.addrs].achieve++;
			parentAll[GameLogic.maxCard.addrs].changebidAchieveText();
			GameHundred.TURN = GameLogic.maxCard.addrs;
			addGroupThrowAction(GameLogic.maxCard.addrs);
		}

		else if (!GameLogic.isParentSameOFAll(groupThrowCard)
				&& GameLogic.getTrumpOnBoard(groupThrowCard) == 0) // max card is
																	// the highest
																	// of the first
																	// card's parent
		{
			// Child 0 is the lead card, since throwcardaction adds cards to the board in throw
			// order.
			GameLogic.maxCard = (MyImgCard) groupThrowCard.getChildren().get(0);

			for (int i = 0; i < groupThrowCard.getChildren().size; i++) {
				MyImgCard img = (MyImgCard) groupThrowCard.getChildren().get(
						i);
				// Only cards in the lead card's group can win; for a lead of group 1 value 5, a
				// group 1 value 9 and a group 2 value 12, the 9 wins.
				if (img.parentObj.parent_id == GameLogic.maxCard.parentObj.parent_id
						&& GameLogic.maxCard.cardvalue < img.cardvalue)
					GameLogic.maxCard = img;
			}

			System.out.println(" not same and no trump card so max card is "
					+ GameLogic.maxCard);
			System.out.println(groupThrowCard);

			parentAll[GameLogic.maxCard.addrs].achieve++;
			parentAll[GameLogic.maxCard.addrs].changebidAchieveText();
			GameHundred.TURN = GameLogic.maxCard.addrs;
			addGroupThrowAction(GameLogic.maxCard.addrs);

		}

	}

	/**
	 * Sweeps the trick off screen toward the winner's side while shrinking it, then resets the
	 * board and either starts the next trick or, after 13 tricks, shows the final score table.
	 */
	public void addGroupThrowAction(final int address) {

		// Seat 0 goes far left, seat 1 above the screen, seat 2 to the right edge and seat 3 one
		// screen height below.
		if (address == 0) {
			ex = -560;
			ey = 240 - groupThrowCard.getHeight() * 0.5f;
		} else if (address == 1) {
			ex = -120;
			ey = 720;
		} else if (address == 2) {
			ex = GameHundred.width;
			ey = 240 - groupThrowCard.getHeight() * 0.5f;
		} else if (address == 3) {
			ex = 0;
			ey = -GameHundred.height;
		}

		System.out.println("winning hand address " + address);

		if (!GameHundred.isSoundPause)
			GameHundred.soundHand.play();

		groupThrowCard
				.addAction(Actions.sequence(Actions.parallel(
						Actions.moveTo(ex, ey, 0.6f, Interpolation.circle),
						Actions.scaleTo(0f, 0f, 0.6f, Interpolation.circle))

					, Actions.run(new Runnable() {

						@Override
						public void run() {
							// The group's position and scale return to their starting values so
							// the next trick's slots line up again.
							groupThrowCard.clear();
							groupThrowCard.setPosition(0, 0);
							groupThrowCard.setScale(1);

							for (int i = 0; i < 4; i++)
								CardSorting.refreshAllChildArrayList(parentAll[i]);
							
							GameLogic.maxCard = null;
							// The last trick's winner becomes the dealer of the next deal.
							GameHundred.DEALERTURN = address;
							throwcardcounter = 0;

							// Thirteen tricks use all 13 cards in each hand.
							winningCounter++;
							if (winningCounter >= 13) {

								System.out
										.println(" game has been finished "
												+ winningCounter);
								
								passwork(true);
							}

							else
								changeTurn(false);

						}
					})));

	}

	/**
	 * Builds and slides in the score table. With isComeFromPass true the deal has ended, so a
	 * scored row is written, totals may show, and home, rate and retry buttons appear. Otherwise
	 * the current bids fill the next row without counting it as a game.
	 */
	public void passwork(boolean isComeFromPass) {
		// A table already open is left as is.
		if (groupPass == null) {
			groupPass = new Group();

			isBackPressed=true;
			stage.addActor(groupPass);
			// Starts one screen height above and drops in.
			groupPass.setPosition(0, GameHundred.height);

			groupCommon.setTouchable(Touchable.disabled);
			
			decobj.setMaximumFractionDigits(1);

			// Score per seat: below the bid gives minus the bid, an exact bid gives the bid, and
			// each extra trick adds 0.1; bid 4 with 6 tricks gives 4.2, with 3 tricks gives -4.
			if (isComeFromPass) {

				if(!GameHundred.isSoundPause)GameHundred.soundwin.play();

				for (int i = 0; i < 4; i++) {

					float vl = 0;
					if (parentAll[passSequence[i]].achieve < parentAll[passSequence[i]].bid)
						vl = -parentAll[passSequence[i]].bid;
					else if (parentAll[passSequence[i]].achieve == parentAll[passSequence[i]].bid)
						vl = parentAll[passSequence[i]].achieve;
					else {
						vl = parentAll[passSequence[i]].bid
								+ (parentAll[passSequence[i]].achieve-parentAll[passSequence[i]].bid)*0.1f;
					}
					// Format and parse round the score to one decimal before storing it in the row
					// for this game and the seat's column.
					GameHundred.gamePlayedAr[GameHundred.TOTAL_GAME_PLAYED][passSequence[i]] = Float
							.parseFloat(decobj.format(vl));
				}
				GameHundred.TOTAL_GAME_PLAYED++;
			}

			else {

				// The bid row uses the slot for the next game without incrementing the count, so
				// the final scores of the deal replace it later.
				for (int i = 0; i < 4; i++) {
					float vl = parentAll[passSequence[i]].bid;
					GameHundred.gamePlayedAr[GameHundred.TOTAL_GAME_PLAYED][passSequence[i]] = Float
							.parseFloat(decobj.format(vl));

				}

			}

			GetObjects.getImage(groupPass, GameHundred.strPkg + "trans.png", 0,
					0, GameHundred.width, GameHundred.height, 1, true, Touchable.disabled, null, manager);
			GetObjects.getImage(groupPass, GameHundred.strPkg + "dialog.png",
					112, 24, 576,
					336, 1, true, Touchable.disabled, null, manager);

			System.out.println(" game played total "
					+ GameHundred.TOTAL_GAME_PLAYED);

			// Column headers follow passSequence, 128 units apart from x = 168.
			for (int column = 0; column < 4; column++)
				GetObjects.getLabel(groupPass, passSequence[column] == 3 ? "You"
						: ("Bot" + (passSequence[column] + 1)),
						GameHundred.fontpass, Color.WHITE,
						168 + column * 128,
						297.6f, 80, true,
						Touchable.disabled, false, Align.top);
			

			GetObjects.getImage(groupPass, GameHundred.strPkg + "line.png",
					116, 312,
					568, 4, 1, true, Touchable.disabled,
					null, manager);
			
			GetObjects.getImage(groupPass, GameHundred.strPkg + "exit.png",
					656, 348, 40, 40, 1, true, Touchable.enabled, "close", manager);

			// Each game takes a 32-unit row down from y = 254.4; the bid view shows one more row
			// than the games played.
			for (int game = 0; game < GameHundred.TOTAL_GAME_PLAYED
					+ (isComeFromPass ? 0 : 1); game++) {
				for (int column = 0; column < 4; column++) {
					GetObjects.getLabel(groupPass, ""
							+ GameHundred.gamePlayedAr[game][passSequence[column]],
							GameHundred.fontpasssmall, Color.WHITE,
							168 + column * 128,
							254.4f - game * 32, 80, true,
							Touchable.disabled, false, 0);
				}
			}
			
			// Totals show only after a finished deal when at least two games are stored.
			if(isComeFromPass && GameHundred.TOTAL_GAME_PLAYED >=2 )
			{
				GetObjects.getImage(groupPass, GameHundred.strPkg + "line.png",
						116, 131.2f,
						568, 4, 1, true, Touchable.disabled,
						null, manager);
				
				GetObjects.getLabel(groupPass, "total",
						GameHundred.fontpasssmall, Color.GREEN,
						100,
						89.6f, 80, true,
						Touchable.disabled, false, 0);
				
				int greatposition=0;
				// Starting at the lowest float lets negative totals still be chosen; the strict
				// comparison keeps the leftmost column on ties.
				float greatvalue=-Float.MAX_VALUE;
				for (int column = 0; column < 4; column++) {
					
					
					float valuetemp = 0;

					for (int game = 0; game < GameHundred.TOTAL_GAME_PLAYED; game++) 
					{
						valuetemp += GameHundred.gamePlayedAr[game][passSequence[column]];
						
					}
					
					if(greatvalue<valuetemp)
					{
						greatvalue=valuetemp;
						greatposition=column;
					}
					
					// The total is rounded to one decimal like the single scores.
					String tempdata = decobj.format(valuetemp);
					System.out.println(" value of "+tempdata);
					
					GetObjects.getLabel(groupPass, "" + (Float.parseFloat(tempdata)),
							GameHundred.fontpasssmall, Color.GREEN,
							168 + column * 128,
							89.6f, 80, true,
							Touchable.disabled, false, 0);
							
				}
				
				
				GetObjects.getImage(groupPass, GameHundred.strPkg + "winner.png",
						188 + greatposition*124, 292.8f, 48, 48, 1,
						true, Touchable.disabled, null, manager);
				
				
			}
			
			
			else if(!isComeFromPass)
			{
				// Marks the extra bid row, which sits one row below the last stored game.
				GetObjects.getLabel(groupPass, "bid",
						GameHundred.fontpasssmall, Color.YELLOW,
						100,
						254.4f -  (GameHundred.TOTAL_GAME_PLAYED + 0) * 32, 80, true,
						Touchable.disabled, false, 0);

			}

			// after five games the score table starts over
			if (GameHundred.TOTAL_GAME_PLAYED >= 5) {

				 // After five stored games the table starts over: the count goes to 0, every cell
				 // becomes -1000, and the columns restart from the current dealer.
				 GameHundred.TOTAL_GAME_PLAYED=0;
				 
				 for(int i=0;i<GameHundred.gamePlayedAr.length;i++)
					for(int j=0;j<GameHundred.gamePlayedAr[i].length;j++)
						GameHundred.gamePlayedAr[i][j] = -1000;
				 
				 int temp = GameHundred.DEALERTURN;
					for (int i = 0; i < 4; i++) {
						passSequence[i] = temp;
						temp++;
						if (temp > 3)
							temp = 0;
				 }
				

			}

			// Only the end-of-deal table gets home, rate and retry buttons; close is present in
			// both views.
			if (isComeFromPass) {

				GetObjects.getImage(groupPass,
						GameHundred.strPkg + "home.png",
						204, 31.2f,
						68, 68, 1, true, Touchable.enabled, "home", manager);

				GetObjects.getImage(groupPass,
						GameHundred.strPkg + "rate.png", 368,
						31.2f, 68, 68, 1, true,
						Touchable.enabled, "rate", manager);

				GetObjects.getImage(groupPass,
						GameHundred.strPkg + "retry.png",
						532, 31.2f,
						68, 68, 1, true, Touchable.enabled, "retry", manager);

			}

			groupPass
					.addAction(Actions.sequence(
							Actions.sequence(Actions.moveTo(0, 0, 0.6f,
									Interpolation.swing), Actions.run(new Runnable() {

								@Override
								public void run() {
									// Buttons react only once the slide-in has finished.
									groupPass.addListener(new InputListener() {
										@Override
										public boolean touchDown(InputEvent event,
												float x, float y, int pointer,
												int button) {
											return true;
										};

										@Override
										public void touchUp(InputEvent event,
												float x, float y, int pointer,
												int button) {
											if (pointer == 0) {
												final Actor actor = groupPass.hit(x,
														y, true);
												if (actor != null
														&& actor.getName() != null) {
													if (!GameHundred.isSoundPause)
														GameHundred.soundTouch.play();

													actor.addAction(Actions
															.sequence(
																	Actions.scaleTo(
																			1.2f,
																			1.2f,
																			0.1f),
																	Actions.scaleTo(1f,
																			1f, 0.1f),
																	Actions.run(new Runnable() {

																		@Override
																		public void run() {

																			if ("retry".equals(actor.getName())) {

																				if(GameHundred.gameObj.ads!=null)
																				{
																					// When ads exist, retry shows an interstitial on
																					// roughly one press in three.
																					if(GameHundred.randomObj.nextInt(3)==1)	GameHundred.gameObj.ads.showInterstitialAdMob();
																				}
																				
																				stage.addAction(Actions.sequence(
																						Actions.fadeOut(0.25f),
																						Actions.run(new Runnable() {

																									@Override
																									public void run() {

																										if (groupPass != null) {
																											groupPass.clear();
																											groupPass.remove();
																											groupPass = null;
																										}
																										// Retry removes the table, resets the deal and
																										// redeals from the dealer set by the last trick's
																										// winner.
																										clean();
																										GameHundred.TURN= GameHundred.DEALERTURN;
																										dealthecards(GameHundred.DEALERTURN);
																									}
																								}),
																						Actions.fadeIn(0.25f)));

																			} else if ("rate"
																					.equals(actor
																							.getName())) {

																				// Rate opens the rate address if the ads object
																				// gives one, then returns to the menu.
																				if(GameHundred.gameObj.ads!=null && GameHundred.gameObj.ads.getRateUrl()!=null)
																				{
																					Gdx.net.openURI(GameHundred.gameObj.ads.getRateUrl());
																				}
																				
																				stage.addAction(Actions.sequence(
																						Actions.fadeOut(0.25f),
																						Actions.run(new Runnable() {

																							@Override
																							public void run() {

																								if (groupPass != null) {
																									groupPass.clear();
																									groupPass.remove();
																									groupPass = null;
																								}
																								GameHundred.gameObj
																										.setScreen(new ScreenMenu(
																												stage,
																												manager));

																							}
																						}),
																						Actions.fadeIn(0.25f)));

																			} else if ("home"
																					.equals(actor
																							.getName())) {

																				if(GameHundred.gameObj.ads!=null)
																				{
																					if(GameHundred.randomObj.nextInt(3)==1)	GameHundred.gameObj.ads.showInterstitialAdMob();
																				}
																				
																				stage.addAction(Actions.sequence(
																						Actions.fadeOut(0.25f),
																						Actions.run(new Runnable() {

																							@Override
																							public void run() {

																								if (groupPass != null) {
																									groupPass.clear();
																									groupPass.remove();
																									groupPass = null;
																								}
																								GameHundred.gameObj
																										.setScreen(new ScreenMenu(
																												stage,
																												manager));

																							}
																						}),
																						Actions.fadeIn(0.25f)));

																			}
																			else if(!isComeFromPass && "close".equals(
																					actor.getName())) {
																				// Closing the bid view just removes it and hands
																				// control back to the table.
																				if (groupPass != null) {
																					groupPass.clear();
																					groupPass.remove();
																					groupPass = null;
																				}
																				
																				groupCommon.setTouchable(Touchable.enabled);
																				isBackPressed=false;
																			}
																			else if(isComeFromPass && "close".equals(actor.getName())) 
																			{
																				// Closing the end-of-deal table shows an
																				// interstitial when ads exist, then redeals like
																				// retry.
																				if(GameHundred.gameObj.ads!=null)GameHundred.gameObj.ads.showInterstitialAdMob();
																				
																				stage.addAction(Actions.sequence(
																						Actions.fadeOut(0.25f),
																						Actions.run(new Runnable() {

																									@Override
																									public void run() {

																										if (groupPass != null) {
																											groupPass.clear();
																											groupPass.remove();
																											groupPass = null;
																										}
																										clean();
																										GameHundred.TURN= GameHundred.DEALERTURN;
																										dealthecards(GameHundred.DEALERTURN);
																									}
																								}),
																						Actions.fadeIn(0.25f)));

																			}

																		}
																	})
															));
												}
											}
										}
									});
								}
							}))));

		}

	}

	/**
	 * Opens the quit dialog with home, retry and a "play" button on back.png that resumes the
	 * game; card and table input stays off while it is open.
	 */
	public void groupCloseWork() {
		if (groupClose == null) {
			groupClose = new Group();
			stage.addActor(groupClose);
			isBackPressed=true;
			
			// Both groups are disabled so no card or table button reacts under the dialog.
			groupObject.setTouchable(Touchable.disabled);
			groupCommon.setTouchable(Touchable.disabled);

			GetObjects.getImage(groupClose, GameHundred.strPkg + "transparent.png", 0, 0, GameHundred.width,
					GameHundred.height, 1, true, Touchable.disabled, "null", manager);


			GetObjects.getImage(groupClose, GameHundred.strPkg + "dialog.png",
					240, 192, 320, 140, 1, true, Touchable.disabled,
					null, manager);

			GetObjects.getLabel(groupClose, "Quit this game ?",
					GameHundred.fontpass, Color.WHITE, 360,
					278.4f, 80, true, Touchable.disabled,
					false, Align.center);

			GetObjects.getImage(
					groupClose,
					GameHundred.strPkg + "home.png",
					260, 217.44f,
					68, 68, 1, true, Touchable.enabled,
					"home", manager);

			GetObjects.getImage(
					groupClose,
					GameHundred.strPkg + "retry.png",
					468, 217.44f,
					68, 68, 1, true, Touchable.enabled,
					"retry", manager);

			GetObjects.getImage(groupClose, GameHundred.strPkg + "back.png",
					368, 196.8f, 68, 68, 1,
					true, Touchable.enabled, "play", manager);

			// One tap per opening: the dialog disables itself before the pulse, and home or retry
			// then leave or rebuild the screen.
			groupClose.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				};

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if (pointer == 0) {
						final Actor actor = groupClose.hit(x, y, true);
						if (actor != null && actor.getName() != null) {
							groupClose.setTouchable(Touchable.disabled);
							actor.addAction(Actions.sequence(
									Actions.scaleTo(1.2f, 1.2f, 0.1f),
									Actions.scaleTo(1f, 1f, 0.1f),
									Actions.run(new Runnable() {
										@Override
										public void run() {

											// Retry removes the dialog, resets and redeals from
											// the current dealer.
											if ("retry".equals(actor.getName())) {

												stage.addAction(Actions.sequence(
														Actions.fadeOut(0.25f),
														Actions.run(new Runnable() {

															@Override
															public void run() {

																if (groupClose != null) {
																	groupClose.clear();
																	groupClose.remove();
																	groupClose = null;
																	
																	isBackPressed=false;
																}
																clean();

																GameHundred.TURN= GameHundred.DEALERTURN;
																dealthecards(GameHundred.DEALERTURN);
															}
														})
														,Actions.fadeIn(0.25f)));

															}

													else if ("play"
															.equals(actor
																	.getName())) {
														

														// "play" removes the dialog and re-enables the table
														// and the hand cards.
														if (groupClose != null) {
															groupClose.clear();
															groupClose.remove();
															groupClose = null;
															
															isBackPressed=false;
														}
														
														
														groupCommon.setTouchable(Touchable.enabled);
														groupObject.setTouchable(Touchable.enabled);

													}

													else if ("home"
															.equals(actor.getName())) {
														
														stage.addAction(Actions.sequence(
																Actions.fadeOut(0.25f),
																Actions.run(new Runnable() {

																	@Override
																	public void run() {
																		
																		
																		GameHundred.gameObj
																				.setScreen(new ScreenMenu(
																						stage,
																						manager));

																	}
																}),
																Actions.fadeIn(0.25f)));

													}

													// The flag clears as soon as the choice is
													// dispatched, before any fade ends.
													isBackPressed=false;
												

												}
											})

									));
						}
					}
				}
			});

		}

	}

}
