package com.britezo.meteo360

import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.model.model.user.LoggedUser
import com.britezo.meteo360.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServers() = StandInServers.start()

    @Test
    fun firstCityByNameIsStoredAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val city = dialog.findViewById<AutoCompleteTextView>(R.id.city_auto_complete)!!
        city.setText("Milano")
        idleUntil("the predictions") { city.adapter?.count ?: 0 > 0 && city.onItemClickListener != null }
        assertEquals("Milan, MI, Italy", city.adapter.getItem(0))

        city.onItemClickListener.onItemClick(null, null, 0, 0)
        val realm = Utils.RealmHelper.getRealm()
        idleUntil("the stored forecast") { realm.forecastIO?.nation == "Italia" }

        val forecast = realm.forecastIO!!
        assertEquals(0, forecast.id)
        assertEquals("Milano", forecast.cityName)
        assertTrue(forecast.actualDate!!.matches(Regex("\\d\\d:00 \\d\\d-\\d\\d-\\d{4}")))
        assertEquals("Milano", realm.localUser?.lastCity)
        assertEquals("1", LoggedUser.getId(activity))
        assertFalse(dialog.isShowing)
        assertEquals("Meteo  -  Milano", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(activity.findViewById<TextView>(R.id.temperature_daily_fragment).text.endsWith("°"))
        assertEquals(24, activity.findViewById<RecyclerView>(R.id.forecast_hour_recycle_view).adapter!!.itemCount)
    }
}
