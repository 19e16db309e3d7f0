/*
 * Static helpers that arrange a player's MyImgCard actors: ordering the hand list by parent_id and
 * cardvalue, re-adding actors to a Group in that order, then fanning, spreading or stacking them
 * with scene2d actions. The lists belong to a MyParent and are reordered in place, so callers see
 * the new order directly. altemp, startx, gap and tsize are shared statics that each call
 * overwrites.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.util.ArrayList;

public class CardSorting {
	/**
	 * After sortingChildSameAndSequence this holds only the parent_id 3 cards, because it is
	 * cleared on every pass.
	 */
	static ArrayList<MyImgCard> altemp = new ArrayList<MyImgCard>();
	static float startx, gap, tsize, ang = 5;

	/**
	 * Every card slides to the parent's dx, dy over 0.25 s, then straightens to 0 degrees; the
	 * actions are queued, so this returns at once.
	 */
	public static void placeAllCardAtOnePositionOnStartsAfterDealing(MyParent parent) {
		for (int a = 0; a < parent.alchild.size(); a++) {
			parent.alchild.get(a).addAction(
					sequence(parallel(moveTo(parent.dx, parent.dy, 0.25f, Interpolation.circle)),
							rotateTo(0, 0.15f, Interpolation.circle)));
		}
	}

	/**
	 * The first pass swaps cards with parent_id 0, then 1, 2 and 3 toward the front, so each id
	 * forms one contiguous run and any other id ends up after them. The second pass is a selection
	 * sort within each run, leaving it in descending cardvalue. Example: a run 3, 9, 5 becomes 9,
	 * 3, 5 for the first slot, then 9, 5, 3.
	 */
	public static void sortingChildSameAndSequence(ArrayList<MyImgCard> alchild) {
		int index = 0;
		for (int i = 0; i < 4; i++) {
			altemp.clear();
			for (int jj = index; jj < alchild.size(); jj++) {
				MyImgCard obji = alchild.get(jj);
				if (obji.parentObj.parent_id == i) {
					MyImgCard temp = alchild.get(index);
					alchild.set(index, obji);
					alchild.set(jj, temp);
					index++;
					altemp.add(obji);
				}
			}
		}
		System.out.println("old list of card having same parent at one time but not sorted " + alchild);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < alchild.size(); j++) {
				if (alchild.get(j).parentObj.parent_id == i) {
					MyImgCard cardOld = alchild.get(j);
					for (int k = j; k < alchild.size(); k++) {
						if (alchild.get(k).parentObj.parent_id == cardOld.parentObj.parent_id
								&& alchild.get(k).cardvalue > cardOld.cardvalue) {
							alchild.set(j, alchild.get(k));
							alchild.set(k, cardOld);
							cardOld = alchild.get(j);
						}
					}
				}
			}
		}
		System.out.println("new list after sorting " + alchild);
	}

	/**
	 * Removing and re-adding each actor makes the Group's draw order follow the list, last card on
	 * top; the list must not be empty, since its first card starts the instant fan.
	 */
	public static void addAgainAfterSorting(Group group, ArrayList<MyImgCard> alchild, int address) {
		for (int i = 0; i < alchild.size(); i++) {
			alchild.get(i).remove();
			group.addActor(alchild.get(i));
		}

		System.out.println(" fffff     " + alchild);
		rotateAllChildOfParent(alchild, alchild.get(0), false);
	}

	/**
	 * Starts at cardobj's index, or at 0 when cardobj is not in the list; the angle depends on the
	 * index. With isAction false the duration is 0. Example with ang 5, index 2: addrs 0 gives 100
	 * degrees, addrs 1 gives 10, addrs 2 gives -100.
	 */
	public static void rotateAllChildOfParent(ArrayList<MyImgCard> alchild, MyImgCard cardobj, boolean isAction) {
		int i = 0;
		System.out.println(alchild.contains(cardobj) + "  " + cardobj + "    rotating bot    " + alchild);
		if (alchild.contains(cardobj)) {
			i = alchild.indexOf(cardobj);
		}

		for (; i < alchild.size(); i++) {
			if (alchild.get(i).addrs != 3) {
				alchild.get(i).setScale(0.8f);
			}
			if (alchild.get(i).addrs == 0) {
				alchild.get(i).addAction(
						sequence(rotateTo(i * ang + 90, isAction ? 0.25f : 0, Interpolation.circle)));
			} else if (alchild.get(i).addrs == 1) {
				alchild.get(i).addAction(
						sequence(rotateTo(i * ang, isAction ? 0.25f : 0, Interpolation.circle)));
			} else if (alchild.get(i).addrs == 2) {
				alchild.get(i).addAction(
						sequence(rotateTo(-90 - i * ang, isAction ? 0.25f : 0, Interpolation.circle)));
			} else if (alchild.get(i).addrs == 3) {
				alchild.get(i).setRotation(0);
				alchild.get(i).setOrigin(GameHundred.CARD_SIZEx / 2, GameHundred.CARD_SIZEy / 2);
			}
		}
	}

	/**
	 * With more than 10 cards the gap turns negative so cards overlap to fit the 800 wide screen:
	 * 13 cards give tsize 988 and gap (800 - 40 - 988) / 14, about -16.3. With 10 or fewer they
	 * sit edge to edge, centred: 10 cards give startx 20.
	 */
	public static void assignNewPositionToUserCardsAfterThrow(MyParent parent, final float time,
			boolean ischangeDrawable) {
		tsize = GameHundred.CARD_SIZEx * parent.alchild.size();
		startx = 20;
		gap = (GameHundred.width - startx * 2 - tsize) / (parent.alchild.size() + 1);
		if (parent.alchild.size() <= 10) {
			gap = 0;
			startx = (GameHundred.width - parent.alchild.size() * GameHundred.CARD_SIZEx) / 2;
		}
		for (int i = 0; i < parent.alchild.size(); i++) {
			final MyImgCard obj = parent.alchild.get(i);
			System.out.println(" card value " + obj.card);
			// Only values 1 to 52 get a face image, loaded from strPkg plus the value plus .png.
			if (ischangeDrawable && obj.card > 0 && obj.card <= 52) {
				obj.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg
						+ obj.card + ".png"))));
			}
			obj.addAction(sequence(parallel(
					moveTo(startx + (i + 1) * gap + (i * GameHundred.CARD_SIZEx), parent.dy, time,
							Interpolation.circle), rotateTo(0, time / 2))));
		}
	}

	public static void assigningpositionToSystemCards(final MyParent parent) {
		for (int b = 0; b < parent.alchild.size(); b++) {
		}
	}

	/**
	 * Rebuilds the four per-id lists from alchild in alchild order: 0 to alspade, 1 to alheart, 2
	 * to alclub, 3 to aldiamond; other ids go nowhere. Run it after alchild changes, or the lists
	 * go stale.
	 */
	public static void refreshAllChildArrayList(MyParent parent) {
		parent.alspade.clear();
		parent.alheart.clear();
		parent.alclub.clear();
		parent.aldiamond.clear();
		for (int i = 0; i < 4; i++) {
			for (int a = 0; a < parent.alchild.size(); a++) {
				if (i == 0 && parent.alchild.get(a).parentObj.parent_id == i) {
					parent.alspade.add(parent.alchild.get(a));
				} else if (i == 1 && parent.alchild.get(a).parentObj.parent_id == i) {
					parent.alheart.add(parent.alchild.get(a));
				} else if (i == 2 && parent.alchild.get(a).parentObj.parent_id == i) {
					parent.alclub.add(parent.alchild.get(a));
				} else if (i == 3 && parent.alchild.get(a).parentObj.parent_id == i) {
					parent.aldiamond.add(parent.alchild.get(a));
				}
			}
		}
	}

	public static void EnableOrDisableTouchOfParent(MyParent parent, Touchable touch) {
		for (int b = 0; b < parent.alchild.size(); b++) {
			parent.alchild.get(b).setTouchable(touch);
		}
	}
}
