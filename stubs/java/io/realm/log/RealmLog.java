/* Stand-in for Realm's io.realm.log.RealmLog: writes to the Android log. */
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(message, args));
    }
}
