/* Stand-in for Realm's io.realm.RealmFieldType: the column types that the proxies name. */
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, DOUBLE
}
