/*
 * Realm transaction that sets the local user's stored location back to the given old values and
 * saves the activity's newDarkSky forecast. Both writes happen in one transaction, so they commit
 * together or not at all.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky

import io.realm.Realm
import io.realm.RealmResults

internal class SaveUserAndForecastAllTransaction(private val oldLat: Double?, private val oldLng: Double?, private val oldCity: String?, private val oldNation: String?, private val activity: MainActivity, private val all: RealmResults<*>?, private val forecast: RootDarkSky?, private val forecastTime: String?, private val firstValidIndex: Int) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Puts the previous location back on the local user, then stores the new forecast
            activity.user = realm.getLocalUser()
            // Inside with, user means activity.user; each ?. skips its assignment when
            // getLocalUser returned null.
            with(activity) {
                user?.latitudine = oldLat
                user?.longitudine = oldLng
                user?.lastCity = oldCity
                user?.nation = oldNation
            }
            // copyToRealmOrUpdate overwrites an existing user with the same primary key instead of
            // failing as a duplicate.
            realm.copyToRealmOrUpdate(activity.user)
            // copyToRealm inserts newDarkSky as a new object.
            realm.copyToRealm(activity.newDarkSky)
        }
    }
