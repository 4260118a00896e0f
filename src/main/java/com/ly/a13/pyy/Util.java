/*
 * Shared input and number helpers. upX/upY hold the last released touch in game coordinates, or -1
 * when there is none. getRandom(-4, 4) calls nextInt(9) and so returns -4 to 4.
 */
package com.ly.a13.pyy;

import java.util.Random;

public class Util {
	// 抬起的触点, 只算下一帧的逻辑
	public static int upX = -1;
	public static int upY = -1;
	private static final Random random = new Random();

	public static void resetKey() {
		upX = -1;
		upY = -1;
	}

	// min到max, 含两端
	public static int getRandom(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public static int getDistance(int dx, int dy) {
		return (int) Math.sqrt(dx * dx + dy * dy);
	}
}
