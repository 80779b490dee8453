/*
 * Stand-in for io.realm.RealmAnyOperator of Realm Java, only as far as SharedHelper's
 * bindQueryArguments reads it: the cached native value and the method that makes it. There is no
 * native core here, so no value can be made.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public class RealmAnyOperator {
    public NativeRealmAny nativeRealmAny;

    public NativeRealmAny createNativeRealmAny() {
        throw new IllegalStateException("No native Realm core on this JVM");
    }
}
