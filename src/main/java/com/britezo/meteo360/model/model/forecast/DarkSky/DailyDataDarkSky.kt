/*
 * Holds one day of forecast values as a Realm-persisted object that Jackson fills straight from
 * JSON, each property bound to the key named in its @JsonProperty. Every property is nullable and
 * starts as null, so a key absent from the JSON leaves its field null, and the class keeps the
 * no-argument constructor Realm needs. The class is open because Realm subclasses model classes
 * for managed objects, and Serializable lets an instance be written with Java serialization.
 */
package com.britezo.meteo360.model.model.forecast.DarkSky

import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import java.io.Serializable

open class DailyDataDarkSky : RealmObject(), Serializable {

    @JsonProperty("apparentTemperatureMax")
    var apparentTemperatureMax: Double? = null

    @JsonProperty("apparentTemperatureMaxTime")
    var apparentTemperatureMaxTime: Int? = null

    @JsonProperty("apparentTemperatureMin")
    var apparentTemperatureMin: Double? = null

    @JsonProperty("apparentTemperatureMinTime")
    var apparentTemperatureMinTime: Int? = null

    @JsonProperty("cloudCover")
    var cloudCover: Double? = null

    @JsonProperty("dewPoint")
    var dewPoint: Double? = null

    @JsonProperty("humidity")
    var humidity: Double? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("moonPhase")
    var moonPhase: Double? = null

    @JsonProperty("ozone")
    var ozone: Double? = null

    @JsonProperty("precipIntensity")
    var precipIntensity: Double? = null

    @JsonProperty("precipIntensityMax")
    var precipIntensityMax: Double? = null

    @JsonProperty("precipIntensityMaxTime")
    var precipIntensityMaxTime: Int? = null

    @JsonProperty("precipProbability")
    var precipProbability: Double? = null

    @JsonProperty("precipType")
    var precipType: String? = null

    @JsonProperty("pressure")
    var pressure: Double? = null

    @JsonProperty("summary")
    var summary: String? = null

    @JsonProperty("sunriseTime")
    var sunriseTime: Long? = null

    @JsonProperty("sunsetTime")
    var sunsetTime: Long? = null

    @JsonProperty("temperatureMax")
    var temperatureMax: Double? = null

    @JsonProperty("temperatureMaxTime")
    var temperatureMaxTime: Int? = null

    @JsonProperty("temperatureMin")
    var temperatureMin: Double? = null

    @JsonProperty("temperatureMinTime")
    var temperatureMinTime: Int? = null

    @JsonProperty("time")
    var time: Long? = null

    @JsonProperty("visibility")
    var visibility: Double? = null

    @JsonProperty("windBearing")
    var windBearing: Int? = null

    @JsonProperty("windSpeed")
    var windSpeed: Double? = null

}
