// Stand-in for the billing SDK's init callback.
package com.isdkiap.interfaces;

public interface InitHttpInterface {
	void onInitCallBack(int result);
}
