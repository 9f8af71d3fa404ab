/*
 * Robolectric tests of ForecastConsumer.accept on a downloaded forecast. In setup, each test
 * starts StandInServers and stores a user. It then stores Milano's row, launches MainActivity and
 * hands a download to a fresh consumer. The checks cover the stored rows, activity.darkSkyData,
 * the yetInserted flag and the snackbar, for three cases: same place and hour, same place and day,
 * and another place.
 */
package com.britezo.meteo360

import com.britezo.meteo360.activity.ForecastConsumer
import com.britezo.meteo360.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandInServers
import kotlin.jvm.internal.Ref

/**
 * ForecastConsumer's rules for a downloaded forecast, with Milano's stored and the weather screen
 * listening for refreshes.
 */
@RunWith(RobolectricTestRunner::class)
class ForecastConsumerTest {

    private lateinit var activity: MainActivity
    /**
     * Shared with every consumer built in a test; accept sets element true when it replaced the
     * day's row, as the same-day test checks.
     */
    private val yetInserted = Ref.BooleanRef()

    @Before
    fun storeMilano() {
        StandInServers.start()
        storeUser()
    }

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun sameHourAndPlaceReplacesTheStoredRow() {
        // The stored row has the download's position and hour. After accept the only row has id 1
        // and keeps the city name, and darkSkyData is left null.
        storeForecast(0)
        launch()
        ForecastConsumer(activity, yetInserted).accept(download("45.4642,9.19"))

        assertEquals(listOf(1), storedForecasts().map { it.id })
        assertEquals("Milano", storedForecasts()[0].cityName)
        assertNull(activity.darkSkyData)
        idleUntil("the snackbar") { "Ultimi dati già scaricati !" in snackbars(activity) }
    }

    @Test
    fun sameDayAndPlaceReplacesTheRowKeepingTheStoredCity() {
        val hour = hourOf(download("45.4642,9.19"))
        // Moves the stored hour within the same day. A downloaded hour starting "00" is stored as
        // "01…", and any other as "00…", with the rest of the string kept.
        storeForecast(0) { it.actualDate = (if (hour.startsWith("00")) "01" else "00") + hour.substring(2) }
        launch()
        ForecastConsumer(activity, yetInserted).accept(download("45.4642,9.19"))

        assertEquals(listOf(1), storedForecasts().map { it.id })
        assertEquals(hour, storedForecasts()[0].actualDate)
        assertEquals("Milano", storedForecasts()[0].cityName)
        assertTrue(yetInserted.element)
        idleUntil("the snackbar") { "Dati Milano aggiornati !" in snackbars(activity) }
    }

    @Test
    fun anotherPlaceIsStampedForSaving() {
        storeForecast(0)
        launch()
        val rome = download("41.9028,12.4964")
        ForecastConsumer(activity, yetInserted).accept(rome)

        assertEquals(1, storedForecasts().size)
        // The stamped forecast gets id 1, one past Milano's row, and the download's hour, while
        // the store still holds only one row.
        assertEquals(1, activity.darkSkyData?.id)
        assertEquals(hourOf(rome), activity.darkSkyData?.actualDate)
        assertFalse(yetInserted.element)
    }
}
