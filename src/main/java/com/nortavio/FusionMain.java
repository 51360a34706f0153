/*
 * Routes SDK setup and purchase calls to one of two backends, chosen once when the singleton is
 * built: FusionSDK if the class com.manager.sdk.Juhe loads, FusionZY otherwise. Since
 * isJuheAvailable never changes, init and order always reach the same backend, so init must come
 * first or order reports 109. The overloads only fill in defaults, and orderlogs goes straight to
 * Purchase.
 */
package com.nortavio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.isdkiap.Purchase;
import com.manager.sdk.Juhe;

public class FusionMain {
	/**
	 * Eagerly created when the class loads, so the constructor's class probe and the Handler below
	 * are set up on whichever thread first touches FusionMain.
	 */
	private static FusionMain mFusionMain = new FusionMain();
	private boolean isJuheAvailable;
	Boolean isFirst = true;

	private FusionMain() {
		isJuheAvailable = isManager(); // 用于判断包是否存在
		Log.e("yy", "b:" + isJuheAvailable);
	}

	public static FusionMain getInstance() {
		return mFusionMain;
	}

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so that thread needs one.
	 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Re-posts itself 3 * 60 * 1000 = 180000 ms later, so once started it repeats every
			// three minutes.
			handler.postDelayed(runnable, 3 * 60 * 1000);
			isFirst = false;
		}
	};

	public void initApplication(Context context) {
		// Calls Juhe directly without checking isJuheAvailable.
		Juhe.setIsNeedLac(true);
		Juhe.initFormApplication(context);
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, OnFusionInitListener listener) {
		init(ctx, cp_id, channel_id, app_id, false, listener);
	}

	public void init(Activity ctx, String cp_id, String channel_id,
			String app_id, Boolean isNeedSafe, OnFusionInitListener listener) {
		if (isJuheAvailable) {
			FusionSDK.getInstance().init(ctx, cp_id, channel_id, app_id,
					isNeedSafe, listener);
		} else {
			FusionZY.getInstance().init(ctx, cp_id, channel_id, app_id,
					isNeedSafe, listener);
		}
	}

	public void order(Activity context, String paycode, String sid,
			OnPurchaseListener purchaseListener) {
		// Defaults are a null appid and isNeedLoad set to true.
		order(context, paycode, null, sid, true, purchaseListener);
	}

	public void order(Activity context, String paycode, String sid,
			boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		order(context, paycode, null, sid, isNeedLoad, purchaseListener);
	}

	public void orderlogs(Activity context,String cpid,String operation_type,String channel_id,String app_id ,String telecom,String sid,String paycode) {
		Purchase.getInstance().orderlogs(context, cpid, operation_type, channel_id, app_id,telecom , sid, paycode);
	}
	/**
	 * 内购
	 * 
	 * @param context
	 * @param paycode
	 * @param appid
	 * @param sid
	 * @param isNeedLoad
	 * @param purchaseListener
	 */
	public void order(Activity context, String paycode, String appid,
			String sid, boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		if (isJuheAvailable) {
			FusionSDK.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, purchaseListener);
		} else {
			FusionZY.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, purchaseListener);
		}
	}

	private boolean isManager() {
		try {
			// Only looks the class up by name; a successful lookup means the class is on the
			// classpath.
			Class.forName("com.manager.sdk.Juhe");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
