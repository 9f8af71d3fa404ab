/*
 * Stand-in for Realm's io.realm.RealmObject: the base of the stored models. A stored object knows
 * the store list that holds it.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.List;

public abstract class RealmObject implements RealmModel {

    transient List<RealmModel> realmTable;

    /** A proxy binds itself to the row it was created for, as Realm's generated classes do. */
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public final void deleteFromRealm() {
        if (realmTable == null) throw new IllegalStateException("Object malformed: missing object in Realm.");
        realmTable.removeIf(object -> object == this);
        realmTable = null;
    }

    /** An unmanaged object is valid; a stored one until it is deleted. */
    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).realmTable == null
                || ((RealmObject) object).realmTable.stream().anyMatch(stored -> stored == object);
    }
}
