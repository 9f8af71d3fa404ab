package com.britezo.meteo360

import android.os.Looper
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.model.service.ForecastService
import com.britezo.meteo360.model.service.ServiceFactory
import com.britezo.meteo360.utility.Utils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main Looper, where the app's replies and Realm callbacks arrive, until the condition
 * holds.
 */
fun idleUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** A stored user, as the app keeps it: id "1", units by index, position search on. */
fun storeUser(city: String = "Milano", latitude: Double = 45.4642, longitude: Double = 9.19, temperature: Int = 0, windSpeed: Int = 1) {
    Utils.RealmHelper.getRealm().executeTransaction {
        it.copyToRealmOrUpdate(User("1", city, "Italia", true, latitude, longitude, temperature, windSpeed, true))
    }
}

/** A forecast of the stand-in server, stored as the app stores one. */
fun storeForecast(id: Int, city: String = "Milano", latitude: Double = 45.4642, longitude: Double = 9.19,
                  actualDate: String? = null): RootDarkSky {
    val forecast = ServiceFactory().with(ForecastService::class).getPositionByZip("$latitude,$longitude").blockingFirst()
    forecast.id = id
    forecast.actualDate = actualDate ?: Utils.TimeHelper.formaDaytTime(forecast.hourly!!.data!![0].time!!, "hh")
    forecast.cityName = city
    forecast.nation = "Italia"
    Utils.RealmHelper.getRealm().executeTransaction { it.copyToRealm(forecast) }
    return forecast
}
