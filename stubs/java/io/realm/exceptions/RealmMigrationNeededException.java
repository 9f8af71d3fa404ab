/* Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException: a table does not fit its class. */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    private final String path;

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
