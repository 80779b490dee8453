/*
 * Stand-in for io.realm.internal.core.NativeRealmAny of Realm Java, only as far as SharedHelper's
 * bindQueryArguments reads it. No instance is ever made, as there is no native core here.
 */
package io.realm.internal.core;

public final class NativeRealmAny {
    private NativeRealmAny() {
    }

    public long getNativePtr() {
        throw new IllegalStateException("No native Realm core on this JVM");
    }
}
