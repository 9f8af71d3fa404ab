/*
 * Robolectric tests of the unit, icon and wind-direction converters and the date helpers of Utils.
 * The default time zone is saved when JUnit makes each test instance and put back after each test,
 * since one test switches it to Rome.
 */
package com.britezo.meteo360

import com.britezo.meteo360.utility.Utils.ConverterHelper
import com.britezo.meteo360.utility.Utils.TimeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun temperatureFollowsTheUnitIndex() {
        // 212 °F is 100 °C and 373.15 K; index 1 and a null index leave the value as it is.
        assertEquals(listOf("100°", "212°", "373°", "212°"), listOf(0, 1, 2, null).map { ConverterHelper.temperature(212.0, it) })
    }

    @Test
    fun windSpeedFollowsTheUnitIndex() {
        // 10 mph is about 16.09 km/h and 4.47 m/s; a null index gives the plain number with a
        // degree sign.
        assertEquals(listOf("10 mph", "16.09 Km/h", "4.47 m/s", "10°"), listOf(0, 1, 2, null).map { ConverterHelper.windSpeed(10.0, it) })
    }

    @Test
    fun iconsAndWindDirections() {
        assertEquals(listOf(R.drawable.sun_ic, R.drawable.cloud_sun_ic, R.drawable.snowflake_ic, R.drawable.rain_ic),
                listOf("clear-day", "partly-cloudy-night", "1066", "anything else").map { ConverterHelper.weatherIcon(it) })
        // These fit a 16-point compass of 22.5° sectors: 200 / 22.5 ≈ 8.9 rounds to sector 9, SSW,
        // and 350 rounds to 16, which wraps to N.
        assertEquals(listOf("N", "E", "SSW", "N", "error"), listOf(0, 90, 200, 350, -1).map { ConverterHelper.windDirection(it) })
    }

    @Test
    fun formatsFollowTheDefaultZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"))
        // 2024-02-29 23:30 UTC is already 1 March in Rome
        val time = 1709249400L
        // In Rome the time is 00:30 on 1 March; the "hh" form shows only the hour with 00 minutes,
        // and "24" gives just the date.
        assertEquals("00:00 01-03-2024", TimeHelper.formatDayTime(time, "hh"))
        assertEquals("2024-03-01", TimeHelper.formatDayTime(time, "24"))
        assertEquals("0:30", TimeHelper.formatTime(time, null, "24"))
        assertEquals("0:30", TimeHelper.sunTime("$time"))
        assertNull(TimeHelper.formatDayTime(time, "other"))
    }

    @Test
    fun dayDifferencesCrossMonthsAndLeapYears() {
        assertEquals(2451545, TimeHelper.julianDay(2000, 1, 1))
        // Arguments take the later date first; 2024 has 29 February, so 28 February to 1 March is
        // 2 days.
        assertEquals(2, TimeHelper.diff(2024, 3, 1, 2024, 2, 28))
        assertEquals(1, TimeHelper.diff(2025, 1, 1, 2024, 12, 31))
    }

    @Test
    fun namesOfMonthsAndDays() {
        assertEquals("Marzo", TimeHelper.getMonth("03"))
        assertNull(TimeHelper.getMonth("3"))
        assertEquals("Friday", TimeHelper.getNameDay("01-03-2024"))
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val days = arrayOf("Domenica", "Lunedì", "Martedì", "Mercoledì", "Giovedì", "Venerdì", "Sabato")
        // DAY_OF_WEEK counts from 1 for Sunday, hence the minus 1 into a list that starts at
        // Domenica.
        assertEquals(days[tomorrow.get(Calendar.DAY_OF_WEEK) - 1] + " " + tomorrow.get(Calendar.DAY_OF_MONTH) + " " +
                RuntimeEnvironment.getApplication().resources.getStringArray(R.array.months)[tomorrow.get(Calendar.MONTH)],
                TimeHelper.getDate(RuntimeEnvironment.getApplication(), 1))
    }
}
