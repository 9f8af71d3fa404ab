package com.britezo.meteo360.activity

import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import io.realm.Realm

//User local
class SaveUserTransaction (private val outer: GetDataLambda, private val trueNation: String): (Realm) -> Unit {

    /**
     * Runs inside a Realm transaction. The user takes the forecast's coordinates, and both objects
     * get the same city and nation before being saved.
     */
    override fun invoke(it: Realm) {
        outer.outer.outer.outer.user = it.getLocalUser()
        outer.outer.outer.outer.darkSkyData = it.getForecastIO()
        outer.outer.outer.outer.user?.latitudine = outer.outer.outer.outer.darkSkyData?.latitude
        outer.outer.outer.outer.user?.longitudine = outer.outer.outer.outer.darkSkyData?.longitude
        outer.outer.outer.outer.user?.nation = trueNation
        outer.outer.outer.outer.user?.lastCity = outer.outer.outer.outer.locationName

        outer.outer.outer.outer.darkSkyData?.cityName = outer.outer.outer.outer.locationName
        outer.outer.outer.outer.darkSkyData?.nation = trueNation


        // If getLocalUser or getForecastIO returned null, that null is passed here unchanged,
        // because every assignment above is skipped with ?.
        it.copyToRealmOrUpdate(outer.outer.outer.outer.user)
        it.copyToRealmOrUpdate(outer.outer.outer.outer.darkSkyData)
    }

}
