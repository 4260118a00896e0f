/*
 * Full-screen page with a back button centred at (755, 430). loadRes picks Help/Help0.png or
 * Help/Help1.png from Data.helpState at load time. A tap on back marks this screen for release, so
 * that setCurrentScreen frees both images, and then opens a new MainMenu.
 */
package com.ly.a13.screen;

import com.icg.framework.GlTools;
import com.icg.framework.GraphicsGL;
import com.icg.framework.Image;
import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.game.Data;
import com.ly.a13.pyy.Button;
import com.ly.a13.pyy.Util;

// 帮助(0)和关于(1)
public class Help extends StandardScreen {
	private Image page;
	private Button button_back;

	String pagePath() {
		return "Help/Help" + Data.helpState + ".png";
	}

	@Override
	public void loadRes() {
		page = GlTools.createImage(pagePath());
		button_back = new Button(GlTools.createImage("Help/Back.png"), 755, 430, 0x10010);
	}

	@Override
	public void logic() {
		button_back.tick();
		if (button_back.isAction) {
			// Must be set before setCurrentScreen, which reads this flag to decide whether to call
			// releaseRes.
			m_bIsClearAll = true;
			Util.resetKey();
			MainActivity.getScrMgr().setCurrentScreen(new MainMenu());
		}
	}

	@Override
	public void paint(GraphicsGL g) {
		g.drawImage(page, 0, 0, 0x01001);
		button_back.draw(g);
	}

	@Override
	public void releaseRes() {
		page.destroy();
		button_back.destroy();
	}
}
