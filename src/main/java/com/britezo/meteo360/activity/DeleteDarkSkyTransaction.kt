/*
 * Realm transaction that deletes the DarkSky forecast MainActivity holds in darkSkyData.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky

import io.realm.Realm

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class DeleteDarkSkyTransaction(private val activity: MainActivity, private val lastInsertDateAll: ArrayList<*>?, private val forecastTime: String?, private val forecast: RootDarkSky?, private val firstValidIndex: Int, private val block: Ref.BooleanRef?) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // The property is read inside execute, so the object deleted is whatever the activity
            // holds when Realm runs the transaction.
            val darkSkyFirst = activity.darkSkyData
            // A null value skips the delete.
            darkSkyFirst?.deleteFromRealm()
        }
    }
