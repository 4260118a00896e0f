// Stand-in for China Mobile's billing SDK, not served: it logs what it is asked.
package cn.cmgame.billing.api;

import android.content.Context;
import android.util.Log;

public class GameInterface {
	/**
	 * Only logs the call under the tag GameInterface, where the billing SDK opens its more-games
	 * page.
	 */
	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames " + context);
	}
}
