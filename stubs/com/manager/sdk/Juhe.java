// Stand-in for the payment aggregator, which is not served here: it answers the platform set in the
// system property juhe.platform (99 when unset), and has no location and no gifts.
package com.manager.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Juhe {
	private static boolean isNeedLac;

	public static void setIsNeedLac(boolean needLac) {
		isNeedLac = needLac;
	}

	public static void initFormApplication(Context context) {
		Log.i("Juhe", "initFormApplication " + context.getPackageName()
				+ " isNeedLac=" + isNeedLac);
	}

	public static void init(Activity ctx, String channel_id, String app_id,
			boolean isNeedSafe, InitCallback callback) {
		callback.onInitFinish(Integer.getInteger("juhe.platform", 99));
	}

	public static String getBaiduLocation() {
		return null;
	}

	public static String getpeckofgifts() {
		return null;
	}
}
