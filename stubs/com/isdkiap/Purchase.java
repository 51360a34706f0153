// Stand-in for the billing SDK's Purchase, which is not served here: it readies nothing and bills nothing.
package com.isdkiap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;

public class Purchase {
	/** 100: ready; 102: not paid (101 would be paid, 297 "query the state") */
	private static final int INIT_OK = 100, NOT_PAID = 102;
	private static Purchase mPurchase = new Purchase();

	public static Purchase getInstance() {
		return mPurchase;
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, int platform, InitHttpInterface callback) {
		callback.onInitCallBack(INIT_OK);
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, int platform, String location,
			InitHttpInterface callback) {
		init(ctx, cp_id, channel_id, app_id, platform, callback);
	}

	public void order(Activity ctx, String paycode, String appid, String sid,
			boolean isNeedLoad, PurchaseListener listener) {
		listener.onPurchaseListener(NOT_PAID, null);
	}

	public void orderlogs(Context context, String cpid, String operation_type,
			String channel_id, String app_id, String telecom, String sid,
			String paycode) {
		Log.i("Purchase", "orderlogs cpid=" + cpid + " operation_type="
				+ operation_type + " channel_id=" + channel_id + " app_id="
				+ app_id + " telecom=" + telecom + " sid=" + sid + " paycode="
				+ paycode);
	}
}
