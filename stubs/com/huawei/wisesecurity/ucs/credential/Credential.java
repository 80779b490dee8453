/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.Credential of HUAWEI UCS (user credential
 * service), which no registry serves: a credential the app only passes along.
 */
package com.huawei.wisesecurity.ucs.credential;

public class Credential {
}
