/*
 * Runs as a Realm transaction body: copies the stored forecast's coordinates, trueNation and the
 * location name into the local user, stamps the same name and nation on the forecast, and saves
 * both.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import io.realm.Realm

//User local
class SaveUserTransaction (private val activity: MainActivity, private val trueNation: String): (Realm) -> Unit {

    override fun invoke(it: Realm) {
        activity.user = it.getLocalUser()
        activity.darkSkyData = it.getForecastIO()
        activity.user?.latitudine = activity.darkSkyData?.latitude
        activity.user?.longitudine = activity.darkSkyData?.longitude
        activity.user?.nation = trueNation
        activity.user?.lastCity = activity.locationName

        activity.darkSkyData?.cityName = activity.locationName
        activity.darkSkyData?.nation = trueNation


        // Realm allows copyToRealmOrUpdate only inside a write transaction, so invoke needs one
        // open.
        it.copyToRealmOrUpdate(activity.user)
        it.copyToRealmOrUpdate(activity.darkSkyData)
    }

}
