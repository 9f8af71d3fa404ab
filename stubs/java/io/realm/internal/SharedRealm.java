/*
 * Stand-in for Realm's io.realm.internal.SharedRealm: the state that every instance of one Realm
 * shares, the stored objects of each class and the tables of the schema.
 */
package io.realm.internal;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharedRealm {

    private static final Map<String, SharedRealm> OPEN = new HashMap<>();

    private final String path;
    private final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm getInstance(String path) {
        return OPEN.computeIfAbsent(path, SharedRealm::new);
    }

    public static void closeAll() {
        OPEN.clear();
    }

    public String getPath() {
        return path;
    }

    public List<RealmModel> objects(Class<?> clazz) {
        return objects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }
}
