/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse of HUAWEI UCS: the
 * response the app hands back for a NetworkRequest.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

public class NetworkResponse {
}
