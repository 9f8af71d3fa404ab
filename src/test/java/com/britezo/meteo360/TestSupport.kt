package com.britezo.meteo360

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.model.service.ForecastService
import com.britezo.meteo360.model.service.ServiceFactory
import com.britezo.meteo360.utility.Utils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main Looper, where the app's replies and Realm callbacks arrive, and its clock, which
 * animations and timeouts follow, until the condition holds.
 */
fun idleUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** A stored user, as the app keeps it: id "1", units by index. */
fun storeUser(location: Boolean = true, temperature: Int = 0, windSpeed: Int = 1) {
    Utils.RealmHelper.getRealm().executeTransaction {
        it.copyToRealmOrUpdate(User("1", "Milano", "Italia", location, 45.4642, 9.19, temperature, windSpeed, true))
    }
}

/** A forecast for "latitude,longitude" as the app downloads it from the stand-in server. */
fun download(position: String): RootDarkSky =
        ServiceFactory().with(ForecastService::class).getPositionByZip(position).blockingFirst()

/** The hour string that the app stamps on a forecast: that of its first hourly point. */
fun hourOf(forecast: RootDarkSky) = Utils.TimeHelper.formatDayTime(forecast.hourly!!.data!![0].time!!, "hh")!!

/**
 * A forecast of the stand-in server, changed by prepare and stored as the app stores one, with
 * actualDate from its first hourly point.
 */
fun storeForecast(id: Int, city: String = "Milano", position: String = "45.4642,9.19", prepare: (RootDarkSky) -> Unit = {}): RootDarkSky {
    val forecast = download(position)
    prepare(forecast)
    forecast.id = id
    forecast.actualDate = forecast.actualDate ?: hourOf(forecast)
    forecast.cityName = city
    forecast.nation = "Italia"
    Utils.RealmHelper.getRealm().executeTransaction { it.copyToRealm(forecast) }
    return forecast
}

/** Runs block on a thread that dies of an error no one handles, as the app's main thread does. */
fun failingOnUnhandledErrors(block: () -> Unit) {
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error -> throw error }
    try {
        block()
    } finally {
        thread.uncaughtExceptionHandler = handler
    }
}

/** Runs block failingOnUnhandledErrors, with the service of the address property down, as with no network. */
fun withServiceDown(property: String, block: () -> Unit) {
    val address = System.getProperty(property)
    System.setProperty(property, "http://127.0.0.1:1/")
    try {
        failingOnUnhandledErrors(block)
    } finally {
        System.setProperty(property, address)
    }
}

fun storedForecasts() = Utils.RealmHelper.getRealm().where(RootDarkSky::class.java).findAllSorted("id")

fun View.descendants(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

/** The texts of the snackbars on the screen. */
fun snackbars(activity: Activity) = activity.window.decorView.descendants()
        .filter { it.id == R.id.snackbar_text }.map { (it as TextView).text.toString() }.toList()
