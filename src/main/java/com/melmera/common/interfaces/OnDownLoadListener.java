/*
 * Declares a one-method callback that receives a raw SparseArray.
 */
package com.melmera.common.interfaces;

import android.util.SparseArray;

public interface OnDownLoadListener {
	void downLoadListen(SparseArray array);
}
