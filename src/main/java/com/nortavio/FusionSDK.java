/*
 * Drives purchases through Juhe and Purchase: init asks Juhe for a platform code, stores it,
 * starts Purchase with that code and a location from Juhe, and for the listed codes enables Alipay
 * when Purchase reports 100. The stored code and isInit are what order checks later, so order must
 * follow init's Juhe callback. order sends the request through Purchase and, on result 101, may
 * hand off by the returned type to Alipay or LIANGMSDK, mapping outcomes to 1 success, 2 failure,
 * 3 query status, 109 not initialised or -1 unsupported platform.
 */
package com.nortavio;

import android.app.Activity;
import android.util.Log;

import com.isdkiap.Purchase;
import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;
import com.manager.sdk.InitCallback;
import com.manager.sdk.Juhe;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.thirdparty.isdk.manager.LIANGMSDK;
import com.thirdparty.isdk.manager.OnIapPurchaseListener;

import java.util.HashMap;

class FusionSDK {
	private static FusionSDK mFusionSDK = new FusionSDK();
	/**
	 * Platform code delivered by Juhe's onInitFinish; it stays 0 until then.
	 */
	private int opration_type;
	/**
	 * Set inside the Juhe callback right after Purchase.init is issued, not when its result
	 * arrives, so order may proceed before Purchase has answered.
	 */
	private boolean isInit;

	private FusionSDK() {
	}

	public static FusionSDK getInstance() {
		return mFusionSDK;
	}

	public void init(final Activity ctx, final String cp_id,
			final String channel_id, final String app_id,
			final boolean isNeedSafe, final OnFusionInitListener listener) {
		Juhe.init(ctx, channel_id, app_id, isNeedSafe, new InitCallback() {

			@Override
			public void onInitFinish(final int platform) {
				// Stored before the switch so order can branch on the same code later.
				opration_type = platform;
				Log.i("debugg", "opration_type=" + opration_type);
				// Codes 1, 3, 8, 99 and 11, 12, 19 to 23 get identical handling; ending with
				// return or break makes no difference since nothing follows the switch. Any other
				// code still starts Purchase but reports failure.
				switch (platform) {
				case 1:
				case 3:
				case 8:
				case 99: {
					Purchase.getInstance().init(ctx, cp_id, channel_id, app_id,
							platform, Juhe.getBaiduLocation(),
							new InitHttpInterface() {

								@Override
								public void onInitCallBack(int result) {
									if (100 == result) {// 如果初始化成功返回100，支付宝才可使用
										AlipaySDK.initFromActivity(ctx, cp_id,
												channel_id, app_id, platform);
									}
									// Every result reaches the listener with code 1, even when it
									// is not 100; the caller reads the real result from the map,
									// e.g. result 100 on platform 3 gives {result=100, opration=3,
									// gifts=...}.
									HashMap<String, String> mHashMap = new HashMap<String, String>();
									mHashMap.put("result", result + "");
									mHashMap.put("opration",
											String.valueOf(opration_type));

									mHashMap.put("gifts",
											Juhe.getpeckofgifts());
									listener.setOnListener(1, mHashMap);
								}
							});
					// Marked initialised synchronously, before onInitCallBack has run.
					isInit = true;
					return;
				}
				case 11:
				case 12:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23: {

					Purchase.getInstance().init(ctx, cp_id, channel_id, app_id,
							platform, Juhe.getBaiduLocation(),
							new InitHttpInterface() {

								@Override
								public void onInitCallBack(int result) {

									if (100 == result) {// 如果初始化成功返回100，支付宝才可使用
										AlipaySDK.initFromActivity(ctx, cp_id,
												channel_id, app_id, platform);
									}

									HashMap<String, String> mHashMap = new HashMap<String, String>();
									mHashMap.put("result", result + "");
									mHashMap.put("opration",
											String.valueOf(opration_type));

									mHashMap.put("gifts",
											Juhe.getpeckofgifts());
									listener.setOnListener(1, mHashMap);
								}
							});
					isInit = true;
					break;
				}

				default:
					// Unlisted platforms get no Alipay setup, and the listener receives 0 with
					// result forced to "0" whatever Purchase returned.
					Purchase.getInstance().init(ctx, cp_id, channel_id, app_id,
							platform, Juhe.getBaiduLocation(),
							new InitHttpInterface() {
								@Override
								public void onInitCallBack(int result) {

									HashMap<String, String> mHashMap = new HashMap<String, String>();
									mHashMap.put("result", "0");
									mHashMap.put("opration",
											String.valueOf(platform));

									mHashMap.put("gifts",
											Juhe.getpeckofgifts());
									listener.setOnListener(0, mHashMap);
								}
							});
					isInit = true;
					return;
				}
			}
		});

	}

	public void order(Activity context, String paycode, String appid,
			String sid, boolean isNeedLoad, OnPurchaseListener purchaseListener) {
		// Before Juhe's callback has run, orders are refused with 109 and no map.
		if (isInit == false) {
			purchaseListener.setOnListener(109,
					null);
			return;
		}
		// Same platform set that init treated as supported; any other code gets -1 at the end.
		if (opration_type == 1
				|| opration_type == 3
				|| opration_type == 8
				|| opration_type == 99
				|| opration_type == 11
				|| opration_type == 12
				|| opration_type == 19
				|| opration_type == 20
				|| opration_type == 21
				|| opration_type == 22
				|| opration_type == 23) {
			Purchase.getInstance().order(context, paycode, appid, sid,
					isNeedLoad, new PurchaseListener() {

						@Override
						public void onPurchaseListener(int result, HashMap data) {

							// Purchase result 101 is treated as success, 297 becomes 3, and
							// anything else becomes 2 with the raw code, e.g. 205 gives 2 with
							// {result=205}.
							switch (result) {
							case 101:
								Log.i("yy",
										"type=" + data.get("type"));
								// The returned type picks the payment path: 1000 goes to Alipay,
								// 1020, 1021 and 1022 each go to a new LIANGMSDK instance, and any
								// other type passes data through as success.
								if ("1000".equals(data.get("type"))) {// 支付宝
									AlipaySDK.orderFromActivity(context, data,
											new OnIapPurchaseListener() {

												@Override
												public void setOnListener(
														int result,
														String resultString) {
													if (result == 1) {// 计费成功
														// The channel's resultString is stored through
														// string concatenation, so a null becomes the text
														// "null".
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		1,
																		mHashMap);
													} else {// 计费失败
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		2,
																		mHashMap);
													}
												}
											});
								} else if ("1020".equals(data
										.get("type"))) {
									new LIANGMSDK().orderFromActivity(context, data,
											new OnIapPurchaseListener() {

												@Override
												public void setOnListener(
														int result,
														String resultString) {
													if (result == 1) {// 计费成功
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		1,
																		mHashMap);
													} else {// 计费失败
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		2,
																		mHashMap);
													}
												}
											});
								}  else if ("1021".equals(data
										.get("type"))) {
									new LIANGMSDK().orderFromActivity(context, data,
											new OnIapPurchaseListener() {

												@Override
												public void setOnListener(
														int result,
														String resultString) {
													if (result == 1) {// 计费成功
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		1,
																		mHashMap);
													} else {// 计费失败
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		2,
																		mHashMap);
													}
												}
											});
								} else if ("1022".equals(data
										.get("type"))) {
									new LIANGMSDK().orderFromActivity(context, data,
											new OnIapPurchaseListener() {

												@Override
												public void setOnListener(
														int result,
														String resultString) {
													if (result == 1) {// 计费成功
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		1,
																		mHashMap);
													} else {// 计费失败
														HashMap<String, String> mHashMap = new HashMap<String, String>();
														mHashMap.put("result",
																resultString
																		+ "");
														purchaseListener
																.setOnListener(
																		2,
																		mHashMap);
													}
												}
											});
								} else {// 默认
									// Unmatched types, including a missing type, forward
									// Purchase's own data map unchanged.
									purchaseListener.setOnListener(
											1,
											data);
								}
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
		} else {
			// Reached only when isInit is true but the platform code is outside the list above.
			purchaseListener.setOnListener(-1, null);
		}

	}
}
