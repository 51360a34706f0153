// Stand-in for the Alipay billing SDK, which is not served here: every order answers not paid.
package com.thirdparty.isdk.manager;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class AlipaySDK {
	public static void initFromActivity(Activity ctx, String cp_id,
			String channel_id, String app_id, int platform) {
		Log.i("AlipaySDK", "initFromActivity platform=" + platform);
	}

	public static void orderFromActivity(Activity ctx, HashMap data,
			OnIapPurchaseListener listener) {
		listener.setOnListener(0, "AlipaySDK: not paid");
	}
}
