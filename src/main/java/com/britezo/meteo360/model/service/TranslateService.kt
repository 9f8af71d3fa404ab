/*
 * Retrofit interface for translation: sends text as a query parameter and emits the parsed
 * Translation.
 */
package com.britezo.meteo360.model.service

import com.britezo.meteo360.model.model.Translation
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslateService {
    /**
     * The text in Italian.
     */
    @GET("translate")
    fun getTraductText(@Query("text") text: String): Observable<Translation>
}
