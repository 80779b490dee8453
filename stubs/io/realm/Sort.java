/*
 * Stand-in for io.realm.Sort of Realm Java: the order of a sorted query or result.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
