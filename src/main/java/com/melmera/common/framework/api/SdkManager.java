/*
 * Keeps one eagerly created instance, which init fills with the application context and a channel
 * id.
 */
package com.melmera.common.framework.api;

import android.app.Activity;
import android.content.Context;

public class SdkManager {
	private static SdkManager mSdkManager = new SdkManager();
	private Context mContext;
	private String mChannelId;

	private SdkManager() {
	}

	public static SdkManager getInstance() {
		return mSdkManager;
	}

	public void init(Activity ctx, String channel_id) {
		// Keeps the application context, not the Activity, so the singleton does not hold onto a
		// finished screen.
		mContext = ctx.getApplicationContext();
		mChannelId = channel_id;
	}
}
