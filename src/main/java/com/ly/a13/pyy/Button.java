/*
 * Image button hit-tested against the last released touch. tick, run once per frame, sets isAction
 * when Util.upX/upY fall inside the rectangle that the anchor gives, and then plays the button
 * sound.
 */
package com.ly.a13.pyy;

import com.icg.framework.GraphicsGL;
import com.icg.framework.Image;
import com.ly.a13.tools.AudioTools;

public class Button {
	private final Image[] img = new Image[1];
	private final int x;
	private final int y;
	private final int anchor;
	public boolean isAction;

	public Button(Image img, int x, int y, int anchor) {
		this.img[0] = img;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
	}

	public void setImg(int index, Image img) {
		this.img[index] = img;
	}

	// 抬起的触点在按钮图片内
	public void tick() {
		int w = img[0].getWidth();
		int h = img[0].getHeight();
		// Anchor 0x10 centres on x, 0x100 right-aligns on x, and 0x10000 centres on y. For
		// example, an 80x60 image centred at (100, 100) spans x 60 to 139 and y 70 to 129.
		int left = x - ((anchor & 0x10) != 0 ? w / 2 : (anchor & 0x100) != 0 ? w : 0);
		int top = y - ((anchor & 0x10000) != 0 ? h / 2 : 0);
		isAction = Util.upX >= left && Util.upX < left + w && Util.upY >= top && Util.upY < top + h;
		if (isAction) {
			AudioTools.playSound("Sound/Btn.mp3");
		}
	}

	public void draw(GraphicsGL g) {
		g.drawImage(img[0], x, y, anchor);
	}

	public void destroy() {
		img[0] = null;
	}
}
