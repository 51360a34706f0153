package com.nortavio;

import java.util.HashMap;

public interface OnPurchaseListener {
	/**
	 * 用于接收针对计费点的回调（1：计费成功 2：计费失败;3 请查询计费状态）
	 * 
	 * @param result
	 *            1：计费成功 2：计费失败;3 请查询计费状态
	 * @param mHashMap
	 */
	void setOnListener(int result, HashMap<String, String> mHashMap);
}
