// Stand-in for the third-party billing SDKs' order callback.
package com.thirdparty.isdk.manager;

public interface OnIapPurchaseListener {
	void setOnListener(int result, String resultString);
}
