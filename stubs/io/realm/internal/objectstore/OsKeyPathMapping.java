/*
 * Stand-in for io.realm.internal.objectstore.OsKeyPathMapping of Realm Java, only as a parameter
 * type of SharedHelper's bindQueryArguments. No instance is ever made.
 */
package io.realm.internal.objectstore;

public final class OsKeyPathMapping {
    private OsKeyPathMapping() {
    }
}
