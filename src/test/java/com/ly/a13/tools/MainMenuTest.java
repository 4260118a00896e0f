/*
 * Robolectric tests that drive the real MainActivity. Every 40 ms of main-looper time is one
 * ScreenManager.run frame, and taps are DOWN and UP events scaled from the 800x480 game to the
 * view. Results are read from the current screen, the statics, the cached players and the pixel
 * colours of the drawn view. Native graphics mode makes Canvas drawing produce real pixels.
 */
package com.ly.a13.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.media.MediaPlayer;

import com.icg.framework.GlTools;
import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.game.Data;
import com.ly.a13.pyy.Button;
import com.ly.a13.pyy.Util;
import com.ly.a13.screen.ChooseLevel;
import com.ly.a13.screen.Help;
import com.ly.a13.screen.MainMenu;
import com.ly.a13.screen.ScreenManager;
import com.ly.a13.screen.StandardScreen;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// In the package of AudioTools, to read its players.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
	private ActivityController<MainActivity> controller;
	private ScreenManager scr;

	@Before
	public void setUp() {
		// the host's part: the player can play every asset
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// players is static and outlives each test, so it is emptied to let music() see only this
		// test's players.
		AudioTools.players.clear();
		start();
	}

	private void start() {
		// setup() creates, starts and resumes a new activity. Its onCreate replaces the
		// MainActivity statics, so scr follows the new activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		scr = MainActivity.getScrMgr();
	}

	private void frames(int n) {
		// Matches the 40 ms repost in run, so run executes n times; intro therefore lasts 1.2 s.
		ShadowLooper.idleMainLooper(40L * n, TimeUnit.MILLISECONDS);
	}

	// the start button has grown in and the other buttons have faded in
	private void intro() {
		frames(30);
	}

	// a tap at a point of the 800x480 game, then one frame
	private void tap(int x, int y) {
		// Uses float division: in a 1600-wide view, x 400 becomes 800, which onTouchEvent maps
		// back to 400.
		float sx = x * scr.getWidth() / 800f;
		float sy = y * scr.getHeight() / 480f;
		scr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sx, sy, 0));
		// ScreenManager records only the UP. frames(1) then lets one run use the tap before
		// resetKey clears it.
		scr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sx, sy, 0));
		frames(1);
	}

	private Bitmap shown() {
		Bitmap shown = Bitmap.createBitmap(scr.getWidth(), scr.getHeight(), Bitmap.Config.ARGB_8888);
		// draw calls onDraw, so this gives the last painted frame stretched to the view size.
		scr.draw(new Canvas(shown));
		return shown;
	}

	// the colour that the view shows at a point of the game
	private int pixel(int x, int y) {
		// The mask drops alpha, so the result compares with 0xRRGGBB constants.
		return shown().getPixel(x * scr.getWidth() / 800, y * scr.getHeight() / 480) & 0xffffff;
	}

	private MediaPlayer music() {
		// Returns null when this path has no cached player, as after destroyMusic or before any
		// playMusic.
		return AudioTools.players.get("Music/MainMenu.mp3");
	}

	private StandardScreen screen() {
		return scr.getCurrentScreen();
	}

	@Test
	public void startShowsTheMenuAndIgnoresEarlyTaps() {
		StandardScreen menu = screen();
		// A tap before the intro ends must leave the same menu instance current.
		tap(400, 330);
		intro();
		assertSame(menu, screen());
		assertEquals(0xe08020, pixel(320, 100));
		assertEquals(0xc03030, pixel(480, 100));
		assertEquals(0x208040, pixel(330, 330));
		assertTrue(music().isPlaying());
		// the shop button flashes, and a star flies in
		Set<Integer> shop = new HashSet<>();
		boolean star = false;
		// Over 60 frames it gathers the shop button's colours and scans every pixel for the star's
		// colour.
		for (int i = 0; i < 60; i++) {
			frames(1);
			shop.add(pixel(20, 410));
			Bitmap shown = shown();
			int[] px = new int[shown.getWidth() * shown.getHeight()];
			shown.getPixels(px, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
			for (int p : px) {
				star |= (p & 0xffffff) == 0xffe040;
			}
		}
		assertTrue(star);
		assertTrue(shop.contains(0xf0c000) && shop.contains(0xc06000));
	}

	@Test
	public void startGameOpensChooseLevelAndReleasesTheMenu() {
		intro();
		tap(400, 330);
		assertTrue(screen() instanceof ChooseLevel);
		// Leaving the menu is expected to drop its music from players.
		assertNull(music());
		assertEquals(0x403020, pixel(100, 100));
	}

	@Test
	public void moreGamesAsksGameInterface() {
		intro();
		tap(755, 50);
		// GameInterface here only logs, so the log shows that viewMoreGames received the activity
		// as its context.
		assertEquals("viewMoreGames " + controller.get(), ShadowLog.getLogsForTag("GameInterface").get(0).msg);
	}

	@Test
	public void musicTogglesAndIsRemembered() {
		intro();
		tap(45, 50);
		assertFalse(DeviceConfig.AUDIO);
		assertFalse(music().isPlaying());
		assertEquals(0x606060, pixel(20, 30));
		// the next start is a new process, with the default
		DeviceConfig.AUDIO = true;
		start();
		assertFalse(DeviceConfig.AUDIO);
		intro();
		tap(45, 50);
		assertTrue(DeviceConfig.AUDIO);
		assertTrue(music().isPlaying());
		assertEquals(0x30a030, pixel(20, 30));
		start();
		assertTrue(DeviceConfig.AUDIO);
	}

	@Test
	public void shopTakesTheInputUntilClosed() {
		intro();
		tap(45, 430);
		assertEquals(0x604010, pixel(250, 150));
		// With the shop open, run gives logic only to the shop, so a tap on Help's spot does
		// nothing.
		tap(755, 360);
		assertTrue(screen() instanceof MainMenu);
		tap(560, 150);
		assertEquals(0x203060, pixel(250, 150));
		tap(755, 360);
		assertTrue(screen() instanceof Help);
	}

	@Test
	public void helpShowsTheHelpPageAndGoesBack() {
		StandardScreen menu = screen();
		intro();
		tap(755, 360);
		assertEquals(0, Data.helpState);
		assertEquals(0x304030, pixel(100, 100));
		tap(755, 430);
		assertTrue(screen() instanceof MainMenu);
		// Help.logic builds a new MainMenu rather than returning to the old one.
		assertNotSame(menu, screen());
	}

	@Test
	public void aboutShowsTheAboutPage() {
		intro();
		tap(755, 430);
		assertTrue(screen() instanceof Help);
		assertEquals(1, Data.helpState);
		assertEquals(0x303050, pixel(100, 100));
	}

	@Test
	public void casinoTakesAllInputUntilClosed() {
		intro();
		tap(45, 360);
		assertTrue(Data.isCasino);
		assertEquals(0x601030, pixel(250, 150));
		// The casino sits over a darkened menu, so this point is expected not to show 0x203060.
		assertNotEquals(0x203060, pixel(100, 250));
		tap(755, 360);
		assertTrue(screen() instanceof MainMenu);
		tap(560, 150);
		assertFalse(Data.isCasino);
		tap(755, 360);
		assertTrue(screen() instanceof Help);
	}

	@Test
	public void pauseAndResumeTheMusic() {
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());
	}

	@Test
	public void buttonHitsInsideItsImageByAnchor() {
		// Help.png is 80x60
		Button centred = new Button(GlTools.createImage("MainMenu/Help.png"), 100, 100, 0x10010);
		Button topRight = new Button(GlTools.createImage("MainMenu/Help.png"), 100, 100, 0x01100);
		// x, y, hits centred, hits top right
		int[][] hits = { { 60, 70, 1, 0 }, { 139, 129, 1, 0 }, { 59, 100, 0, 1 }, { 140, 100, 0, 0 }, { 20, 159, 0, 1 },
				{ 19, 120, 0, 0 }, { 99, 160, 0, 0 }, { 100, 100, 1, 0 }, { 99, 100, 1, 1 } };
		for (int[] hit : hits) {
			Util.upX = hit[0];
			Util.upY = hit[1];
			centred.tick();
			topRight.tick();
			assertEquals(hit[2] == 1, centred.isAction);
			assertEquals(hit[3] == 1, topRight.isAction);
		}
	}

	@Test
	public void randomKeepsBothEnds() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 1000; i++) {
			// nextInt(9) shifted by -4; with 1000 draws, missing one of the nine values is very
			// unlikely.
			seen.add(Util.getRandom(-4, 4));
		}
		assertEquals(Set.of(-4, -3, -2, -1, 0, 1, 2, 3, 4), seen);
	}
}
