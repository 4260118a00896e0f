// Stand-in for the engine's tools, not served: images come from the assets.
package com.icg.framework;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class GlTools {
	public static AssetManager assets;

	public static Image createImage(String path) {
		try (InputStream in = assets.open(path)) {
			return new Image(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
	}

	public static void drawRegion(GraphicsGL g, Image img, int x, int y, boolean flip, int angle, float scale) {
		g.drawRegion(img, x, y, flip, angle, scale);
	}
}
