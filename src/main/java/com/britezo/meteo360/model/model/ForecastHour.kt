package com.britezo.meteo360.model.model

/**
 * One column of the next hours: the hour, its icon resource and converted temperature.
 */
open class ForecastHour(var hour: String?, var icon: Int?, var temperature: String?)
