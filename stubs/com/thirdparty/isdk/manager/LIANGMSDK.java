// Stand-in for the LIANGM billing SDK, which is not served here: every order answers not paid.
package com.thirdparty.isdk.manager;

import android.app.Activity;

import java.util.HashMap;

public class LIANGMSDK {
	public void orderFromActivity(Activity ctx, HashMap data,
			OnIapPurchaseListener listener) {
		listener.setOnListener(0, "LIANGMSDK: not paid");
	}
}
