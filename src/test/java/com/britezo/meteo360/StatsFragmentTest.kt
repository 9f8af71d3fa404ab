/*
 * Robolectric tests of the statistics tab of MainActivity. openStats builds the activity, selects
 * tab 1 and advances the main looper's clock by a second so that work delayed by the switch runs.
 * One test taps the chart of a stored forecast until a day opens; the other checks the message
 * shown with nothing stored.
 */
package com.britezo.meteo360

import android.os.Looper
import android.view.MotionEvent
import android.widget.Spinner
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.activity.SingleDayActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {

    @Before
    fun start() {
        StandInServers.start()
        storeUser()
    }

    private fun openStats(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun tappingAPointOfTheMonthOpensItsDay() {
        val forecast = storeForecast(0)
        val activity = openStats()
        assertEquals("Milano", activity.findViewById<Spinner>(R.id.temp_spinner).selectedItem)
        // The label holds actualDate from index 9 on: for "00:00 01-03-2024" that is "03-2024".
        assertEquals(forecast.actualDate!!.substring(9), activity.findViewById<TextView>(R.id.date_temp_time).text)

        val chart = activity.findViewById<LineChart>(R.id.chart_temp)
        // Cleared so the only started activity seen below comes from a chart tap.
        shadowOf(activity).clearNextStartedActivities()
        // Scans the chart in a 20-pixel grid, so no spot is more than about 14 pixels from a tap,
        // well inside LineChart's 48-pixel tap distance; the scan stops at the first tap that
        // starts an activity.
        points@ for (y in 0 until chart.height step 20) for (x in 0 until chart.width step 20) {
            chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
            if (shadowOf(activity).peekNextStartedActivity() != null) break@points
        }
        val day = shadowOf(activity).nextStartedActivity
        assertEquals(SingleDayActivity::class.java.name, day.component!!.className)
        assertEquals("Milano", day.getStringExtra("city_stats_id"))
        assertEquals(forecast.actualDate, day.getStringExtra("time_stats_id"))
    }

    @Test
    fun withNothingStoredSaysSo() {
        val activity = openStats()
        idleUntil("the snackbar") { "Nessuna previsione salvata !" in snackbars(activity) }
    }
}
