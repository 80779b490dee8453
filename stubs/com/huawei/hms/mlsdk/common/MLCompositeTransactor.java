/*
 * Stand-in for com.huawei.hms.mlsdk.common.MLCompositeTransactor of HUAWEI ML Kit, its Creator and
 * TrailerFactory: a transactor that makes one trailer per result through the factory.
 */
package com.huawei.hms.mlsdk.common;

public class MLCompositeTransactor<T> implements MLAnalyzer.MLTransactor<T> {
    private final TrailerFactory<T> factory;

    MLCompositeTransactor(TrailerFactory<T> factory) {
        this.factory = factory;
    }

    public interface TrailerFactory<T> {
        MLResultTrailer<T> create(T result);
    }

    public static class Creator<T> {
        private final TrailerFactory<T> factory;

        public Creator(TrailerFactory<T> factory) {
            this.factory = factory;
        }

        public MLCompositeTransactor<T> create() {
            return new MLCompositeTransactor<>(factory);
        }
    }
}
