/*
 * A Shop that takes its images from Casino/. Closing it only clears Data.isCasino and leaves
 * ScreenManager.shop as it is.
 */
package com.ly.a13.screen;

import com.ly.a13.game.Data;

// 赌场: 盖在变暗的主菜单上
public class Casino extends Shop {
	public Casino() {
		super("Casino/");
	}

	// 每次进入时重置
	public void initVariable() {
		Data.curState = 0;
	}

	@Override
	void close() {
		Data.isCasino = false;
	}
}
