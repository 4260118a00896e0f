/*
 * Runs the game loop inside one View. run is first posted by the constructor and then reposts
 * itself every 40 ms on the UI thread. Each frame it gives logic to the open shop or else to the
 * current screen, draws into a fixed 800x480 bitmap and invalidates; onDraw then stretches that
 * bitmap over the view. Touches are mapped back to 800x480 into Util.upX/upY, which last for one
 * frame only.
 */
package com.ly.a13.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.icg.framework.GraphicsGL;
import com.ly.a13.pyy.Util;

public class ScreenManager extends View implements Runnable {
	private StandardScreen curScreen;
	Shop shop;// 打开时盖在当前界面上
	private int concussion;// 震屏剩余帧数
	private final Bitmap buffer = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(buffer);
	private final GraphicsGL g = new GraphicsGL(canvas);

	public ScreenManager(Context context) {
		super(context);
		post(this);
	}

	public StandardScreen getCurrentScreen() {
		return curScreen;
	}

	public void setCurrentScreen(StandardScreen s) {
		// The old screen's resources are freed only if it set m_bIsClearAll. initAll then resets
		// the flag on the new screen before loadRes.
		if (curScreen != null && curScreen.m_bIsClearAll) {
			curScreen.releaseRes();
		}
		curScreen = s;
		s.initAll();
		s.loadRes();
	}

	public void openShop() {
		shop = new Shop();
		shop.initAll();
	}

	public void openConcussionScreen() {
		concussion = 6;
	}

	// 每帧: 逻辑, 绘制, 刷新
	@Override
	public void run() {
		if (shop != null) {
			shop.logic();
		} else {
			curScreen.logic();
		}
		Util.resetKey();
		canvas.drawColor(Color.BLACK);
		canvas.save();
		// Six frames of shake: concussion counts down from 5 to 0, so the offset alternates -8, 8,
		// ... and ends at 8. The shop is painted after restore, so it does not shake.
		if (concussion > 0) {
			concussion--;
			canvas.translate(concussion % 2 == 0 ? 8 : -8, 0);
		}
		curScreen.paint(g);
		canvas.restore();
		if (shop != null) {
			shop.paint(g);
		}
		invalidate();
		postDelayed(this, 40);
	}

	@Override
	protected void onDraw(Canvas c) {
		c.scale(getWidth() / 800f, getHeight() / 480f);
		c.drawBitmap(buffer, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Maps back to game coordinates: an UP at x 900 in a 1600-wide view gives 450.
			Util.upX = (int) (event.getX() * 800 / getWidth());
			Util.upY = (int) (event.getY() * 480 / getHeight());
		}
		curScreen.onTouchEvent(event);
		return true;
	}
}
