/*
 * An Image actor for one playing card, which adds itself to the given group when constructed. It
 * stores its owning player, card number, index, rank value and an address. changeDrawable swaps
 * its picture for the face texture named after the card number.
 */
package com.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class MyImgCard extends Image {
    public MyParent parentObj;
    public int card,index,cardvalue,addrs;

    public MyImgCard(Texture tex, Group gp, MyParent parent, int cardno, int index, float x, float y,
                     float sizex, float sizey, Touchable touch,int addrs){
        super(tex);
        setX(x);
        setY(y);
        setSize(sizex,sizey);
        setScale(1f);
        setTouchable(touch);
        setOrigin(getWidth()/2, getHeight()/2);
        gp.addActor(this);
        this.parentObj=parent;
        this.card=cardno;
        // Maps the card number to a rank from 1 to 13, with multiples of 13 becoming 13 instead of
        // 0. For example, card 26 gives 13 and card 27 gives 1.
        this.cardvalue=card%13==0?13:card%13;
        this.index=index;
        this.addrs=addrs;
    }

    public void changeDrawable() {
        setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg+card +".png"))));
    }

    public String toString() {
        return "[ " + parentObj.parent_id + "  "+addrs+"   "+ getCardName(cardvalue) + "  " + cardvalue + " ]";

    }
    public String getCardName(int value){
        // For ranks 1 to 9 the text is the rank plus one, so rank 1 prints as "2".
        return value==13?"EKKA":(value==12?"king":(value==11?"queen":(value==10?"joker":(""+(value+1)))));
    }
}
