/*
 * Robolectric tests of MainActivity's weather screen, with a user at temperature index 0 and
 * forecasts stored in Realm. pullToRefresh starts a refresh as a swipe does. age pushes a
 * forecast's first hourly time back so it looks old, and applied before storing it also moves
 * actualDate. Tests cover the shown forecast, the reminder for old data, what a pull fetches or
 * skips, a reply after the tab is left, and the empty screen.
 */
package com.britezo.meteo360

import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.view.View
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class WeatherScreenTest {

    @Before
    fun start() {
        StandInServers.start()
        storeUser(temperature = 0)
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Pulls the screen down, as a swipe does. */
    private fun pullToRefresh(activity: MainActivity) {
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // The listener is private, and setRefreshing(true) would not call it, so it is read by
        // reflection and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Makes the forecast look fetched the given seconds earlier. */
    private fun RootDarkSky.age(seconds: Long) {
        // Times are in seconds, so 2 * 86400 makes the data two days old.
        hourly!!.data!![0].time = hourly!!.data!![0].time!! - seconds
    }

    @Test
    fun showsTodayTheNextHoursAndDays() {
        val forecast = storeForecast(0) { it.currently!!.temperature = 212.0; it.currently!!.summary = "Sereno" }
        val activity = launch()

        assertEquals("100°", activity.findViewById<TextView>(R.id.temperature_daily_fragment).text)
        assertEquals("Sereno", activity.findViewById<TextView>(R.id.condition_hourly_txt).text)
        // The first five characters of actualDate are its hh:mm part.
        assertEquals(forecast.actualDate!!.substring(0, 5), activity.findViewById<TextView>(R.id.hour_daily_fragment).text)
        assertEquals(24, activity.findViewById<RecyclerView>(R.id.forecast_hour_recycle_view).adapter!!.itemCount)
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.forecast_daily_recycle_view).adapter!!.itemCount)
    }

    @Test
    fun oldDataIsRemindedAndRefreshedByPulling() {
        storeForecast(0) { it.age(2 * 86400) }
        val activity = launch()
        // Two days of age give the "( 2 giorni fa ) " ending; idleUntil keeps polling until the
        // snackbar shows it.
        idleUntil("the reminder") { snackbars(activity).any { it.startsWith("Dati aggiornati alle") && it.endsWith("( 2 giorni fa ) ") } }
        assertTrue(activity.window.decorView.descendants().any { it.id == R.id.snackbar_action && (it as TextView).text == "Aggiorna !" })

        pullToRefresh(activity)
        // A refresh adds a forecast instead of replacing the old one, so the count goes from 1 to
        // 2, and then the screen restarts itself.
        idleUntil("the refreshed forecast") { storedForecasts().size == 2 }
        assertEquals(listOf("Milano", "Milano"), storedForecasts().map { it.cityName })
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun freshDataIsNotFetchedAgain() {
        storeForecast(0)
        val activity = launch()
        pullToRefresh(activity)
        idleUntil("the snackbar") { "Dati Milano già aggiornati !" in snackbars(activity) }
        // Fresh data is not fetched again, so only the first forecast stays stored.
        assertEquals(1, storedForecasts().size)
    }

    @Test
    fun dataThatAgesWhileTheScreenIsOpenIsFetchedByPulling() {
        storeForecast(0)
        val activity = launch()
        // Aged by 3 hours after the screen opened, so the pull must judge age from what is stored
        // at that time, not from what the screen loaded.
        Utils.RealmHelper.getRealm().executeTransaction { realm ->
            realm.forecastIO!!.let { it.age(3 * 3600); realm.copyToRealmOrUpdate(it) }
        }
        pullToRefresh(activity)
        idleUntil("the refreshed forecast") { storedForecasts().size == 2 }
    }

    @Test
    fun leavingWhileRefreshingDropsTheReply() {
        storeForecast(0) { it.age(2 * 86400) }
        val activity = launch()
        pullToRefresh(activity)
        activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(1)
        activity.supportFragmentManager.executePendingTransactions()
        // About a second of idling lets the server's reply come in after the tab switch; any
        // uncaught error while idling fails the test.
        failingOnUnhandledErrors { repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(1, storedForecasts().size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withNothingStoredShowsTheSwipeHint() {
        val activity = launch()
        assertEquals("Swipe perMilano", activity.findViewById<TextView>(R.id.condition_hourly_txt).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hand_iv).visibility)
    }
}
