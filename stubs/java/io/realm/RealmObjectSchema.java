/* Stand-in for Realm's io.realm.RealmObjectSchema: adds the fields of a class to its table. */
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        long column = table.addColumn(type, name, !required);
        if (primary) table.setPrimaryKey(column);
        return this;
    }
}
