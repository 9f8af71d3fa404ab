/* Stand-in for Realm's io.realm.RealmModel: marks a class that the store holds. */
package io.realm;

public interface RealmModel {
}
