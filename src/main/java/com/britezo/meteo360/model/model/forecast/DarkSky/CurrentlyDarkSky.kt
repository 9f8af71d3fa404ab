package com.britezo.meteo360.model.model.forecast.DarkSky

import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject

/**
 * The current conditions of a forecast; open with a no-argument constructor, like the other Realm
 * models, and every field null until the JSON sets it.
 */
open class CurrentlyDarkSky : RealmObject() {

    /**
     * Epoch seconds, kept as an Int as the stored schema has it.
     */
    @JsonProperty("time")
    var time: Int? = null

    @JsonProperty("summary")
    var summary: String? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("nearestStormDistance")
    var nearestStormDistance: Int? = null

    @JsonProperty("precipIntensity")
    var precipIntensity: Double? = null

    @JsonProperty("precipIntensityError")
    var precipIntensityError: Double? = null

    @JsonProperty("precipProbability")
    var precipProbability: Double? = null

    @JsonProperty("precipType")
    var precipType: String? = null

    @JsonProperty("temperature")
    var temperature: Double? = null

    @JsonProperty("apparentTemperature")
    var apparentTemperature: Double? = null

    @JsonProperty("dewPoint")
    var dewPoint: Double? = null

    @JsonProperty("humidity")
    var humidity: Double? = null

    @JsonProperty("windSpeed")
    var windSpeed: Double? = null

    @JsonProperty("windBearing")
    var windBearing: Int? = null

    @JsonProperty("visibility")
    var visibility: Double? = null

    @JsonProperty("cloudCover")
    var cloudCover: Double? = null

    @JsonProperty("pressure")
    var pressure: Double? = null

    @JsonProperty("ozone")
    var ozone: Double? = null

}
