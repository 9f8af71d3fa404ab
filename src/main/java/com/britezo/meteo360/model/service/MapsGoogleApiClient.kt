package com.britezo.meteo360.model.service

import kotlin.reflect.KClass

/**
 * Builds the maps API's services. Its address comes from the system property maps.url and its key
 * from maps.key.
 */
class MapsGoogleApiClient {
    fun <T : Any> with(service: KClass<T>): T = retrofit(System.getProperty("maps.url", "https://maps.googleapis.com/maps/api/"),
            service, "key" to System.getProperty("maps.key", ""))
}
