// Stand-in for the payment aggregator's init callback.
package com.manager.sdk;

public interface InitCallback {
	void onInitFinish(int platform);
}
