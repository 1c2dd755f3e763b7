// Stand-in for io.realm.RealmQuery (Realm Java): filters and sort order, run for real over the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * The field's type is not checked: a non-string field just matches nothing here, where Realm
     * Java throws IllegalArgumentException for the type mismatch.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field f = RealmStore.field(clazz, fieldName);
        filters.add(o -> Objects.equals(RealmStore.get(f, o), value));
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        Field f = RealmStore.field(clazz, fieldName);
        filters.add(o -> {
            Object v = RealmStore.get(f, o);
            return v != null && ((Number) v).longValue() < value;
        });
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = RealmStore.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable) RealmStore.get(f, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (RealmObject o : realm.store.table(clazz)) {
            if (filters.stream().allMatch(p -> p.test(o))) {
                found.add((E) o);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }
}
