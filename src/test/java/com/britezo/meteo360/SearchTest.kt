/*
 * Robolectric tests of the toolbar search in MainActivity. A typed or spoken city brings up
 * SearchFragment with its predictions, and picking one stores and shows that city's forecast. A
 * failed search leaves MeteoFragment in place. Setup stores a user and Milano's forecast, launches
 * the activity and opens the search view through the action_search menu item, so every test starts
 * with the search open.
 */
package com.britezo.meteo360

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.support.v7.widget.Toolbar
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.fragment.MeteoFragment
import com.britezo.meteo360.fragment.SearchFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        StandInServers.start()
        storeUser()
        storeForecast(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
    }

    private fun searchResults(): ListView {
        // Results count as shown once SearchFragment fills main_container; its list is then found
        // among the activity's views.
        idleUntil("the search results") { activity.supportFragmentManager.findFragmentById(R.id.main_container) is SearchFragment }
        return activity.findViewById(R.id.search_list)
    }

    @Test
    fun submittedCityIsFetchedAndShown() {
        // The search view's text field is found by type, as the first EditText among its
        // descendants.
        val query = activity.findViewById<MaterialSearchView>(R.id.search_view).descendants().filterIsInstance<EditText>().first()
        query.setText("Roma")
        // IME_ACTION_SEARCH submits the query as the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = searchResults()
        assertEquals("Rome, RM, Italy", results.adapter.getItem(0))

        results.performItemClick(null, 0, 0)
        // Waits until there are two rows, Milano's and the new one, and the last carries the
        // translated nation, which covers the whole fetch.
        idleUntil("the stored forecast") { storedForecasts().last().nation == "Italia" && storedForecasts().size == 2 }
        assertEquals("Roma", storedForecasts().last().cityName)
        assertEquals(MeteoFragment::class, activity.supportFragmentManager.findFragmentById(R.id.main_container)!!::class)
        assertEquals("Meteo  -  Roma", activity.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun failedSearchKeepsTheWeather() {
        withServiceDown("maps.url") {
            // searchCity is called directly while the maps service is unreachable. The failure
            // shows up only as a logged ConnectException, and the weather screen stays.
            activity.searchCity("Roma")
            idleUntil("the logged error") { ShadowLog.getLogs().any { "ConnectException" in it.msg } }
        }
        assertEquals(MeteoFragment::class, activity.supportFragmentManager.findFragmentById(R.id.main_container)!!::class)
    }

    @Test
    fun spokenCityIsSearched() {
        // Takes the first ImageButton in the search view as the voice button; its click starts a
        // speech-recognition request for a result.
        activity.findViewById<MaterialSearchView>(R.id.search_view).descendants().filterIsInstance<ImageButton>().first().performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Parigi", "Pari")))
        assertEquals("Paris, Île-de-France, France", searchResults().adapter.getItem(0))
    }
}
