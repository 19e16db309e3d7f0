/*
 * Chooses which of a player's cards may be played, given the cards already on the table Group, and
 * writes them into ScreenPlay.aleligibleCards. pickBestCard drives the choice; isParentSameOFAll
 * and getTrumpOnBoard scan the table, each resetting and setting the shared static maxCard, which
 * getBiggerSmallerOthers then compares against. Because maxCard is shared, its value depends on
 * which scan ran last.
 */
package com.game;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public class GameLogic {
	static int clrcount;
	public static MyImgCard maxCard;
	private static boolean isAllSameParentOnBoard;
	private static int firstParentId;

	/**
	 * Returns true only when every table card shares the first card's parent_id, with maxCard at
	 * the highest cardvalue among the same-id cards scanned before any mismatch; an empty table
	 * returns false with maxCard null.
	 */
	public static boolean isParentSameOFAll(Group group) {
		isAllSameParentOnBoard = false;
		firstParentId = -1;
		maxCard = null;
		for (int i = 0; i < group.getChildren().size; i++) {
			MyImgCard img = (MyImgCard) group.getChildren().get(i);
			if (i == 0) {
				firstParentId = img.parentObj.parent_id;
				maxCard = img;
			}

			if (img.parentObj.parent_id != firstParentId) {
				isAllSameParentOnBoard = false;
				break;
			} else {
				isAllSameParentOnBoard = true;
				if (maxCard.cardvalue < img.cardvalue) {
					maxCard = img;
				}
			}
		}
		return isAllSameParentOnBoard;
	}

	/**
	 * Three cases: all table cards share one id; mixed ids with a trump present; mixed ids with no
	 * trump.
	 */
	public static void pickBestCard(MyParent parent, Group group) {
		ScreenPlay.aleligibleCards.clear();
		System.out.println(" picking best card for " + parent.parent_id);
		boolean isSameFound = isParentSameOFAll(group);
		if (isSameFound && maxCard != null) {
			// Maps parent_id 0 to 3 to the player's matching list; any other id falls to
			// aldiamond.
			ArrayList<MyImgCard> altemp = maxCard.parentObj.parent_id == 0 ? parent.alspade
					: maxCard.parentObj.parent_id == 1 ? parent.alheart : maxCard.parentObj.parent_id == 2 ? parent.alclub
							: parent.aldiamond;
			getBiggerSmallerOthers(altemp, parent, parent);
		} else if (!isSameFound && getTrumpOnBoard(group) > 0) {
			// getTrumpOnBoard just left maxCard at the highest trump; when its value is 13 the
			// choice is made against the first table card instead, with the whole hand as last
			// fallback and no trump-only step.
			if (maxCard != null && maxCard.parentObj.parent_id == GameHundred.TRUMP && maxCard.cardvalue == 13) {
				ScreenPlay.aleligibleCards.clear();
				maxCard = (MyImgCard) group.getChildren().get(0);
				ArrayList<MyImgCard> altemp = maxCard.parentObj.parent_id == 0 ? parent.alspade
						: maxCard.parentObj.parent_id == 1 ? parent.alheart : maxCard.parentObj.parent_id == 2 ? parent.alclub
								: parent.aldiamond;
				for (int i = 0; i < altemp.size(); i++) {
					if (altemp.get(i).cardvalue > maxCard.cardvalue) {
						ScreenPlay.aleligibleCards.add(altemp.get(i));
					}
				}
				if (ScreenPlay.aleligibleCards.size() == 0) {
					for (int i = 0; i < altemp.size(); i++) {
						if (altemp.get(i).cardvalue < maxCard.cardvalue) {
							ScreenPlay.aleligibleCards.add(altemp.get(i));
						}
					}
				}
				if (ScreenPlay.aleligibleCards.size() == 0) {
					for (int i = 0; i < parent.alchild.size(); i++) {
						ScreenPlay.aleligibleCards.add(parent.alchild.get(i));
					}
				}
			} else {
				// Here the first table card becomes the reference, not the highest trump.
				maxCard = (MyImgCard) group.getChildren().get(0);
				ArrayList<MyImgCard> altemp = maxCard.parentObj.parent_id == 0 ? parent.alspade
						: maxCard.parentObj.parent_id == 1 ? parent.alheart : maxCard.parentObj.parent_id == 2 ? parent.alclub
								: parent.aldiamond;
				getBiggerSmallerOthers(altemp, maxCard.parentObj, parent);
			}
		} else if (!isSameFound && getTrumpOnBoard(group) == 0) {
			maxCard = (MyImgCard) group.getChildren().get(0);
			ArrayList<MyImgCard> als;
			// This branch reads the lists of parentAll[TURN] rather than parent, so both must be
			// the same player.
			als = maxCard.parentObj.parent_id == 0 ? ScreenPlay.parentAll[GameHundred.TURN].alspade : maxCard.parentObj.parent_id == 1 ? ScreenPlay.parentAll[GameHundred.TURN].alheart
					: maxCard.parentObj.parent_id == 2 ? ScreenPlay.parentAll[GameHundred.TURN].alclub
							: ScreenPlay.parentAll[GameHundred.TURN].aldiamond;
			// Any held card of the first card's id qualifies, whatever its value.
			if (als.size() > 0) {
				for (int i = 0; i < als.size(); i++) {
					ScreenPlay.aleligibleCards.add(als.get(i));
				}
			} else {
				// With none held, maxCard moves to the highest table card of the first card's id,
				// and the whole hand becomes eligible.
				for (int i = 0; i < group.getChildren().size; i++) {
					MyImgCard img = (MyImgCard) group.getChildren().get(i);
					if (img.parentObj.parent_id == maxCard.parentObj.parent_id) {
						if (maxCard.cardvalue < img.cardvalue)
							maxCard = img;
					}
				}
				for (int i = 0; i < parent.alchild.size(); i++) {
					ScreenPlay.aleligibleCards.add(parent.alchild.get(i));
				}
			}
		}
		System.out.println(" max card value " + maxCard);
		System.out.println(" Game logic eligible cards " + ScreenPlay.aleligibleCards);
	}

	/**
	 * Counts the trump cards on the table and leaves maxCard at the highest of them, or null when
	 * there are none.
	 */
	public static int getTrumpOnBoard(Group group) {
		clrcount = 0;
		maxCard = null;
		for (int i = 0; i < group.getChildren().size; i++) {
			MyImgCard imgc = (MyImgCard) group.getChildren().get(i);
			if (imgc.parentObj.parent_id == GameHundred.TRUMP) {
				if (maxCard != null && maxCard.parentObj.parent_id == GameHundred.TRUMP
						&& imgc.parentObj.parent_id == GameHundred.TRUMP && maxCard.cardvalue < imgc.cardvalue) {
					maxCard = imgc;
				}

				if (maxCard == null) {
					maxCard = imgc;
				}
				clrcount++;

			}
		}
		return clrcount;
	}

	/**
	 * Each step runs only when the earlier ones found nothing: altemp cards above maxCard, then
	 * below it (equal values never qualify), then parentReal's trump list, then its whole hand.
	 * Example with maxCard 7: values 3, 10 give 10; 3, 5 give both; an empty altemp gives the
	 * trumps. maxCard must be set first.
	 */
	public static void getBiggerSmallerOthers(ArrayList<MyImgCard> altemp, MyParent parentMaxCard, MyParent parentReal) {
		ScreenPlay.aleligibleCards.clear();
		for (int i = 0; i < altemp.size(); i++) {
			if (altemp.get(i).cardvalue > maxCard.cardvalue) {
				ScreenPlay.aleligibleCards.add(altemp.get(i));
			}
		}
		if (ScreenPlay.aleligibleCards.size() == 0) {
			for (int i = 0; i < altemp.size(); i++) {
				if (altemp.get(i).cardvalue < maxCard.cardvalue) {
					ScreenPlay.aleligibleCards.add(altemp.get(i));
				}
			}

		}
		if (ScreenPlay.aleligibleCards.size() == 0) {
			ArrayList<MyImgCard> altemptrump = GameHundred.TRUMP == 0 ? parentReal.alspade
					: GameHundred.TRUMP == 1 ? parentReal.alheart : GameHundred.TRUMP == 2 ? parentReal.alclub
							: parentReal.aldiamond;
			for (int i = 0; i < altemptrump.size(); i++) {
				ScreenPlay.aleligibleCards.add(altemptrump.get(i));
			}
		}
		if (ScreenPlay.aleligibleCards.size() == 0) {
			for (int i = 0; i < parentReal.alchild.size(); i++) {
				ScreenPlay.aleligibleCards.add(parentReal.alchild.get(i));
			}
		}
	}
}
