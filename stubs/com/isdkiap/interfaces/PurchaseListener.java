// Stand-in for the billing SDK's order callback.
package com.isdkiap.interfaces;

import java.util.HashMap;

public interface PurchaseListener {
	void onPurchaseListener(int result, HashMap data);
}
