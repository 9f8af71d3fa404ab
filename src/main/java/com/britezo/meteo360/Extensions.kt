/*
 * Top-level helpers shared by the app: an error-level logger whose tag comes from an argument,
 * Realm close, async-write and lookup wrappers, and a date formatter. Every Realm extension
 * accepts a null receiver.
 */
package com.britezo.meteo360

import android.util.Log
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.utility.Utils
import com.fasterxml.jackson.databind.ObjectMapper
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

// Extension Functions

fun Any?.log(string: Any? = null) {
    // The tag is a class's simple name when given a class, the text itself when given a String, or
    // else the argument's own class name; for example, 5.log(Foo::class) logs "Int: 5" under tag
    // Foo.
    val s = when (string) {
        is Class<*> -> string.simpleName
        is String -> string
        is KClass<*> -> string.java.simpleName
        null -> "Default"
        else -> string.javaClass.simpleName
    }

    when (this) {
        is String -> Log.e(s, this)
        is Int -> Log.e(s, "Int: $this")
        is Float -> Log.e(s, "Float: $this")
        is Double -> Log.e(s, "Double: $this")
        null -> Log.e(s, "NullString")
        else -> Log.e(s, "Value: $this")
    }
}

/**
 * The same logger called with the value first, for example log(it, tag = "forecastTime").
 */
@JvmName("logValue")
fun log(value: Any?, tag: Any? = null) = value.log(tag)

fun Realm?.destroy() {
    this?.let {
        if (!isClosed) {
            close()
        }
    }
}

fun Realm?.execAsync(async: (Realm) -> Unit, success: (() -> Unit)? = null, error: ((Throwable) -> Unit)? = null) {
    when (this) {
        // A null Realm never opens a transaction; only the error callback runs, with an Exception.
        null -> {
            error?.invoke(Exception("Realm is null"))
        }
        else -> {
            executeTransactionAsync({ async(it) }, { success?.invoke() }, { error?.invoke(it) })
        }
    }
}

fun Realm?.saveAsync(obj: RealmObject?, success: (() -> Unit)? = null, error: ((Throwable) -> Unit)? = null) = execAsync({ exec -> exec.copyToRealm(obj as RealmModel) }, success, error)

/**
 * Sorting ascending by id and taking the last element returns the row with the highest id, or null
 * when there are no rows.
 */
val Realm?.forecastIO : RootDarkSky? get() = this?.where(RootDarkSky::class.java)?.findAllSorted("id", Sort.ASCENDING)?.lastOrNull()

val Realm?.localUser : User? get() = this?.where(User::class.java)?.findFirst()

/**
 * The same lookups as forecastIO and localUser, called on a Realm or with one.
 */
@JvmName("forecastIOOf")
fun Realm?.getForecastIO(): RootDarkSky? = forecastIO

@JvmName("forecastIOIn")
fun getForecastIO(realm: Realm?): RootDarkSky? = realm.forecastIO

@JvmName("localUserOf")
fun Realm?.getLocalUser(): User? = localUser

@JvmName("localUserIn")
fun getLocalUser(realm: Realm?): User? = realm.localUser

/**
 * Stores a refreshed forecast as the newest row: the next id, the hour of its first hourly point as
 * actualDate, and the stored user's city and nation.
 */
fun Realm?.updateForecast(forecast: RootDarkSky?) = this?.executeTransaction {
    forecast?.id = (it.forecastIO?.id ?: -1) + 1
    forecast?.actualDate = Utils.TimeHelper.formatDayTime(forecast?.hourly?.data?.get(0)?.time as Long, "hh")
    val user = it.localUser
    forecast?.cityName = user?.lastCity
    forecast?.nation = user?.nation
    it.copyToRealm(forecast)
}

/**
 * The JSON text of a reply, which the screen it is handed to reads back.
 */
fun parser(obj: Any?): String = ObjectMapper().writeValueAsString(obj)

/**
 * Only the current time is formatted, in Locale.ROOT; the receiver only decides between that and
 * the empty result for null.
 */
fun String?.formatDate(format: String = "dd/MM/yyyy") = when (this) {
    null -> {""}
    else -> SimpleDateFormat(format, Locale.ROOT).format(Date())
}
