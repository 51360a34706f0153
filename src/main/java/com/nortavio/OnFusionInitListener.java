package com.nortavio;

import java.util.HashMap;

public interface OnFusionInitListener {
	/**
	 * 用于接收初始化结果回调(原有支付中提取出来)
	 * 
	 * @param result
	 *            0：不要初始化（原有支付点用此做代码优化） 1：初始化
	 * @param mHashMap
	 */
	void setOnListener(int result, HashMap<String, String> mHashMap);
}
