/*
 * Robolectric tests of ListCitiesHistory. With Milano and Roma stored, it shows one row per
 * forecast in id order, with date and city, and tapping a row starts SingleDayActivity with that
 * forecast's id as weather_daily_id. With nothing stored, it shows a snackbar instead.
 */
package com.britezo.meteo360

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.britezo.meteo360.activity.ListCitiesHistory
import com.britezo.meteo360.activity.SingleDayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class ListCitiesHistoryTest {

    @Before
    fun start() = StandInServers.start()

    private fun launch() = Robolectric.buildActivity(ListCitiesHistory::class.java).setup().get()

    @Test
    fun listsEveryStoredForecastAndOpensTheTappedOne() {
        val milano = storeForecast(0)
        storeForecast(1, "Roma", "41.9028,12.4964")
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.cities_daily_recycle_view)
        // Waits until both rows are attached before reading children by index.
        idleUntil("the rows") { list.childCount == 2 }
        val first = list.getChildAt(0)
        // The row shows actualDate without its first five characters.
        assertEquals(milano.actualDate!!.substring(5), first.findViewById<TextView>(R.id.date_cities_day).text)
        assertEquals(listOf("Milano", "Roma"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.city_cities_day).text })

        list.getChildAt(1).performClick()
        val day = shadowOf(activity).nextStartedActivity
        assertEquals(SingleDayActivity::class.java.name, day.component!!.className)
        // The second row carries id 1, the id given to Roma's row by storeForecast(1, …).
        assertEquals(1, day.getIntExtra("weather_daily_id", -1))
    }

    @Test
    fun withNothingStoredSaysSo() {
        val activity = launch()
        idleUntil("the snackbar") { "Nessuna previsione salvata !" in snackbars(activity) }
    }
}
