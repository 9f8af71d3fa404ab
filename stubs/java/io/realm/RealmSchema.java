/*
 * Stand-in for Realm's io.realm.RealmSchema: the classes of a Realm as tables named "class_<Name>".
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

public class RealmSchema {

    private final SharedRealm sharedRealm;

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return sharedRealm.hasTable("class_" + className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(sharedRealm.getTable("class_" + className));
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? create(className) : null;
    }

    /** Creates the class's table through its proxy, then lets the proxy check it and index its columns. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        try {
            Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
            proxy.getMethod("createRealmObjectSchema", RealmSchema.class).invoke(null, this);
            return (ColumnInfo) proxy.getMethod("validateTable", SharedRealm.class, boolean.class).invoke(null, sharedRealm, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
