/*
 * Robolectric tests of what SingleDayActivity shows for each way it is opened. One is the intent
 * MainActivity starts when today's card is clicked. The others are built here with
 * weather_recycle_id, weather_daily_id, or city_stats_id with time_stats_id. The user has
 * temperature index 0 and wind index 1, so stored values appear converted.
 */
package com.britezo.meteo360

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.activity.SingleDayActivity
import com.britezo.meteo360.view.WeatherLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class SingleDayActivityTest {

    @Before
    fun start() {
        StandInServers.start()
        storeUser(temperature = 0, windSpeed = 1)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(SingleDayActivity::class.java, intent).setup().get()

    private fun SingleDayActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SingleDayActivity.field(id: Int) = findViewById<WeatherLayout>(id).field.text.toString()

    @Test
    fun todaysCardOpensTheCurrentConditions() {
        storeForecast(0) {
            // The date part of this actualDate, 5 March 2026, is what the toolbar title names as
            // Thursday 5 Marzo.
            it.actualDate = "10:00 05-03-2026"
            it.currently!!.apply {
                humidity = 0.5; pressure = 1013.5; windSpeed = 10.0; ozone = 300.0; precipProbability = 0.25
                // Under index 0, apparentTemperature 32 shows as 0° in the max field and
                // temperature 212 as 100° in the min field; windSpeed 10 under index 1 shows as
                // 16.09 Km/h.
                temperature = 212.0; apparentTemperature = 32.0; summary = "Sereno"
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.current_day_layout).performClick()
        val day = open(shadowOf(main).nextStartedActivity)

        assertEquals("Thursday 5 Marzo", day.findViewById<Toolbar>(R.id.toolbar_single).title)
        assertEquals(listOf("Milano", "Italia", "0°", "100°", "Sereno"), listOf(R.id.city_single_txt, R.id.nation_single_txt,
                R.id.max_temperature_single_txt, R.id.min_temperature_single_txt, R.id.summary_single_txt).map { day.text(it) })
        // Fractions show as percentages, so 0.5 gives 50.0 %, and the ozone value fills the
        // visibility field in Dobson units.
        assertEquals(listOf("50.0 %", "1013.5 mb", "16.09 Km/h", "300.0 DU", "25.0 %"), listOf(R.id.humidity_txt, R.id.pressure_txt,
                R.id.windy_txt, R.id.visibility_txt, R.id.precipitation_prob__txt).map { day.field(it) })
        assertEquals(View.INVISIBLE, day.findViewById<View>(R.id.sunrise_txt).visibility)
    }

    @Test
    fun weekHistoryAndChartEntriesOpenTheirDay() {
        val milano = storeForecast(0) { it.actualDate = "10:00 05-03-2026"; it.daily!!.data!![0].summary = "storico" }
        // A second forecast, id 1 for Roma, so each intent below has to pick the right one of two.
        storeForecast(1, "Roma", "41.9028,12.4964") { it.daily!!.data!![3].summary = "giorno tre" }
        val context = RuntimeEnvironment.getApplication()

        val week = open(Intent(context, SingleDayActivity::class.java).putExtra("weather_recycle_id", 3))
        // Index 3 resolves to the Roma forecast of id 1 and the summary of its daily entry 3.
        assertEquals("Roma giorno tre", week.text(R.id.city_single_txt) + " " + week.text(R.id.summary_single_txt))

        val history = open(Intent(context, SingleDayActivity::class.java).putExtra("weather_daily_id", 0))
        // With 0, the Milano forecast of id 0 shows the summary set on its daily entry 0.
        assertEquals("Milano storico", history.text(R.id.city_single_txt) + " " + history.text(R.id.summary_single_txt))
        assertEquals("Thursday 5 Marzo", history.findViewById<Toolbar>(R.id.toolbar_single).title)

        // The chart's extras find the forecast by city name and by its actualDate string.
        val chart = open(Intent(context, SingleDayActivity::class.java).putExtra("city_stats_id", "Milano").putExtra("time_stats_id", milano.actualDate))
        assertEquals("Milano storico", chart.text(R.id.city_single_txt) + " " + chart.text(R.id.summary_single_txt))
    }
}
