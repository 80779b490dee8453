/*
 * Stand-in for io.realm.RealmObject of Realm Java (realm-android-library). The served library
 * needs its native core, which does not load on this JVM; this stand-in and the other io.realm
 * files here keep the app's objects in memory instead. The app's models extend this class; an
 * object becomes managed when a Realm creates it (Realm.createObject).
 */
package io.realm;

public abstract class RealmObject {

    /** The store this object lives in; null while it is unmanaged. */
    transient RealmStore store;
}
