/*
 * A Help screen that shows ChooseLevel/ChooseLevel.png instead of the page picked by
 * Data.helpState.
 */
package com.ly.a13.screen;

// 选关: 与帮助一样, 一页和返回按钮
public class ChooseLevel extends Help {
	@Override
	String pagePath() {
		return "ChooseLevel/ChooseLevel.png";
	}
}
