/*
 * Plays sound by asset path, with one prepared MediaPlayer per path cached in players until
 * destroyMusic or destroySound releases it. playMusic loads a player on first use, while playSound
 * only replays a player that createSound already made. While DeviceConfig.AUDIO is false nothing
 * plays, and playMusic loads nothing.
 */
package com.ly.a13.tools;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.game.Data;

import java.io.IOException;
import java.util.HashMap;

public class AudioTools {
	// 按路径存放的音乐和音效
	static final HashMap<String, MediaPlayer> players = new HashMap<>();

	// 开关声音并保存
	public static void audioOnOff(boolean on) {
		DeviceConfig.AUDIO = on;
		Data.saveData();
	}

	private static MediaPlayer load(String path) {
		MediaPlayer mp = players.get(path);
		if (mp == null) {
			// Assets share the APK file, so the player is given the descriptor together with its
			// offset and length. MediaPlayer allows the descriptor to be closed once setDataSource
			// returns.
			try (AssetFileDescriptor fd = MainActivity.getInstance().getAssets().openFd(path)) {
				mp = new MediaPlayer();
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				mp.prepare();
			} catch (IOException e) {
				// Nothing is cached on failure, so a later call tries the load again.
				throw new RuntimeException(path, e);
			}
			players.put(path, mp);
		}
		return mp;
	}

	public static void playMusic(String path, boolean loop) {
		if (DeviceConfig.AUDIO) {
			MediaPlayer mp = load(path);
			mp.setLooping(loop);
			mp.start();
		}
	}

	public static void pauseMusic(String path) {
		MediaPlayer mp = players.get(path);
		if (mp != null && mp.isPlaying()) {
			mp.pause();
		}
	}

	public static void destroyMusic(String path) {
		MediaPlayer mp = players.remove(path);
		if (mp != null) {
			mp.release();
		}
	}

	public static void createSound(String path) {
		load(path);
	}

	public static void playSound(String path) {
		MediaPlayer mp = players.get(path);
		if (DeviceConfig.AUDIO && mp != null) {
			mp.seekTo(0);
			mp.start();
		}
	}

	public static void destroySound(String path) {
		destroyMusic(path);
	}
}
