/*
 * Stand-in for io.realm.RealmMigration of Realm Java: the schema migration a RealmConfiguration
 * carries. The in-memory store starts empty on every run, so it never has an older schema to
 * migrate and never calls this.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
