// Stand-in for the engine's OpenGL renderer, not served: draws on an android.graphics.Canvas.
package com.icg.framework;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GraphicsGL {
	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public GraphicsGL(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	// anchor: 0x1 left, 0x10 centre, 0x100 right; 0x1000 top, 0x10000 middle
	public void drawImage(Image img, int x, int y, int anchor) {
		if ((anchor & 0x10) != 0) {
			x -= img.getWidth() / 2;
		} else if ((anchor & 0x100) != 0) {
			x -= img.getWidth();
		}
		if ((anchor & 0x10000) != 0) {
			y -= img.getHeight() / 2;
		}
		canvas.drawBitmap(img.bitmap, x, y, paint);
	}

	// centred on x, y, turned by angle degrees and scaled
	public void drawRegion(Image img, int x, int y, boolean flip, int angle, float scale) {
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale(flip ? -scale : scale, scale);
		canvas.drawBitmap(img.bitmap, -img.getWidth() / 2f, -img.getHeight() / 2f, paint);
		canvas.restore();
	}
}
