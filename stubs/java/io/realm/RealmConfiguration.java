/*
 * Stand-in for Realm's io.realm.RealmConfiguration: names the in-memory store that instances share.
 */
package io.realm;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        /** The store is rebuilt with each start of the app, so no migration is ever needed. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm");
        }
    }
}
