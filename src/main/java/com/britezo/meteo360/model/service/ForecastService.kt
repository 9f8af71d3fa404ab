package com.britezo.meteo360.model.service

import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ForecastService {
    /**
     * The forecast for "latitude,longitude", in US units: °F and mph.
     */
    @GET("{position}")
    fun getPositionByZip(@Path("position") position: String): Observable<RootDarkSky>
}
