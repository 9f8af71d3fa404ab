package com.britezo.meteo360.model.service

import com.britezo.meteo360.model.model.GoolgeResponse.Geocoding
import com.britezo.meteo360.model.model.GoolgeResponse.Prediction
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MapsGoogleApiService {
    /**
     * The places whose description matches the typed text.
     */
    @GET("place/autocomplete/json")
    fun getPrediction(@Query("input") input: String): Observable<Prediction>

    /**
     * The place at "latitude,longitude".
     */
    @GET("geocode/json")
    fun getLocationName(@Query("latlng") latLng: String): Observable<Geocoding>

    /**
     * The place and position of an address.
     */
    @GET("geocode/json")
    fun getCoordinates(@Query("address") address: String): Observable<Geocoding>
}
