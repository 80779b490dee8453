/*
 * Stand-in for io.realm.RealmQuery of Realm Java: the conditions, sort and finders the app calls,
 * evaluated over the in-memory store of the Realm that made the query.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Field names and value types are checked only when a stored object is tested. Realm
        // instead throws IllegalArgumentException as soon as the condition is added if the field
        // is missing or has another type. Here a missing field throws only once the class has
        // rows, and a value of the wrong type simply fails to match.
        conditions.add(object -> Objects.equals(RealmStore.readField(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(object -> numberEquals(RealmStore.readField(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        conditions.add(object -> {
            Object fieldValue = RealmStore.readField(object, fieldName);
            for (Integer value : list) {
                if (numberEquals(fieldValue, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        conditions.add(object -> {
            Object fieldValue = RealmStore.readField(object, fieldName);
            return fieldValue != null && value != null && ((Date) fieldValue).before(value);
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a number field among the matches (Long or Double), or null when there is none. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) RealmStore.readField(object, fieldName);
            if (value != null && (max == null || compareNumbers(value, max) > 0)) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    RealmQuery<E> copyWithSort(String fieldName, Sort sortOrder) {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.conditions.addAll(conditions);
        copy.sort(fieldName, sortOrder);
        return copy;
    }

    /** The matching stored objects: insertion order, then sorted stably if a sort was given. */
    List<E> evaluate() {
        // No thread check is made here. Realm throws IllegalStateException when a Realm or its
        // queries are used from a thread other than the one that opened it.
        realm.checkIfValid();
        List<E> rows = new ArrayList<>();
        for (RealmObject object : realm.store.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                rows.add(clazz.cast(object));
            }
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(rows, comparator());
        }
        return rows;
    }

    private Comparator<E> comparator() {
        return (left, right) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                Object a = RealmStore.readField(left, sortFields.get(i));
                Object b = RealmStore.readField(right, sortFields.get(i));
                int result;
                // null sorts before every value, as in Realm
                if (a == null || b == null) {
                    result = a == null ? (b == null ? 0 : -1) : 1;
                } else if (a instanceof Number && b instanceof Number) {
                    result = compareNumbers((Number) a, (Number) b);
                } else {
                    @SuppressWarnings("unchecked")
                    Comparable<Object> comparable = (Comparable<Object>) a;
                    result = comparable.compareTo(b);
                }
                if (result != 0) {
                    return sortOrders.get(i) == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    private static boolean numberEquals(Object fieldValue, Integer value) {
        if (fieldValue == null || value == null) {
            return fieldValue == null && value == null;
        }
        return fieldValue instanceof Number && compareNumbers((Number) fieldValue, value) == 0;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }
}
