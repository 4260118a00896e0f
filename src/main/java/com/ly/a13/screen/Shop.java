/*
 * Overlay panel with a close button at (560, 150). openShop calls only initAll, so the images load
 * there rather than in loadRes. While ScreenManager.shop is set, run gives logic to the shop
 * alone, which keeps taps from the screen below until close empties that field.
 */
package com.ly.a13.screen;

import com.icg.framework.GlTools;
import com.icg.framework.GraphicsGL;
import com.icg.framework.Image;
import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.pyy.Button;
import com.ly.a13.pyy.Util;

// 商店: 盖在当前界面上, 关闭前接管输入
public class Shop extends StandardScreen {
	private final String dir;// 图片目录
	private Image panel;
	private Button button_close;

	public Shop() {
		this("Shop/");
	}

	Shop(String dir) {
		this.dir = dir;
	}

	@Override
	public void initAll() {
		super.initAll();
		panel = GlTools.createImage(dir + "Panel.png");
		button_close = new Button(GlTools.createImage(dir + "Close.png"), 560, 150, 0x10010);
	}

	@Override
	public void logic() {
		button_close.tick();
		if (button_close.isAction) {
			Util.resetKey();
			close();
		}
	}

	void close() {
		MainActivity.getScrMgr().shop = null;
	}

	@Override
	public void paint(GraphicsGL g) {
		g.drawImage(panel, 400, 240, 0x10010);
		button_close.draw(g);
	}
}
