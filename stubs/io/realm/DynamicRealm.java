/*
 * Stand-in for io.realm.DynamicRealm of Realm Java, as a migration receives it: only its schema.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
