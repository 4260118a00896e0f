/*
 * Gives the angle of the point (x, y) in degrees, with y passed first, truncated toward zero: (1,
 * -1) gives 135.
 */
package com.ly.a13.pyy;

public class MathFP {
	// 反正切, 角度
	public static int myActTan(int y, int x) {
		return (int) Math.toDegrees(Math.atan2(y, x));
	}
}
