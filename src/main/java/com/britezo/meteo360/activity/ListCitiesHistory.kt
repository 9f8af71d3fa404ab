/*
 * Lists every stored forecast, one row per saved RootDarkSky, and opens SingleDayActivity for a
 * tapped row. onCreate loads the user and all forecasts from Realm. setUpRecyclerViewDaily then
 * turns them through getRecyclerDailyData into ForecastCitiesDaily rows for CitiesAllAdapter.
 */
package com.britezo.meteo360.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.britezo.meteo360.R
import com.britezo.meteo360.adapter.CitiesAllAdapter
import com.britezo.meteo360.localUser
import com.britezo.meteo360.model.model.ForecastCitiesDaily
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.utility.Utils
import io.realm.Realm

class ListCitiesHistory : AppCompatActivity() {

    private var darkSkyData: List<RootDarkSky>? = null
    private var realm: Realm? = null
    private var user: User? = null
    private var TAG = "ListCitiesHistory"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cities_history)

        realm = Utils.RealmHelper.getRealm()

        user = realm.localUser
        // Realm's findAllSorted defaults to ascending order, so rows appear from lowest to highest
        // id.
        darkSkyData = realm?.where(RootDarkSky::class.java)?.findAllSorted("id")
        findViewById<Toolbar>(R.id.toolbar_cities)?.setTitleTextColor(ContextCompat.getColor(this, R.color.text))
        findViewById<Toolbar>(R.id.toolbar_cities)?.title = getString(R.string.all_past_cities)
        setSupportActionBar(findViewById(R.id.toolbar_cities))
        // A null query result also passes this check, since null != 0; only an empty result shows
        // the snackbar.
        if (darkSkyData?.size != 0) {
            setUpRecyclerViewDaily()
        } else Utils.showSnackBar(this, "Nessuna previsione salvata !")

    }

    private fun getRecyclerDailyData(): ArrayList<ForecastCitiesDaily>? {
        var forecastDailyList: ArrayList<ForecastCitiesDaily>? = ArrayList()
        findViewById<RecyclerView>(R.id.forecast_daily_recycle_view)?.visibility = View.VISIBLE
        when {
            darkSkyData?.size == 0 -> forecastDailyList = null
            else -> {
                darkSkyData?.forEach {
                    // Drops the first five characters of the date's string form for a shorter
                    // label; a string shorter than five characters throws
                    // StringIndexOutOfBoundsException.
                    val date = ("${it.actualDate}").substring(5)
                    val city = it.cityName
                    // Uses the first daily entry's icon key, or the weather string resource when
                    // any link in the chain is null, and weatherIcon then maps it to an icon.
                    val iconKey = it.daily?.data?.get(0)?.icon ?: getString(R.string.weather)
                    val icon = Utils.ConverterHelper.weatherIcon(iconKey)

                    forecastDailyList?.add(ForecastCitiesDaily(date, city, icon))
                }
            }
        }

        return forecastDailyList
    }

    private fun setUpRecyclerViewDaily() {
        val forecastDailyAdapter = CitiesAllAdapter(this, getRecyclerDailyData())
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.cities_daily_recycle_view)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.cities_daily_recycle_view)?.itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.cities_daily_recycle_view)?.adapter = forecastDailyAdapter
        // The adapter passes back a row id, which SingleDayActivity receives as the
        // weather_daily_id extra; FLAG_ACTIVITY_NEW_TASK is added to the launch.
        forecastDailyAdapter.setOnClickListener { id ->
            val detailsIntent = Intent(this@ListCitiesHistory, SingleDayActivity::class.java)
            detailsIntent.putExtra("weather_daily_id", id)
            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(detailsIntent)
        }
    }

    /**
     * Plain back handling: this activity extends AppCompatActivity, not BackpressActivity, so no
     * confirmation snackbar appears.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
