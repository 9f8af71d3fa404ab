/*
 * Realm-stored root of a forecast payload: Jackson fills the annotated fields from matching JSON
 * keys, including the nested currently, hourly and daily objects, while id, cityName, nation and
 * actualDate carry no JSON key annotation and are left for the app to set.
 */
package com.britezo.meteo360.model.model.forecast.DarkSky

import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RootDarkSky : RealmObject() {

    /**
     * Primary key for Realm, so saving another object with the same id replaces the stored one
     * instead of adding a second.
     */
    @PrimaryKey
    var id: Int? = null
    @JsonProperty("latitude")
    var latitude: Double? = null
    @JsonProperty("longitude")
    var longitude: Double? = null
    @JsonProperty("timezone")
    var timezone: String? = null
    @JsonProperty("currently")
    var currently: CurrentlyDarkSky? = null
    @JsonProperty("hourly")
    var hourly: HourlyDarkSky? = null
    @JsonProperty("daily")
    var daily: DailyDarkSky? = null
    @JsonProperty("offset")
    var offset: Int? = null
    var cityName: String? = null
    var nation: String? = null
    var actualDate: String? = null

}
