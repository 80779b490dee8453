/*
 * Stand-in for the HUAWEI AppGallery Connect key holder whose key AgcCrypto uses (a minified class
 * of AGConnect's common package; Huawei's own name for it is not public). There is no AppGallery
 * Connect configuration on this host, so it has no key.
 */
package com.huawei.agconnect.common.api;

public final class RootKeyProvider {
    public static final RootKeyProvider INSTANCE = new RootKeyProvider();

    private RootKeyProvider() {
    }

    public String getRootKey() {
        return null;
    }
}
