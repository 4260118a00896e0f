/*
 * Holds the shared sound switch, which AudioTools checks and Data saves.
 */
package com.ly.a13.tools;

public class DeviceConfig {
	// 声音开关
	public static boolean AUDIO = true;
}
