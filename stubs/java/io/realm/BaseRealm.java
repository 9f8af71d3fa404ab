/*
 * Stand-in for Realm's io.realm.BaseRealm: what an instance of the in-memory store holds, and the
 * context that binds a new proxy to its row.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.Closeable;
import java.util.List;

abstract class BaseRealm implements Closeable {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final SharedRealm sharedRealm;
    final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.getInstance(configuration.getPath());
        this.schema = new RealmSchema(sharedRealm);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only marks this instance closed, with no thread check and no release of the shared
        // store, unlike Realm, whose close throws on a thread other than the opening one.
        closed = true;
    }

    void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
        if (threadId != Thread.currentThread().getId()) throw new IllegalStateException("Realm access from incorrect thread.");
    }

    static final class RealmObjectContext {
        private final BaseRealm realm;
        private final Row row;
        private final ColumnInfo columnInfo;
        private final boolean acceptDefaultValue;
        private final List<String> excludeFields;

        RealmObjectContext(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
