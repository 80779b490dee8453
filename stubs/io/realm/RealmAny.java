/*
 * Stand-in for io.realm.RealmAny of Realm Java, only as far as app/shared/SharedHelper's
 * bindQueryArguments (Realm's own query-argument binding, which nothing in the app calls) reads
 * it: the operator that holds its native value.
 */
package io.realm;

public class RealmAny {
    public RealmAnyOperator operator;
}
