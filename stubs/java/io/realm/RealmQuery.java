/*
 * Stand-in for Realm's io.realm.RealmQuery: filters and sorts the stored objects of one class by
 * their fields, read by name.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final List<RealmModel> table;
    private final List<E> matches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(List<RealmModel> table) {
        this.table = table;
        for (RealmModel object : table) matches.add((E) object);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return filter(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        // Any field is read through toString here, while Realm accepts endsWith only on a string
        // field.
        return filter(fieldName, field -> field != null && field.toString().endsWith(value));
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * The results keep the objects matched at this call, deleted ones included, unlike Realm's,
     * which follow later changes to the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(matches);
        if (sorted.isEmpty()) return new RealmResults<>(sorted);
        java.lang.reflect.Field field = Realm.field(sorted.get(0).getClass(), fieldName);
        Comparator<E> order = Comparator.comparing(object -> (Comparable) Realm.read(object, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        sorted.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return new RealmResults<>(sorted);
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        matches.removeIf(object -> !test.test(Realm.read(object, Realm.field(object.getClass(), fieldName))));
        return this;
    }
}
