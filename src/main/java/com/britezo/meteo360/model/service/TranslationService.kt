package com.britezo.meteo360.model.service

import kotlin.reflect.KClass

/**
 * Builds the translation API's services, which translate to Italian. Its address comes from the
 * system property translate.url and its key from translate.key.
 */
class TranslationService {
    fun <T : Any> with(service: KClass<T>): T = retrofit(System.getProperty("translate.url", "https://translate.yandex.net/api/v1.5/tr.json/"),
            service, "key" to System.getProperty("translate.key", ""), "lang" to "it")
}
