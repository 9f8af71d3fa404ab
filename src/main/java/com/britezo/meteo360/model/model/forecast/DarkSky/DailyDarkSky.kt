package com.britezo.meteo360.model.model.forecast.DarkSky

import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmList
import io.realm.RealmObject

open class DailyDarkSky : RealmObject() {

    /**
     * One entry a day, today first. The list stays null when "data" is absent.
     */
    @JsonProperty("data")
    var data: RealmList<DailyDataDarkSky>? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("summary")
    var summary: String? = null

}
