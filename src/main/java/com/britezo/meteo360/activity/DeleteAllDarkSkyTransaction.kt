/*
 * Realm transaction that deletes the activity's current DarkSky forecast from the database.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky

import io.realm.Realm
import io.realm.RealmResults

internal class DeleteAllDarkSkyTransaction(private val activity: MainActivity, private val all: RealmResults<*>?, private val forecast: RootDarkSky?, private val forecastTime: String?, private val firstValidIndex: Int) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val darkSkyFirst = activity.darkSkyData
            // If darkSkyData is null, the ?. call skips deletion and the transaction leaves the
            // database unchanged.
            darkSkyFirst?.deleteFromRealm()
        }
    }
