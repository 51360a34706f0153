/*
 * Backend used when the Juhe class is absent: init starts SdkManager for the channel, then
 * Purchase with the fixed platform code 99, and order sends purchases straight through Purchase
 * with no payment-type dispatch.
 */
package com.nortavio;

import android.app.Activity;

import com.melmera.common.framework.api.SdkManager;
import com.isdkiap.Purchase;
import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;

import java.util.HashMap;

class FusionZY {
	private static FusionZY mFusionZY = new FusionZY();
	/**
	 * Set right after the init requests are issued, not when Purchase answers.
	 */
	private boolean isInit;

	private FusionZY() {
	}

	public static FusionZY getInstance() {
		return mFusionZY;
	}

	public void init(final Activity ctx, final String cp_id,
			final String channel_id, final String app_id,
			final boolean isNeedSafe, final OnFusionInitListener listener) {
		SdkManager.getInstance().init(ctx, channel_id);
		Purchase.getInstance().init(ctx, cp_id, channel_id, app_id,
				99, new InitHttpInterface() {

					@Override
					public void onInitCallBack(int result) {
						HashMap<String, String> mHashMap = new HashMap<String, String>();
						mHashMap.put("result", result + "");
						// Always reports 1; the real Purchase result, success or not, is only in
						// the map under result.
						listener.setOnListener(1, mHashMap);
					}
				});
		isInit = true;
	}

	public void order(final Activity context, String paycode, String appid,
			String sid, boolean isNeedLoad, final OnPurchaseListener purchaseListener) {
		if (isInit == false) {
			purchaseListener.setOnListener(109, null);
			return;
		}
		Purchase.getInstance().order(context, paycode, appid, sid, isNeedLoad,
				new PurchaseListener() {

					@Override
					public void onPurchaseListener(int result, HashMap data) {
						// Same mapping as FusionSDK without the type dispatch: 101 passes data
						// through as 1, 297 gives 3, and other codes give 2 with the code, e.g.
						// {result=205}.
						switch (result) {
						case 101:
							purchaseListener.setOnListener(1,
									data);
							break;
						case 297:
							purchaseListener.setOnListener(3, null);
							break;
						default: {
							HashMap<String, String> mHashMap = new HashMap<String, String>();
							mHashMap.put("result", result + "");
							purchaseListener.setOnListener(2, mHashMap);
							break;
						}
						}
					}
				});
	}
}
