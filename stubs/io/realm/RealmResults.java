/*
 * Stand-in for io.realm.RealmResults of Realm Java: the live result of a query. Each read runs
 * the query again over the store, so the results follow later writes as Realm's do.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    public E last(E defaultValue) {
        List<E> rows = query.evaluate();
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query.copyWithSort(fieldName, sortOrder));
    }

    /** Deletes every object in these results from the store; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        List<E> rows = query.evaluate();
        for (E object : rows) {
            realm.store.remove(object);
        }
        return !rows.isEmpty();
    }
}
