/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider of HUAWEI UCS:
 * names the key store provider to use.
 */
package com.huawei.wisesecurity.ucs.credential.entity;

public class UcsKeyStoreProvider {
    private final String name;

    public UcsKeyStoreProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
