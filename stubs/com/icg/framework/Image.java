// Stand-in for the engine's texture, not served: a Bitmap.
package com.icg.framework;

import android.graphics.Bitmap;

public class Image {
	final Bitmap bitmap;

	Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void destroy() {
		bitmap.recycle();
	}
}
