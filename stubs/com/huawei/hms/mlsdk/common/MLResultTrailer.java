/*
 * Stand-in for com.huawei.hms.mlsdk.common.MLResultTrailer of HUAWEI ML Kit: the per-result
 * callback the app extends.
 */
package com.huawei.hms.mlsdk.common;

public abstract class MLResultTrailer<T> {
    public void objectCreateCallback(int itemId, T item) {
    }
}
