/*
 * Supplier that returns UnreadModel.getDefault() on every get call, typed as raw Object.
 */
package com.prirenia.members.sharedobjects;

import com.prirenia.members.models.common.UnreadModel;

import java.util.function.Supplier;

public final class UnreadModelSupplier implements Supplier {
    @Override
    public final Object get() {
        return UnreadModel.getDefault();
    }
}
