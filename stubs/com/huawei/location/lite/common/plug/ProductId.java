/*
 * Stand-in for com.huawei.location.lite.common.plug.ProductId of the HUAWEI location SDK, whose
 * annotated fields list the SDK's plugins. No plugin is on this host, so it lists none.
 */
package com.huawei.location.lite.common.plug;

public final class ProductId {
    private ProductId() {
    }
}
