/*
 * Holds one hourly forecast entry, stored by Realm as an element of HourlyDarkSky.data and filled
 * by Jackson from the matching JSON object key by key. Fields default to null, so missing keys
 * stay null.
 */
package com.britezo.meteo360.model.model.forecast.DarkSky

import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject

open class HourlyDataDarkSky : RealmObject() {

    @JsonProperty("apparentTemperature")
    var apparentTemperature: Double? = null

    @JsonProperty("cloudCover")
    var cloudCover: Double? = null

    @JsonProperty("dewPoint")
    var dewPoint: Double? = null

    @JsonProperty("humidity")
    var humidity: Double? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("ozone")
    var ozone: Double? = null

    @JsonProperty("precipIntensity")
    var precipIntensity: Double? = null

    @JsonProperty("precipProbability")
    var precipProbability: Double? = null

    @JsonProperty("precipType")
    var precipType: String? = null

    @JsonProperty("pressure")
    var pressure: Double? = null

    @JsonProperty("summary")
    var summary: String? = null

    @JsonProperty("temperature")
    var temperature: Double? = null

    /**
     * Stored as Long, the only 64-bit whole-number field in this class; windBearing is Int and the
     * rest are Double or String.
     */
    @JsonProperty("time")
    var time: Long? = null

    @JsonProperty("visibility")
    var visibility: Double? = null

    @JsonProperty("windBearing")
    var windBearing: Int? = null

    @JsonProperty("windSpeed")
    var windSpeed: Double? = null

}
