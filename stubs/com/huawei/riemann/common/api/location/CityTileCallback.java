/*
 * Stand-in for com.huawei.riemann.common.api.location.CityTileCallback of the HUAWEI location SDK:
 * supplies the bytes of one city map tile.
 */
package com.huawei.riemann.common.api.location;

public interface CityTileCallback {
    byte[] get(long tileId);
}
