/*
 * Stand-in for Realm's io.realm.RealmList: a to-many link, a plain list that Jackson can fill.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
