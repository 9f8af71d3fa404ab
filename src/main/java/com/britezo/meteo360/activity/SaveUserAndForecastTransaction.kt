/*
 * Realm transaction that sets the local user's location back to the given old coordinates, city
 * and nation, then saves the activity's newDarkSky forecast. Both writes share one transaction, so
 * they commit together or not at all.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky

import io.realm.Realm

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class SaveUserAndForecastTransaction(private val oldLat: Double?, private val oldLng: Double?, private val oldCity: String?, private val oldNation: String?, private val activity: MainActivity, private val lastInsertDateAll: ArrayList<*>?, private val forecastTime: String?, private val forecast: RootDarkSky?, private val firstValidIndex: Int, private val block: Ref.BooleanRef?) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Puts the previous location back on the local user, then stores the new forecast
            activity.user = realm.getLocalUser()
            with(activity) {
                // Inside with, user resolves to activity.user; when getLocalUser returned null,
                // each ?. assignment is skipped.
                user?.latitudine = oldLat
                user?.longitudine = oldLng
                user?.lastCity = oldCity
                user?.nation = oldNation
            }
            // copyToRealmOrUpdate updates the existing user record with the same primary key
            // rather than rejecting it as a duplicate.
            realm.copyToRealmOrUpdate(activity.user)
            // copyToRealm adds newDarkSky as a new object.
            realm.copyToRealm(activity.newDarkSky)
        }
    }
