/*
 * Stand-in for Realm's io.realm.RealmResults: the stored objects a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws outside one.
     */
    public boolean deleteAllFromRealm() {
        for (E object : objects) ((RealmObject) object).deleteFromRealm();
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
