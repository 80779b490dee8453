/*
 * Stand-in for io.realm.internal.RealmObjectProxy of Realm Java, the interface of the proxy
 * classes Realm's annotation processor generates for models. The in-memory store generates no
 * proxies, so no object implements it; UserInfoData tests for it in its constructor.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
