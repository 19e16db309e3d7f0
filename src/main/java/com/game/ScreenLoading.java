/*
 * Queues every texture the game needs on the shared AssetManager when the screen is shown. It then
 * clears to black each frame while the manager loads a step at a time. Once loading ends, it hands
 * the same stage and manager to the menu screen. Every asset path starts with GameHundred.strPkg.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ScreenLoading extends ScreenAdapter {
    public Stage stage;
    public AssetManager manager;

    public ScreenLoading(Stage stage, AssetManager manager) {
        this.stage = stage;
        this.manager = manager;
    }

    @Override
    public void show() {
        manager.load(GameHundred.strPkg + "bg1.jpg", Texture.class);
        manager.load(GameHundred.strPkg + "bg2.jpg", Texture.class);
        String[] images = {"back0", "back1", "p0", "p1", "p2", "p3", "spades", "title", "play", "son", "soff", "rate",
                "setting", "transparent", "trans", "dialog", "close", "exit", "cup", "tick", "line", "winner", "home", "retry", "back"};
        for (String image : images) {
            manager.load(GameHundred.strPkg + image + ".png", Texture.class);
        }
        // Card faces are files 1.png through 52.png, one per card of a standard deck.
        for (int card = 1; card <= 52; card++) {
            manager.load(GameHundred.strPkg + card + ".png", Texture.class);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update() loads part of the queue and returns true only once all of it is done, so the
        // menu opens on that frame.
        if (manager.update()) {
            GameHundred.gameObj.setScreen(new ScreenMenu(stage, manager));
        }
    }
}
