package com.britezo.meteo360.model.model

/**
 * One stored forecast in the history: its date, city and icon resource.
 */
open class ForecastCitiesDaily(var date: String?, var city: String?, var icon: Int?)
