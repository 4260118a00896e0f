/*
 * Base of every screen. ScreenManager calls initAll then loadRes on entry, logic and paint each
 * frame, and releaseRes on leaving only if m_bIsClearAll is set.
 */
package com.ly.a13.screen;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.icg.framework.GraphicsGL;

public abstract class StandardScreen {
	// 切换界面时是否释放资源
	public boolean m_bIsClearAll;

	public void initAll() {
		m_bIsClearAll = false;
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void onKey(KeyEvent event) {
	}

	public abstract void logic();

	public abstract void paint(GraphicsGL g);

	public void loadRes() {
	}

	public void releaseRes() {
	}

	public void hideNotify() {
	}

	public void showNotify() {
	}
}
