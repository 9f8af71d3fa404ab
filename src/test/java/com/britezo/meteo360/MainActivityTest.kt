/*
 * Robolectric tests of MainActivity against StandInServers. They cover choosing a city by name or
 * by device position in the start dialog, and the prompts when position search, GPS or the
 * location permission is missing. They also cover a fetch that moves the user to a new place, a
 * failed translation that leaves English names, and bottom-bar and back navigation. Each test
 * arranges Realm rows with storeUser and storeForecast and the device's location state, builds the
 * activity, and waits with idleUntil before checking Realm, the toolbar title and the views.
 */
package com.britezo.meteo360

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.adapter.ForecastDayAdapter
import com.britezo.meteo360.fragment.MeteoFragment
import com.britezo.meteo360.fragment.RadarFragment
import com.britezo.meteo360.fragment.StatsFragment
import com.britezo.meteo360.model.model.user.LoggedUser
import com.britezo.meteo360.utility.Utils
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A getter, so each read asks Utils.RealmHelper afresh instead of holding one instance for the
     * whole test.
     */
    private val realm get() = Utils.RealmHelper.getRealm()

    @Before
    fun startServers() = StandInServers.start()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun title(activity: MainActivity) = activity.findViewById<Toolbar>(R.id.toolbar).title.toString()

    /** Position search as the device offers it: GPS on, at Rome. */
    private fun deviceAtRome(gps: Boolean = true) {
        // setProviderEnabled decides whether GPS counts as on, and simulateLocation sets a GPS fix
        // at 41.89, 12.49.
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.89; longitude = 12.49 })
    }

    @Test
    fun firstCityByNameIsStoredAndShown() {
        val activity = launch()
        // No user is stored here, and after launch the start dialog with the city field is the
        // latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val city = dialog.findViewById<AutoCompleteTextView>(R.id.city_auto_complete)!!
        city.setText("Milano")
        // Waits until the field's adapter has rows and its item listener is set; picking earlier
        // would find nothing to choose.
        idleUntil("the predictions") { city.adapter?.count ?: 0 > 0 && city.onItemClickListener != null }
        assertEquals("Milan, MI, Italy", city.adapter.getItem(0))

        // Picks position 0 by calling the listener directly with null views.
        city.onItemClickListener.onItemClick(null, null, 0, 0)
        // Waits for the nation "Italia" on the stored forecast. With the translation down, the
        // test below gets "Italy" instead.
        idleUntil("the stored forecast") { realm.forecastIO?.nation == "Italia" }

        val forecast = realm.forecastIO!!
        assertEquals(0, forecast.id)
        assertEquals("Milano", forecast.cityName)
        // actualDate holds the hour, with minutes always 00, then the day, month and four-digit
        // year.
        assertTrue(forecast.actualDate!!.matches(Regex("\\d\\d:00 \\d\\d-\\d\\d-\\d{4}")))
        assertEquals("Milano", realm.localUser?.lastCity)
        // The first user stored this way gets the id "1".
        assertEquals("1", LoggedUser.getId(activity))
        assertFalse(dialog.isShowing)
        assertEquals("Meteo  -  Milano", title(activity))
        assertTrue(activity.findViewById<TextView>(R.id.temperature_daily_fragment).text.endsWith("°"))
        // The hour list shows 24 columns.
        assertEquals(24, activity.findViewById<RecyclerView>(R.id.forecast_hour_recycle_view).adapter!!.itemCount)
    }

    @Test
    fun locateMeStoresTheForecastOfTheDevicePosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        deviceAtRome()
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Drains pending main-looper tasks before the locate_me click.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<TextView>(R.id.locate_me)!!.performClick()
        idleUntil("the stored forecast") { realm.forecastIO?.nation == "Italia" }

        assertFalse(dialog.isShowing)
        assertEquals("Roma", realm.forecastIO?.cityName)
        assertEquals(41.89, realm.localUser?.latitudine!!, 0.5)
        assertEquals("Meteo  -  Roma", title(activity))
    }

    @Test
    fun locateMeBeforeTheClientConnectsAsksToTurnItOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        deviceAtRome()
        // Only create() runs, not start or resume, so locate_me is clicked before the location
        // client has connected.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.locate_me)!!.performClick()
        idleUntil("the snackbar") { "Attiva la geolocalizzazione automatica !" in snackbars(activity) }
    }

    @Test
    fun locateMeWithPositionSearchOffAsksToTurnItOn() {
        // A stored user with position search turned off.
        storeUser(location = false)
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.location_me)
        idleUntil("the snackbar") { "Attiva la Ricerca posizione dalle impostazioni" in snackbars(activity) }
    }

    @Test
    fun locateMeWithGpsOffAsksToTurnItOn() {
        storeUser()
        // The GPS provider is disabled, while the simulated fix is still set.
        deviceAtRome(gps = false)
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.location_me)
        idleUntil("the snackbar") { "Abilita' i dati e il GPS" in snackbars(activity) }
    }

    @Test
    fun permissionDeniedForGoodOffersTheAppSettings() {
        storeUser()
        deviceAtRome()
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.location_me)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        // The test answers the permission request itself with DENIED, which brings up the dialog
        // whose positive button is clicked next.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Walks every started activity, since the settings screen need not be the first one
        // started.
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action })
    }

    @Test
    fun fetchedForecastMovesTheUserToThePlace() {
        storeUser()
        // Milano's row is stored with id 0, so the fetch for Rome is appended with id 1.
        storeForecast(0)
        val activity = launch()

        activity.getData(41.9028, 12.4964)
        idleUntil("the stored forecast") { realm.forecastIO?.id == 1 && realm.forecastIO?.nation == "Italia" }

        assertEquals(listOf("Milano", "Roma"), storedForecasts().map { it.cityName })
        assertTrue(realm.forecastIO!!.actualDate!!.matches(Regex("\\d\\d:00 \\d\\d-\\d\\d-\\d{4}")))
        assertEquals("Roma", realm.localUser?.lastCity)
        assertEquals(41.9028, realm.localUser?.latitudine!!, 1e-9)
        assertEquals("Meteo  -  Roma", title(activity))

        val days = activity.findViewById<RecyclerView>(R.id.forecast_daily_recycle_view).adapter as ForecastDayAdapter
        // Creates and binds position 0 in a fresh holder, reading the adapter's output without
        // depending on the list's layout. The first day is labelled getDate(activity, 1).
        val firstDay = days.onCreateViewHolder(FrameLayout(activity), 0).also { days.onBindViewHolder(it, 0) }
        assertEquals(Utils.TimeHelper.getDate(activity, 1), firstDay.date_txt.text)
    }

    @Test
    fun withTheTranslationDownThePlaceIsStoredUntranslated() {
        storeUser()
        val activity = launch()
        // Inside the block, requests to the service configured by translate.url fail, so the place
        // is shown under its untranslated name.
        withServiceDown("translate.url") {
            activity.getData(41.9028, 12.4964)
            idleUntil("the stored place") { title(activity) == "Meteo  -  Rome" }
        }
        assertEquals("Rome", realm.forecastIO?.cityName)
        assertEquals("Italy", realm.localUser?.nation)
        // The progress view ends hidden even though translation failed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_weather).visibility)
    }

    @Test
    fun bottomBarAndBackNavigate() {
        storeUser()
        val activity = launch()
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        // Visits tabs 1, 2, then 0, and each time checks the title and the fragment in
        // main_container.
        for ((tab, name, screen) in listOf(Triple(1, "Statistiche", StatsFragment::class), Triple(2, "Radar", RadarFragment::class),
                Triple(0, "Meteo - Milano", MeteoFragment::class))) {
            bar.selectTab(tab)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(name, title(activity))
            assertEquals(screen, activity.supportFragmentManager.findFragmentById(R.id.main_container)!!::class)
        }

        val search = activity.findViewById<MaterialSearchView>(R.id.search_view)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
        assertTrue(search.isSearchOpen())
        // The first back closes the open search, the second only warns with a snackbar, and the
        // third finishes the activity.
        activity.onBackPressed()
        assertFalse(search.isSearchOpen())
        activity.onBackPressed()
        idleUntil("the snackbar") { "Premi di nuovo indietro per uscire" in snackbars(activity) }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
