package com.britezo.meteo360.model.model

/**
 * One row of the week list: the day's label, its converted temperatures, summary and icon resource.
 */
open class ForecastDay(var date: String?, var temperatureMin: String?, var temperatureMax: String?, var summary: String?, var icon: Int?)
