/*
 * Static helpers that build scene2d actors, set them up and attach them to a Group or Stage in one
 * call. Each image helper gets an already loaded texture from an AssetManager through
 * getAssetTexture, which also turns on linear filtering. It then sets position, size, a centred
 * origin, scale, visibility and touchability, adds the actor to its parent and returns it. The
 * texture must already be loaded in the manager before any image helper runs. getFont is the
 * exception: it reads a bitmap font file straight from internal files, not through the manager.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GetObjects {
    /**
     * Basic image helper with separate x and y scale. The actor is already added to gp when it is
     * returned, so callers need no further attach step.
     */
    public static Image getImage(Group gp, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isVisible,
                                 Touchable touch, AssetManager manager) {
        Image myobj = new Image(getAssetTexture(strName, manager));
        myobj.setPosition(x,y);
        myobj.setSize(sizex, sizey);
        // The origin is set after setSize so it is the centre of the final size, and scaling or a
        // later rotation pivots there instead of at the bottom-left corner. For example, a size of
        // 80x120 gives an origin of (40, 60).
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scalex,scaley);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        gp.addActor(myobj);
        return myobj;
    }

    /**
     * Wraps the texture in a Sprite so the picture can be mirrored. The flip lives on the sprite,
     * so the actor's scale stays positive.
     */
    public static Image getImage(Group gp, String strName, float x, float y, float sizex, float sizey, float scalex, float scaley, boolean isVisible,
                                 Touchable touch, AssetManager manager, boolean isflipx, boolean isflipy) {
        Sprite spritemyobj = new Sprite(getAssetTexture(strName, manager));
        // Flipping here changes only this Sprite's texture coordinates, not the shared Texture, so
        // other actors using the same file are unaffected.
        spritemyobj.setFlip(isflipx, isflipy);
        Image myobj = new Image(spritemyobj);
        myobj.setPosition(x,y);
        myobj.setSize(sizex, sizey);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scalex,scaley);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        gp.addActor(myobj);
        return myobj;
    }

    /**
     * Variant with one uniform scale that also names the actor, so it can later be found by name
     * in its group.
     */
    public static Image getImage(Group gp, String strName, float x, float y, float sizex, float sizey, float scale,boolean isVisible,
                                 Touchable touch,String name, AssetManager manager) {
        Image myobj = new Image(getAssetTexture(strName, manager));
        myobj.setPosition(x,y);
        myobj.setSize(sizex, sizey);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scale,scale);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        myobj.setName(name);
        gp.addActor(myobj);
        return myobj;
    }
    /**
     * Same as the named variant above, but with separate x and y scale.
     */
    public static Image getImage(Group gp, String strName, float x, float y, float sizex, float sizey, float scalex,float scaley,
                                 boolean isVisible,Touchable touch,String name, AssetManager manager) {
        Image myobj = new Image(getAssetTexture(strName, manager));
        myobj.setPosition(x,y);
        myobj.setSize(sizex, sizey);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scalex,scaley);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        myobj.setName(name);
        gp.addActor(myobj);
        return myobj;
    }

    public static Image getImage(Group gp, String strName, Color color, float x, float y, float sizex, float sizey, float scalex,float scaley,
                                 boolean isVisible,Touchable touch,String name, AssetManager manager) {
        Image myobj = new Image(getAssetTexture(strName, manager));
        myobj.setPosition(x,y);
        // The actor colour tints the texture, because the Image draws the texture multiplied by
        // this colour.
        myobj.setColor(color);
        myobj.setSize(sizex, sizey);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scalex,scaley);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        myobj.setName(name);
        gp.addActor(myobj);
        return myobj;
    }

    /**
     * Adds the image to the Stage's root instead of a given Group.
     */
    public static Image getImage(Stage stage, String strName, float x, float y, float sizex, float sizey, float scalex,float scaley,
                                 boolean isVisible,Touchable touch, AssetManager manager) {
        Image myobj = new Image(getAssetTexture(strName, manager));
        myobj.setPosition(x,y);
        myobj.setSize(sizex, sizey);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setScale(scalex,scaley);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touch);
        stage.addActor(myobj);
        return myobj;
    }
    /**
     * Builds a new LabelStyle on each call. One size value is used for both width and height, so
     * the label box is square and the wrap and alignment settings work inside that box.
     */
    public static Label getLabel(Group gp,String strText, BitmapFont font, Color color,
                                 float x, float y, float size, boolean isVisible,
                                 Touchable touchable, boolean isWrap, int align){
        Label myobj = new Label(strText, new Label.LabelStyle(font,color));
        myobj.setPosition(x,y);
        myobj.setSize(size,size);
        myobj.setOrigin(myobj.getWidth() / 2, myobj.getHeight() / 2);
        myobj.setVisible(isVisible);
        myobj.setTouchable(touchable);
        myobj.setWrap(isWrap);
        myobj.setAlignment(align);
        gp.addActor(myobj);
        return myobj;
    }

    /**
     * Puts the label inside a Container and returns the container, not the label; callers reach
     * the label through the container's actor.
     */
    public static Container<Label> getLabelWithContainer(Group gp,String strText, BitmapFont font, Color color,
                                 float x, float y, float size, boolean isVisible,
                                 Touchable touchable, boolean isWrap, int align){
        Label myobj = new Label(strText, new Label.LabelStyle(font,color));
        Container<Label> container=new Container<Label>(myobj);
        // Without transform enabled, the container's scale and rotation would not be applied to
        // its child when drawing. With it, scale and rotation actions on the container visibly
        // affect the label.
        container.setTransform(true);
        container.setPosition(x,y);
        container.setSize(size,size);
        container.setOrigin(container.getWidth() / 2, container.getHeight() / 2);
        container.setVisible(isVisible);
        container.setTouchable(touchable);
        myobj.setWrap(isWrap);
        myobj.setAlignment(align);
        gp.addActor(container);
        return container;
    }
    /**
     * Reads from the manager held by the global GameHundred.gameObj. AssetManager.get throws if
     * the file has not finished loading.
     */
    public static Texture getAssetTexture(String strName) {
        Texture myobj = GameHundred.gameObj.manager.get(strName, Texture.class);
        // The filter is set on the shared Texture, so it applies to every actor drawing this file.
        // Linear filtering keeps scaled cards smooth rather than blocky.
        myobj.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return myobj;
    }

    public static Texture getAssetTexture(String strName, AssetManager manager) {
        Texture myobj = manager.get(strName, Texture.class);
        myobj.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return myobj;
    }

    /**
     * Each call creates a new BitmapFont that the caller owns and must dispose. The scale is set
     * on the font data, so it affects every Label using this font instance.
     */
    public static BitmapFont getFont(String strName,float sizescale) {
        BitmapFont fontl = new BitmapFont(Gdx.files.internal(strName));
        fontl.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontl.getData().setScale(sizescale,sizescale);
        return fontl;
    }



}
