/*
 * Starts the game. onCreate keeps this activity and a single ScreenManager in statics, which the
 * getters return and which stay null until onCreate runs. It then makes the manager the content
 * view and opens a MainMenu. Pause, resume and key presses go to whichever screen is current at
 * that moment.
 */
package com.ly.a13.cmcc;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.icg.framework.GlTools;
import com.ly.a13.screen.MainMenu;
import com.ly.a13.screen.ScreenManager;

public class MainActivity extends Activity {
	private static MainActivity instance;
	private static ScreenManager scrMgr;

	public static MainActivity getInstance() {
		return instance;
	}

	public static ScreenManager getScrMgr() {
		return scrMgr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Must come before setCurrentScreen, because loadRes of the first screen loads its images
		// through GlTools.
		GlTools.assets = getAssets();
		scrMgr = new ScreenManager(this);
		setContentView(scrMgr);
		scrMgr.setCurrentScreen(new MainMenu());
	}

	@Override
	protected void onPause() {
		super.onPause();
		scrMgr.getCurrentScreen().hideNotify();
	}

	@Override
	protected void onResume() {
		super.onResume();
		scrMgr.getCurrentScreen().showNotify();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		scrMgr.getCurrentScreen().onKey(event);
		return super.onKeyDown(keyCode, event);
	}
}
