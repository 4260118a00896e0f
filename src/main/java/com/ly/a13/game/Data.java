/*
 * Static state shared by the screens, plus the saved sound switch. readData and saveData keep
 * DeviceConfig.AUDIO in the private preferences file "data" under the key "audio", which defaults
 * to true. Both need MainActivity.onCreate to have run.
 */
package com.ly.a13.game;

import android.content.SharedPreferences;

import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.screen.StandardScreen;
import com.ly.a13.tools.DeviceConfig;

public class Data {
	public static StandardScreen screenCasino;
	public static boolean isCasino;
	public static int curState;
	public static int helpState;// 0帮助 1关于

	private static SharedPreferences prefs() {
		return MainActivity.getInstance().getSharedPreferences("data", 0);
	}

	public static void readData() {
		DeviceConfig.AUDIO = prefs().getBoolean("audio", true);
	}

	public static void saveData() {
		prefs().edit().putBoolean("audio", DeviceConfig.AUDIO).commit();
	}
}
