package com.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * GameHundred on libGDX's headless backend, driven frame by frame from the test's thread.
 * A GL stand-in answers for the device, the screen is 800x480, and settings go to target/prefs.
 */
class HeadlessGame {
    final GameHundred game;
    final List<String> openedUris = new ArrayList<>();
    boolean exited;

    HeadlessGame(AdDetails ads) {
        // mainLoop is empty, so no backend thread renders; only the test calls render().
        new HeadlessApplication(new ApplicationAdapter() {
        }) {
            @Override
            protected void mainLoop() {
            }

            @Override
            public Preferences getPreferences(String name) {
                // Preferences go under target/prefs, the same place forgetSettings deletes.
                return new HeadlessPreferences(Gdx.files.local("target/prefs/" + name));
            }

            @Override
            public void exit() {
                // exit() only records the request, so the test keeps running.
                exited = true;
            }
        };
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                // The size matches the game's own, so stage and screen coordinates agree.
                return GameHundred.width;
            }

            @Override
            public int getHeight() {
                return GameHundred.height;
            }

            @Override
            public float getDeltaTime() {
                // A fixed step of 1/30 s makes 30 frames equal one second of game time.
                return 1 / 30f;
            }
        };
        // Shader and program creation return a non-zero id, and compile and link report success,
        // so shaders build; every other call returns 0, false or null.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 0;
                    if (type == boolean.class) return false;
                    return null;
                });
        // Opened links are recorded and not followed; boolean queries answer true.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[]{Net.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("openURI")) openedUris.add((String) args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        game = new GameHundred(ads);
        game.create();
    }

    /** Forgets the settings a previous game saved. */
    static void forgetSettings() {
        // A missing file is simply left missing.
        new File("target/prefs/callbreak").delete();
    }

    /** Starts the game and waits for the menu. */
    static HeadlessGame atMenu(AdDetails ads) {
        HeadlessGame headless = new HeadlessGame(ads);
        headless.frames(1);
        // All queued assets load in one call instead of across frames.
        headless.game.manager.finishLoading();
        headless.until(() -> headless.game.getScreen() instanceof ScreenMenu, 1);
        return headless;
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) game.render();
    }

    /** Renders frames until the condition holds, for at most the given seconds of game time. */
    void until(BooleanSupplier condition, float seconds) {
        // At most seconds × 30 frames; the condition is checked again after the loop, so a late
        // success still passes.
        for (int i = 0; i < seconds * 30 && !condition.getAsBoolean(); i++) game.render();
        if (!condition.getAsBoolean()) throw new AssertionError("not reached within " + seconds + "s");
    }

    /** Touches the middle of the actor as a finger would, through the stage. */
    void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Stage and screen y axes run in opposite directions; this converts the point into the
        // coordinates touchDown expects.
        game.stage.stageToScreenCoordinates(point);
        game.stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        game.stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        // The 20 frames let the tap's reactions and short animations finish.
        frames(20);
    }

    /** Waits until the dialog has come to rest and listens, then touches its actor of that name. */
    void tapIn(Group dialog, String name) {
        // A dialog ignores touches until it has listeners and its entry animation has ended.
        until(() -> dialog.getListeners().size > 0 && !dialog.hasActions(), 5);
        tap(dialog.findActor(name));
    }

    static Texture textureOf(Actor image) {
        Drawable drawable = ((Image) image).getDrawable();
        // Images are drawn from either a sprite or a texture region; any other drawable fails the
        // cast.
        return drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture()
                : ((TextureRegionDrawable) drawable).getRegion().getTexture();
    }

    void back() {
        ((InputProcessor) game.getScreen()).keyDown(Input.Keys.BACK);
        frames(30);
    }

    ScreenPlay play() {
        return (ScreenPlay) game.getScreen();
    }

    /** From the menu: starts a game and bids for the user when asked. */
    ScreenPlay startRound(int userBid) {
        tap(game.stage.getRoot().findActor("play"));
        until(() -> game.getScreen() instanceof ScreenPlay, 5);
        return bid(userBid);
    }

    /** Waits for the deal and the bots ahead of the user, then makes the user's bid. */
    ScreenPlay bid(int userBid) {
        until(() -> game.stage.getRoot().findActor("13") != null, 60);
        tapIn(game.stage.getRoot().findActor("13").getParent(), "" + userBid);
        until(this::usersTurn, 30);
        return play();
    }

    boolean usersTurn() {
        ScreenPlay play = play();
        MyParent user = ScreenPlay.parentAll[3];
        // The user may play only when nothing is in the way: no dialog is open, the eligible cards
        // are the user's own, and none of them is still moving.
        return GameHundred.TURN == 3 && play.groupObject.isTouchable() && play.groupPass == null && play.groupClose == null
                && !ScreenPlay.aleligibleCards.isEmpty() && user.alchild.contains(ScreenPlay.aleligibleCards.get(0))
                && user.alchild.stream().noneMatch(Actor::hasActions);
    }

    /** Plays the user's first allowed card at each turn until the score table comes. */
    void playRound() {
        // The loop is capped at 200 seconds of game time; the check after it fails if no score
        // table has appeared.
        for (int i = 0; i < 200 * 30 && play().groupPass == null; i++) {
            if (usersTurn()) tap(ScreenPlay.aleligibleCards.get(0));
            else game.render();
        }
        until(() -> play().groupPass != null, 1);
    }
}
