/*
 * Game entry point that builds shared static state in create(): fonts, sounds, card size, trump, a
 * score grid, an 800 by 480 camera and stage, then hands control to ScreenLoading. Other classes
 * read these statics and gameObj, so they hold values only after create() runs. User settings
 * round-trip through Preferences: they are read at start and on resume, and written on pause and
 * dispose.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

public class GameHundred extends Game {
	public static GameHundred gameObj;
	public static Random randomObj;
	public static final int width = 800, height = 480;
	public static String strPkg = "callbreak/", strCardBg, strCardBackimg;
	public static BitmapFont font, fontpass, fontpasssmall, fontPlay;
	public static boolean isSoundPause, isMusicPause;
	public static Sound soundTouch, soundHand, soundThrow, soundwin;
	public static float CARD_SIZEx, CARD_SIZEy;
	public static int TURN ,DEALERTURN;
	public static float[][] gamePlayedAr;
	public String strGameName = "callbreak";
	public static int TRUMP = 3,  TOTAL_GAME_PLAYED;
	public final AssetManager manager = new AssetManager();
	public Stage stage;
	public OrthographicCamera camera;
	public AdDetails ads;

	/**
	 * ads is the AdDetails implementation supplied by whoever constructs the game.
	 */
	public GameHundred(AdDetails ads) {
		this.ads = ads;
	}

	@Override
	public void create() {
		
		gameObj = this;
		randomObj = new Random();
		getData();
		CARD_SIZEx = 76f;
		CARD_SIZEy = 104;
		
		// Overrides the field's initial value of 3, so every run starts with trump id 0.
		TRUMP = 0;
		// Five rows of four, every cell set to -1000 before play.
		gamePlayedAr = new float[5][4];
		for (int i = 0; i < gamePlayedAr.length; i++)
			for (int j = 0; j < gamePlayedAr[i].length; j++)
				gamePlayedAr[i][j] = -1000;

		font = GetObjects.getFont("font/font2.fnt", 0.80f);
		fontPlay = GetObjects.getFont("font/font2.fnt", .56f);
		fontpass = GetObjects.getFont("font/font2.fnt", .64f);
		fontpasssmall = GetObjects.getFont("font/font2.fnt", 0.48f);

		soundTouch = Gdx.audio.newSound(Gdx.files.internal("sound/throw.ogg"));
		soundHand = Gdx.audio.newSound(Gdx.files.internal("sound/hand.ogg"));
		soundThrow = Gdx.audio.newSound(Gdx.files.internal("sound/combo.ogg"));
		soundwin = Gdx.audio.newSound(Gdx.files.internal("sound/win.mp3"));

		// Centring the camera at 400, 240 maps world coordinates 0 to 800 and 0 to 480 onto the
		// view.
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		camera.update();
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		setScreen(new ScreenLoading(stage, manager));
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void pause() {

		super.pause();
		setData();
	}

	@Override
	public void resume() {
		super.resume();
		getData();
	}

	@Override
	public void dispose() {
		
		super.dispose();
		// Settings are saved before any resource is released.
		setData();
		soundHand.dispose();
		soundTouch.dispose();
		soundThrow.dispose();
		soundwin.dispose();
		font.dispose();
		fontpass.dispose();
		fontpasssmall.dispose();
		fontPlay.dispose();
		stage.clear();
		stage.dispose();
		// clear() unloads every asset the manager holds before the manager itself is disposed.
		manager.clear();
		manager.dispose();
		
	}

	public void setData() {
		Preferences prefer = Gdx.app.getPreferences(strGameName);
		prefer.putString("bg", strCardBg);
		prefer.putString("cardback", strCardBackimg);
		prefer.putBoolean("sound", isSoundPause);
		prefer.putBoolean("music", isMusicPause);
		prefer.flush();
	}

	public void getData() {
		Preferences prefer = Gdx.app.getPreferences(strGameName);
		if (prefer != null) {
			isSoundPause = prefer.getBoolean("sound", false);
			isMusicPause = prefer.getBoolean("music", false);
			// These defaults apply when a key is absent: sound and music not paused, bg1 and back0
			// images.
			strCardBg = prefer.getString("bg", "bg1");
			strCardBackimg = prefer.getString("cardback", "back0");
		}
	}
}
