/*
 * Holds one player's state: id, name, bid, tricks achieved, held cards in alchild with per-suit
 * lists, and the point (dx, dy) where that player's cards gather. makelabel must run before
 * changebidAchieveText, which updates and recolours the achieved count against the bid.
 * clearLabelValues resets the player for a new round by zeroing both counts, detaching the label
 * actors and emptying every card list. addsingleplaceactiononchild animates all held cards to the
 * gather point and then either sorts the user's hand or fans out another player's cards.
 * pickbestcard takes a card out of the hand.
 */
package com.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class MyParent {
    public int parent_id, bid, achieve;
    public String name;
    public ArrayList<MyImgCard> alchild;
    /**
     * Within this class these per-suit lists are only printed and cleared.
     */
    public ArrayList<MyImgCard>alspade,alheart,alclub,aldiamond;
    public int ccount;
    /**
     * Target position that each held card moves to in addsingleplaceactiononchild.
     */
    public float dx, dy;
    private Image imgLabelBack;
    private Label labelAchieveHand;
    private Label labelBid;


    public MyParent(int id, String name, float x, float y) {
        this.parent_id = id;
        this.name = name;
        alchild = new ArrayList<>();
        ccount=-1;
        dx=x;
        dy=y;
        alspade=new ArrayList<>();
        alheart=new ArrayList<>();
        alclub=new ArrayList<>();
        aldiamond=new ArrayList<>();
    }

    public void makelabel(Group group, String bid, Color color, BitmapFont font, AssetManager manager) {
        System.out.println("making label objects ");
        // The seat position is chosen by parent_id: ids 0, 1 and 2 have fixed coordinates, and any
        // other id uses the last pair. For example, id 1 gives (264, 417.6) and id 3 gives (344,
        // -38.4).
        float x = parent_id == 0 ? -24 : (parent_id == 1 ? 264 : (parent_id == 2 ? 728 : 344));
        float y = parent_id == 0 ? 264 : (parent_id == 1 ? 417.6f : (parent_id == 2 ? 240f : -38.4f));
        labelAchieveHand = GetObjects.getLabel(group, bid, font, color, x, y, 80, true, Touchable.disabled, false, Align.top);
        // The parameter bid is the text of the achieved label, while this label shows the field
        // this.bid after a slash. It sits 16 px to the right of the achieved label, at the same
        // height.
        labelBid = GetObjects.getLabel(group, "/" + this.bid, font, color, labelAchieveHand.getX() + (16f), labelAchieveHand.getY(), 80, true, Touchable.disabled, false, Align.top);
        // A two-digit bid is moved a further 4 px right so its wider text keeps clear of the
        // achieved number.
        if (this.bid > 9) labelBid.setPosition(labelBid.getX() + 4f, labelBid.getY());
        imgLabelBack = GetObjects.getImage(group, GameHundred.strPkg + "transparent.png", labelBid.getX() + 6f, labelBid.getY() + 34f, 56f, 28f, 1f, true, Touchable.disabled, null, manager);
        // The background is taken out and inserted again just before the achieved label, because
        // earlier children draw first. That puts it behind the label instead of on top.
        imgLabelBack.remove();
        group.addActorBefore(labelAchieveHand, imgLabelBack);
    }

    public void changebidAchieveText() {
        System.out.println(parent_id+" --------    achieve and bid of -------- "+achieve+"   "+bid+"  "+(achieve<bid));
        // The achieved count is red while below the bid, green when equal and yellow when above.
        // For example, bid 3 with achieve 4 shows yellow.
        if (achieve < bid) {
            labelAchieveHand.setColor(Color.RED);
        } else if (achieve == bid) {
            labelAchieveHand.setColor(Color.GREEN);
        } else {
            labelAchieveHand.setColor(Color.YELLOW);
        }
        labelAchieveHand.setText(achieve + "");
        // Ten is the only two-digit value handled here; it is shifted 4 px left to stay roughly in
        // place.
        if (achieve == 10) labelAchieveHand.setPosition(labelAchieveHand.getX() - 4f, labelAchieveHand.getY());
    }

    /**
     * The null checks let this run before makelabel has ever been called. The labels are detached
     * from their group but the fields still refer to them.
     */
    public void clearLabelValues() {
        bid = 0;
        achieve = 0;
        if (labelAchieveHand != null) {
            labelAchieveHand.setText("");
            labelAchieveHand.remove();
        }
        if (labelBid != null) {
            labelBid.setText("");
            labelBid.remove();
        }
        if (imgLabelBack != null) imgLabelBack.remove();
        alspade.clear();alheart.clear();alclub.clear();aldiamond.clear();
        alchild.clear();
    }
    public void printAllChildElement(){
        System.out.println(" printing all child list \n\n");
        System.out.println(alspade.size()+"  alspade   "+alspade);
        System.out.println(alheart.size()+"   alheart   "+alheart);
        System.out.println(alclub.size()+"   alclub   "+alclub);
        System.out.println(aldiamond.size() +"   aldiamond   "+aldiamond  );
        System.out.println(" printing has been finished for parent id -- >>  "+parent_id);
    }

    public void addChildInParent(MyImgCard newobj){
        // The same card object is never added twice.
        if (!alchild.contains(newobj)) alchild.add(newobj);
    }

    /**
     * Each card moves to (dx, dy) over 0.521 s. Every card but the last turns upright afterwards,
     * while the last card does both at once and then waits 0.25 s. That puts the callback at 0.771
     * s, after the others finish at 0.731 s, so it runs once when all cards have arrived. An empty
     * hand starts no actions and no callback.
     */
    public void addsingleplaceactiononchild(Group group,boolean isuser){

        for(int a=0;a<alchild.size();a++){
            if(a<alchild.size()-1)
                alchild.get(a).addAction(Actions.sequence(
                        Actions.parallel(Actions.moveTo(dx,dy,0.521f, Interpolation.circle)),
                        Actions.rotateTo(0,0.21f,Interpolation.circle)
                ));
            else
            alchild.get(a).addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(dx,dy,0.521f,Interpolation.circle),
                    Actions.rotateTo(0,0.21f,Interpolation.circle)),
                    Actions.delay(0.25f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // For the user, the gathered hand is sorted by CardSorting and added
                            // back to the group.
                            if(isuser){
                                System.out.println(" same parent cards at single place now fliping sorting required ");
                                CardSorting.sortingChildSameAndSequence(alchild);
                                CardSorting.addAgainAfterSorting(group,alchild,3);
                            }
                            else
                            for (int a = 0; a < alchild.size(); a++) {
                                // Setting the origin to (0, 0) makes each card rotate about its
                                // bottom-left corner. Each card is lifted by its own height and
                                // turned a*2-90 degrees, so card 0 ends at -90 and card 5 at -80,
                                // giving a fanned stack.
                                alchild.get(a).setOrigin(0, 0);
                                if(a<alchild.size()-1) {
                                    alchild.get(a).addAction(Actions.sequence(
                                            Actions.parallel(Actions.moveTo(dx + 0f, dy + (alchild.get(a).getHeight()), 0.10f, Interpolation.circle)),
                                            Actions.rotateTo(a * 2 - 90, 0.10f, Interpolation.circle)));
                                }else{
                                    alchild.get(a).addAction(Actions.sequence(
                                            Actions.parallel(Actions.moveTo(dx + 0f, dy + (alchild.get(a).getHeight()), 0.10f, Interpolation.circle),
                                            Actions.rotateTo(a * 2 - 90, 0.10f, Interpolation.circle)),
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    System.out.println(" total action finished on system");
                                                }
                                            })));
                                }
                            }
                        }
                    })));
        }
    }

    /**
     * Returns the first card in the hand after removing it from alchild, or null when the hand is
     * empty; the loop never passes its first pass.
     */
    public MyImgCard pickbestcard(int p_id){
        for(int i=0;i<alchild.size();i++){
            System.out.println("printing parent cards "+alchild.get(i));
            MyImgCard temp=alchild.get(i);
            alchild.remove(temp);
            return temp;
        }
        return null;
    }
    public String toString(){
        return "[   "+parent_id+ " name " +alchild+" ]";

    }
}
