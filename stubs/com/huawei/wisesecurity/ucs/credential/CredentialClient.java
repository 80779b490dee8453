/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.CredentialClient of HUAWEI UCS, which no
 * registry serves: the client the app only holds and passes along.
 */
package com.huawei.wisesecurity.ucs.credential;

public class CredentialClient {
}
