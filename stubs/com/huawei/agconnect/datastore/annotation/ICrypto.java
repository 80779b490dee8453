/*
 * Stand-in for com.huawei.agconnect.datastore.annotation.ICrypto of HUAWEI AppGallery Connect,
 * which no registry serves: the string cipher the app's AgcCrypto implements.
 */
package com.huawei.agconnect.datastore.annotation;

public interface ICrypto {
    String encrypt(String content);

    String decrypt(String content);
}
