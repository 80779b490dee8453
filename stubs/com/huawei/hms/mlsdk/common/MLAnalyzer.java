/*
 * Stand-in for com.huawei.hms.mlsdk.common.MLAnalyzer of HUAWEI ML Kit: an analyzer hands its
 * results to the transactor set on it.
 */
package com.huawei.hms.mlsdk.common;

public abstract class MLAnalyzer<T> {
    private MLTransactor<T> transactor;

    public void setTransactor(MLTransactor<T> transactor) {
        this.transactor = transactor;
    }

    public interface MLTransactor<T> {
    }
}
