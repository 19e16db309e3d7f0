/*
 * Builds and drives the main menu of the card game on a shared scene2d Stage. show() fills one
 * group with a background, title, play button and three round icons, and a single listener on that
 * group picks the action from the tapped actor's name. Two overlay groups are built lazily on the
 * same stage: an exit dialog opened by the back or Escape key, and a settings panel opened from
 * the setting icon. Each of those fields stays null while its panel is closed. Tapped items play a
 * short scale animation and act only in the callback at its end. Choices are written to static
 * fields of GameHundred, and Play hands the stage and asset manager to a new ScreenPlay after a
 * fade.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * Acts as both a Screen and, through InputAdapter, a key handler. It is placed ahead of the stage
 * in an InputMultiplexer, so back and Escape are seen here before the stage sees them.
 */
public class ScreenMenu extends InputAdapter implements Screen {
    /**
     * Stage and asset manager are passed on unchanged to ScreenPlay when Play is chosen, so both
     * screens draw on the same stage.
     */
    public Stage stage;
    public AssetManager manager;
    /**
     * Holds every main-menu actor. It is attached to the stage once in the constructor, and its
     * touchability is the switch that blocks menu taps while an animation or overlay is active.
     */
    Group groupCommon;
    /**
     * Each stays null while its panel is closed; the null checks in keyDown, exitwork, settingwork
     * and dispose rely on that to avoid building a second copy.
     */
    Group groupExit, groupSetting;
    /**
     * img is the full-screen background, kept so the settings panel can swap it live; imgt is the
     * exit dialog's full-screen transparent layer, hidden before the dialog slides away.
     */
    Image imgt, img;

    /**
     * Only creates and attaches the empty main group; its children are added in show(), so nothing
     * of this menu is visible until the Game calls show().
     */
    public ScreenMenu(Stage stage, AssetManager manager) {
        this.stage = stage;
        this.manager = manager;
        groupCommon = new Group();
        this.stage.addActor(groupCommon);
    }

    @Override
    public void show() {
        // The banner call is skipped when no ads object exists, as with every other ads call in
        // this screen.
        if (GameHundred.gameObj.ads != null) {
            GameHundred.gameObj.ads.showHideBannerAdMob(true, false);
        }

        // Background fills the whole width by height and is kept in img because the Select
        // Background option replaces its drawable.
        img = GetObjects.getImage(groupCommon, GameHundred.strPkg + GameHundred.strCardBg + ".jpg", 0, 0, GameHundred.width, GameHundred.height, 1, true, Touchable.disabled, null, manager);
        GetObjects.getImage(groupCommon, GameHundred.strPkg + "spades.png", 280, 288, 240, 240, 1, true, Touchable.disabled, null, manager);
        GetObjects.getImage(groupCommon, GameHundred.strPkg + "title.png", 140, 312, 520, 168, 1, true, Touchable.disabled, null, manager);
        // Only actors given a name react to taps, because the listener ignores hits whose name is
        // null; the background, suit and title images get no name and are also untouchable.
        GetObjects.getImage(groupCommon, GameHundred.strPkg + "play.png", 300, 192, 200, 64, 1, true, Touchable.enabled, "play", manager);

        // The sound icon's name mirrors its file name, son or soff, chosen from isSoundPause. The
        // tap handler can therefore tell the state from the name alone and flip both together.
        GetObjects.getImage(groupCommon, GameHundred.strPkg + (GameHundred.isSoundPause ? "soff" : "son") + ".png", 240, 96, 80, 80, 1, true, Touchable.enabled, (GameHundred.isSoundPause ? "soff" : "son"), manager);
        GetObjects.getImage(groupCommon, GameHundred.strPkg + "rate.png", 360, 96, 80, 80, 1, true, Touchable.enabled, "rate", manager);
        GetObjects.getImage(groupCommon, GameHundred.strPkg + "setting.png", 480, 96, 80, 80, 1, true, Touchable.enabled, "setting", manager);

        // This screen receives key events before the stage; since keyDown always returns false,
        // the stage still gets every key as well.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Catching the back key keeps Android from handling back itself, so keyDown gets the press
        // and can open the exit dialog.
        Gdx.input.setCatchBackKey(true);

        // One listener on the group handles every button; touchDown must return true or scene2d
        // would not deliver the matching touchUp.
        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer counts, so a second finger cannot fire another button at
                // the same time.
                if (pointer == 0) {
                    // x and y arrive in groupCommon's local coordinates, so hit returns the
                    // deepest touchable child under the finger, or null over empty space.
                    final Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        // Touch stays off for the whole 0.2-second press animation, so a quick
                        // double tap cannot queue the same action twice; the callback turns it
                        // back on.
                        groupCommon.setTouchable(Touchable.disabled);
                        if (GameHundred.gameObj.ads != null) {
                            GameHundred.gameObj.ads.showHideBannerAdMob(true, false);
                        }
                        if (!GameHundred.isSoundPause) {
                            GameHundred.soundTouch.play();
                        }

                        // Grows the button to 120% over 0.1 s and back over 0.1 s, then runs the
                        // handler. All menu behaviour happens in this deferred callback, which is
                        // driven by stage.act() in render.
                        actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if ("play".equals(actor.getName())) {
                                    // Play resets the game counter to zero before switching
                                    // screens.
                                    GameHundred.TOTAL_GAME_PLAYED = 0;
                                    if (GameHundred.gameObj.ads != null) {
                                        GameHundred.gameObj.ads.showInterstitialAdMob();
                                    }
                                    // The fade is on the stage root, so the whole stage fades out
                                    // over 0.25 s. The screen is swapped while fully transparent,
                                    // and the new screen fades in over the next 0.25 s.
                                    stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // setScreen calls hide() on this screen, which
                                            // disposes the menu groups, before showing the new
                                            // ScreenPlay on the same stage.
                                            GameHundred.gameObj.setScreen(new ScreenPlay(stage, manager));
                                        }
                                    }), Actions.fadeIn(0.25f)));
                                } else if ("rate".equals(actor.getName())) {
                                    // Rate does nothing when there is no ads object or the rate
                                    // URL is null.
                                    if (GameHundred.gameObj.ads != null && GameHundred.gameObj.ads.getRateUrl() != null) {
                                        Gdx.net.openURI(GameHundred.gameObj.ads.getRateUrl());
                                    }
                                } else if ("son".equals(actor.getName())) {
                                    // Turning sound off sets the flag first, so later taps skip
                                    // soundTouch. It then flips the name, so the image is reloaded
                                    // from soff.png.
                                    GameHundred.isSoundPause = true;
                                    actor.setName("soff");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                } else if ("soff".equals(actor.getName())) {
                                    // Reverse of the branch above: the flag is cleared, the name
                                    // goes back to son and son.png is shown.
                                    GameHundred.isSoundPause = false;
                                    actor.setName("son");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                } else if ("setting".equals(actor.getName())) {
                                    settingwork();
                                }
                                // Reached for every branch, including Play, whose screen switch
                                // only happens after the fade-out.
                                groupCommon.setTouchable(Touchable.enabled);
                            }
                        })));
                    }
                }
            }
        });
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame before drawing.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() advances every action on the stage. All press animations, slides, fades and the
        // callbacks that carry out menu choices depend on it.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Resets the back flag so a later show starts with no dialog considered open. dispose then
        // removes every group this screen added to the shared stage, leaving only the next
        // screen's actors on it.
        clean();
        isBackPressed = false;
        dispose();
    }

    @Override
    public void dispose() {
        // Each group is emptied of children, actions and listeners and detached from the stage.
        // The dialog groups are null if they were never opened, hence the checks.
        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }

        if (groupExit != null) {
            groupExit.clear();
            groupExit.remove();
        }
        if (groupSetting != null) {
            groupSetting.clear();
            groupSetting.remove();
        }
    }

    /**
     * True from the moment the exit dialog or the settings panel starts opening until it is
     * closed; keyDown uses it to tell a first back press from a second.
     */
    boolean isBackPressed;

    /**
     * The first back or Escape press opens the exit dialog. A second press is accepted only once
     * the dialog has finished sliding in, and it slides the dialog off to the left. While the
     * settings panel is open, the flag is already true and groupExit is null, so back presses
     * change nothing.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            if (isBackPressed == false) {
                isBackPressed = true;
                System.out.println(" back has been pressed ");
                // exitwork sets the flag too; this check keeps an existing dialog group from being
                // rebuilt.
                if (groupExit == null) {
                    exitwork(GameHundred.font);
                }
            } else if (groupExit != null && groupExit.getActions().size == 0) {
                // A second back press slides the exit dialog away
                imgt.setVisible(false);
                // Slides to x = -width over 0.51 s, so the dialog leaves on the left after
                // entering from the right. The empty-actions test above ensures the slide-in has
                // ended before this starts.
                groupExit.addAction(Actions.sequence(Actions.moveTo(-GameHundred.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Only after the slide ends is the group discarded and the menu
                        // re-enabled, so the menu stays blocked until the dialog is fully off
                        // screen.
                        groupExit.clear();
                        groupExit.remove();
                        groupExit = null;
                        isBackPressed = false;
                        if (groupCommon != null) {
                            groupCommon.setTouchable(Touchable.enabled);
                        }
                    }
                })));
            }
        }
        // Returning false lets the multiplexer pass the key on to the stage as well.
        return false;
    }

    /**
     * Builds the exit dialog off-screen at x = width, shows an ad and slides it in over 0.5 s. Its
     * buttons become live only when that slide finishes, when the group turns childrenOnly and
     * gains its listener. The given font is used for every label in the dialog.
     */
    public void exitwork(BitmapFont font) {
        if (groupExit == null) {
            // A loaded reward video takes precedence; otherwise an interstitial is requested, and
            // nothing is shown without an ads object.
            if (GameHundred.gameObj.ads != null && GameHundred.gameObj.ads.isAdMobRewardVideoLoaded()) {
                GameHundred.gameObj.ads.showAdMobRewardVideo();
            } else if (GameHundred.gameObj.ads != null) {
                GameHundred.gameObj.ads.showInterstitialAdMob();
            }
            groupCommon.setTouchable(Touchable.disabled);
            groupExit = new Group();
            stage.addActor(groupExit);
            // Disabled until the slide-in completes, so no button can fire while the dialog is
            // moving.
            groupExit.setTouchable(Touchable.disabled);
            groupExit.setPosition(GameHundred.width, 0);
            isBackPressed = true;

            // imgt covers the whole screen behind the dialog; it is untouchable, so only the named
            // yes, no and rate areas can be hit.
            imgt = GetObjects.getImage(groupExit, GameHundred.strPkg + "transparent.png", 0, 0, GameHundred.width, GameHundred.height, 1, 1, true, Touchable.disabled, manager);
            GetObjects.getImage(groupExit, GameHundred.strPkg + "dialog.png", 160, 120, 480, 240, 1, 1, true, Touchable.disabled, manager);
            GetObjects.getLabel(groupExit, "Do You Want To Exit ?", font, Color.WHITE, 360, 307.2f, 80, true, Touchable.disabled, false, Align.top);
            // The three buttons are transparent hit areas stacked at y 254.4, 192 and 129.6. Their
            // visible text comes from the labels below, placed 15.2 to the right of each area's x.
            GetObjects.getImage(groupExit, GameHundred.strPkg + "trans.png", 348, 254 + 0.4f, 104, 45.6f, 1, true, Touchable.enabled, "yes", manager);
            GetObjects.getImage(groupExit, GameHundred.strPkg + "trans.png", 348, 192, 104, 45.6f, 1, 1, true, Touchable.enabled, "no", manager);
            GetObjects.getImage(groupExit, GameHundred.strPkg + "trans.png", 348, 129.6f, 104, 45.6f, 1, 1, true, Touchable.enabled, "rate", manager);
            GetObjects.getLabel(groupExit, "Yes", font, Color.WHITE, 348 + 15.2f, 249.6f, 80, true, Touchable.disabled, false, Align.top);
            GetObjects.getLabel(groupExit, "No", font, Color.WHITE, 348 + 15.2f, 192 - 4.8f, 80, true, Touchable.disabled, false, Align.top);
            GetObjects.getLabel(groupExit, "Rate", font, Color.WHITE, 348 + 15.2f, 127.2f, 80, true, Touchable.disabled, false, Align.top);
            groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // With childrenOnly, the group itself is never a hit target, but touches on
                    // its named children bubble up to this listener.
                    groupExit.setTouchable(Touchable.childrenOnly);
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Acts on touch down rather than touch up. Returning false means this
                            // listener receives no further events for the same touch.
                            if (pointer == 0) {
                                // Coordinates are local to groupExit, so hit finds the button
                                // under the finger, or imgt-free empty space yields null.
                                final Actor actor = groupExit.hit(x, y, true);
                                if (actor != null && actor.getName() != null) {
                                    if (!GameHundred.isSoundPause) {
                                        GameHundred.soundTouch.play();
                                    }
                                    // Shrinks the button to 97% and back over 0.2 s, a smaller
                                    // press effect than the main menu's 120%, then carries out the
                                    // choice.
                                    actor.addAction(Actions.sequence(Actions.scaleTo(0.97f, 0.97f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("yes".equals(actor.getName())) {
                                                // Yes fades the whole stage out over 0.25 s and then
                                                // asks the application to exit.
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Gdx.app.exit();
                                                        isBackPressed = false;
                                                    }
                                                })));
                                            } else if ("no".equals(actor.getName())) {
                                                // No hides the transparent layer at once and slides
                                                // the dialog off to the left. It then drops the
                                                // dialog, clears the back flag and re-enables the
                                                // main menu, returning to the state before the back
                                                // press.
                                                imgt.setVisible(false);
                                                groupExit.addAction(Actions.sequence(Actions.moveTo(-GameHundred.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        groupExit.clear();
                                                        groupExit.remove();
                                                        groupExit = null;
                                                        isBackPressed = false;
                                                        groupCommon.setTouchable(Touchable.enabled);
                                                    }
                                                })));
                                            } else if ("rate".equals(actor.getName())) {
                                                // Rate opens the rate link when one exists and
                                                // closes the dialog like No. The difference is that
                                                // the main menu is re-enabled immediately rather
                                                // than after the slide.
                                                if (GameHundred.gameObj.ads != null && GameHundred.gameObj.ads.getRateUrl() != null) {
                                                    Gdx.net.openURI(GameHundred.gameObj.ads.getRateUrl());
                                                }
                                                imgt.setVisible(false);
                                                groupCommon.setTouchable(Touchable.enabled);
                                                groupExit.addAction(Actions.sequence(Actions.moveTo(-GameHundred.width, 0, 0.51f, Interpolation.swing), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        groupExit.clear();
                                                        groupExit.remove();
                                                        groupExit = null;
                                                        isBackPressed = false;
                                                    }
                                                })));
                                            }
                                        }
                                    })));
                                }
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    /**
     * Opens a full-screen settings panel that grows from scale 0 to 1 around its centre over 0.25
     * s. Its tap listener is added only once it is fully grown. Card back, background and trump
     * choices are written straight into GameHundred's static fields, so they apply to later games
     * with no separate save step here.
     */
    public void settingwork() {
        if (groupSetting == null) {
            // Set so that keyDown does not open the exit dialog over the open panel.
            isBackPressed = true;
            groupSetting = new Group();
            stage.addActor(groupSetting);
            groupSetting.setScale(0);
            groupSetting.setSize(GameHundred.width, GameHundred.height);
            // With the origin at the centre, the scale-up grows outward from mid-screen instead of
            // from the bottom-left corner.
            groupSetting.setOrigin(groupSetting.getWidth() / 2, groupSetting.getHeight() / 2);
            groupCommon.setTouchable(Touchable.disabled);

            // imgback fills the screen and is touchable but has no name, so taps outside the
            // controls land on it and are dropped by the name check.
            final Image imgback = GetObjects.getImage(groupSetting, GameHundred.strPkg + "transparent.png", 0, 0, GameHundred.width, GameHundred.height, 1, 1, true, Touchable.enabled, manager);
            GetObjects.getImage(groupSetting, GameHundred.strPkg + "dialog.png", 80, 96, 640, 280f, 1, 1, true, Touchable.disabled, manager);
            GetObjects.getImage(groupSetting, GameHundred.strPkg + "close.png", 668.08f, 384 - 19.2f, 48, 49.6f, 1, true, Touchable.enabled, "close", manager);

            GetObjects.getLabel(groupSetting, "Select card", GameHundred.fontpasssmall, Color.WHITE, 100, 208 - 8.8f, 160, true, Touchable.disabled, false, Align.top);
            GetObjects.getLabel(groupSetting, "Touch to change", GameHundred.fontpasssmall, Color.WHITE, 100, 38.4f, 160, true, Touchable.disabled, false, Align.top);

            // The card-back image is named after the current strCardBackimg, for example back0,
            // and the handler below toggles that name.
            GetObjects.getImage(groupSetting, GameHundred.strPkg + GameHundred.strCardBackimg + ".png", 140, 192, 80, 112f, 1, true, Touchable.enabled, GameHundred.strCardBackimg, manager);

            GetObjects.getLabel(groupSetting, "Select Background", GameHundred.fontpasssmall, Color.WHITE, 160 + 360, 208 - 8.8f, 160, true, Touchable.disabled, false, Align.top);
            GetObjects.getLabel(groupSetting, "Touch to change", GameHundred.fontpasssmall, Color.WHITE, 160 + 360, 38.4f, 160, true, Touchable.disabled, false, Align.top);

            // The background preview carries the same name as the menu background, bg1 or bg2, and
            // loads the .jpg file.
            GetObjects.getImage(groupSetting, GameHundred.strPkg + GameHundred.strCardBg + ".jpg", 360 + 160, 201.6f, 160, 96f, 1, true, Touchable.enabled, GameHundred.strCardBg, manager);

            GetObjects.getLabel(groupSetting, "Select Trump", GameHundred.fontpasssmall, Color.WHITE, 160 + 140, 208 - 8.8f, 160, true, Touchable.disabled, false, Align.top);
            GetObjects.getLabel(groupSetting, "Touch to change", GameHundred.fontpasssmall, Color.WHITE, 160 + 140, 38.4f, 160, true, Touchable.disabled, false, Align.top);
            // The trump image name is p followed by TRUMP; with TRUMP 2 it loads p2.png and is
            // named p2.
            GetObjects.getImage(groupSetting, GameHundred.strPkg + "p" + GameHundred.TRUMP + ".png", 360 - 24, 201.6f, 80, 92f, 1, true, Touchable.enabled, "p" + GameHundred.TRUMP, manager);

            // This second Play button starts a game directly with the settings just chosen.
            GetObjects.getImage(groupSetting, GameHundred.strPkg + "play.png", 336, 79.2f, 128, 40f, 1, true, Touchable.enabled, "play", manager);

            groupSetting.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.25f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Makes sure the backdrop is shown once the panel has finished growing.
                    imgback.setVisible(true);
                    groupSetting.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            // Only the first pointer is handled, as in the main menu.
                            if (pointer == 0) {
                                final Actor actor = groupSetting.hit(x, y, true);
                                if (actor != null && actor.getName() != null) {
                                    // Panel touch is off during the press animation. Each option
                                    // branch re-enables it, while play and close leave it off
                                    // because the panel is about to go away.
                                    groupSetting.setTouchable(Touchable.disabled);
                                    // Each tappable option cycles to its next value, named after the asset it shows
                                    actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Here the tap sound plays after the animation, inside
                                            // the callback, rather than at the moment of the tap.
                                            if (!GameHundred.isSoundPause) {
                                                GameHundred.soundTouch.play();
                                            }
                                            if ("back0".equals(actor.getName())) {
                                                actor.setName("back1");
                                                GameHundred.strCardBackimg = actor.getName();
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("back1".equals(actor.getName())) {
                                                actor.setName("back0");
                                                GameHundred.strCardBackimg = actor.getName();
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("bg1".equals(actor.getName())) {
                                                // The background choice also swaps the main menu's
                                                // img right away, so the menu behind the panel shows
                                                // the new background.
                                                actor.setName("bg2");
                                                GameHundred.strCardBg = actor.getName();
                                                img.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".jpg"))));
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".jpg"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("bg2".equals(actor.getName())) {
                                                actor.setName("bg1");
                                                GameHundred.strCardBg = actor.getName();
                                                img.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".jpg"))));
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".jpg"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("p0".equals(actor.getName())) {
                                                // Trump cycles p0, p1, p2, p3 and back to p0,
                                                // keeping TRUMP equal to the digit in the name; from
                                                // p3, a tap gives p0 and TRUMP 0.
                                                actor.setName("p1");
                                                GameHundred.TRUMP = 1;
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("p1".equals(actor.getName())) {
                                                actor.setName("p2");
                                                GameHundred.TRUMP = 2;
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("p2".equals(actor.getName())) {
                                                actor.setName("p3");
                                                GameHundred.TRUMP = 3;
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("p3".equals(actor.getName())) {
                                                actor.setName("p0");
                                                GameHundred.TRUMP = 0;
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(GameHundred.strPkg + actor.getName() + ".png"))));
                                                groupSetting.setTouchable(Touchable.enabled);
                                            } else if ("play".equals(actor.getName())) {
                                                // Same path as the menu's Play: reset the counter,
                                                // fade out, swap screens and fade in. hide() then
                                                // disposes this panel along with the other groups.
                                                GameHundred.TOTAL_GAME_PLAYED = 0;
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GameHundred.gameObj.setScreen(new ScreenPlay(stage, manager));
                                                    }
                                                }), Actions.fadeIn(0.25f)));
                                            } else if ("close".equals(actor.getName())) {
                                                // Close removes the panel at once, without an
                                                // animation, and hands input back to the main menu.
                                                if (groupSetting != null) {
                                                    groupSetting.clear();
                                                    groupSetting.remove();
                                                    groupSetting = null;
                                                }
                                                isBackPressed = false;
                                                groupCommon.setTouchable(Touchable.enabled);
                                            }
                                        }
                                    })));
                                    // Runs right after the animation is queued. For close, the
                                    // flag and menu touch are therefore reset at tap time, 0.2 s
                                    // before the callback sets them again.
                                    if ("close".equals(actor.getName())) {
                                        isBackPressed = false;
                                        groupCommon.setTouchable(Touchable.enabled);
                                    }
                                }
                            }
                        }
                    });
                }
            })));
        }
    }

    public void clean() {
    }
}
