/*
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: an in-memory store,
 * one per configuration and shared by every instance of it. A write stores a deep copy of the
 * object; reads hand out the stored objects themselves, as Realm hands out managed objects.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** The store lives in memory, so a starting app begins with none. */
    public static void init(Context context) {
        SharedRealm.closeAll();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        return new Realm(new RealmConfiguration.Builder().build());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Runs the transaction later on this thread's Looper, then the callback that fits its outcome. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        new Handler(Looper.myLooper()).post(() -> {
            try {
                new Realm(configuration).executeTransaction(transaction);
            } catch (RuntimeException e) {
                if (onError != null) onError.onError(e);
                return;
            }
            if (onSuccess != null) onSuccess.onSuccess();
        });
    }

    /** Stores a copy; a primary key that is already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        if (isManagedHere(object)) return object;
        Field key = primaryKey(object.getClass());
        if (key != null && find(object, key) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(object, key));
        }
        return store(object);
    }

    /** Stores a copy, or writes the object's values over the stored one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (isManagedHere(object)) return object;
        Field key = primaryKey(object.getClass());
        if (key == null) throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        E stored = find(object, key);
        if (stored == null) return store(object);
        copyFields(object, stored);
        return stored;
    }

    /** A new row of the class's table, bound to a new proxy of the class. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        Table table = getTable(clazz);
        objectContext.set(new RealmObjectContext(this, new Row(table, table.addEmptyRow()), columnInfo, acceptDefaultValue, excludeFields));
        try {
            return (E) Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            objectContext.remove();
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    private List<RealmModel> objects(Class<?> clazz) {
        return sharedRealm.objects(clazz);
    }

    private boolean isManagedHere(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return object instanceof RealmObject && ((RealmObject) object).realmTable == objects(object.getClass());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E find(E object, Field key) {
        for (RealmModel stored : objects(object.getClass())) {
            if (Objects.equals(read(stored, key), read(object, key))) return (E) stored;
        }
        return null;
    }

    private <E extends RealmModel> E store(E object) {
        E copy = copy(object);
        List<RealmModel> table = objects(object.getClass());
        ((RealmObject) copy).realmTable = table;
        table.add(copy);
        return copy;
    }

    /** A copy of a model with its RealmObject fields and RealmLists copied deeply. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        if (source instanceof RealmList) {
            RealmList<RealmModel> list = new RealmList<>();
            for (Object item : (List<?>) source) list.add((RealmModel) copy(item));
            return (E) list;
        }
        if (!(source instanceof RealmModel)) return source;
        try {
            E target = (E) source.getClass().getDeclaredConstructor().newInstance();
            copyFields(source, target);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object source, Object target) {
        for (Field field : fields(source.getClass())) {
            try {
                field.set(target, copy(field.get(source)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The model's own fields, from its class up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }
}
