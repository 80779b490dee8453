/*
 * Stand-in for io.realm.internal.TableQuery of Realm Java, only as far as SharedHelper's
 * bindQueryArguments calls it. There is no native core here to run a predicate.
 */
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;

public class TableQuery {
    public void rawPredicateWithPointers(OsKeyPathMapping mapping, String predicate, long... pointers) {
        throw new IllegalStateException("No native Realm core on this JVM");
    }
}
