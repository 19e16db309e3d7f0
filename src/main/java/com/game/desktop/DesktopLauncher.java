/*
 * Starts the game on desktop in a window sized from GameHundred's width and height, passing null
 * to its constructor.
 */
package com.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.GameHundred;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(GameHundred.width, GameHundred.height);
		new Lwjgl3Application(new GameHundred(null), config);
	}
}
