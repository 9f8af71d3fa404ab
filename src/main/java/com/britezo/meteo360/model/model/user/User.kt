/*
 * Realm-stored user record keyed by id. Every field is nullable and defaults to null, so Kotlin
 * also generates the no-argument constructor that Realm requires.
 */
package com.britezo.meteo360.model.model.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class User(
    @PrimaryKey var id: String? = null,
    var lastCity: String? = null,
    var nation: String? = null,
    var location: Boolean? = null,
    var latitudine: Double? = null,
    var longitudine: Double? = null,
    var temperature: Int? = null,
    var windSpeed: Int? = null,
    var hasChronology: Boolean? = null

) :
    RealmObject() {


}
