/*
 * Shows one day of weather, either the current conditions or one daily forecast, read from DarkSky
 * records stored in Realm. onCreate calls setData, which picks a mode from the intent extras and
 * fills the fields. It then sets the toolbar title from the record's date and calls either
 * setInfoCurrently/setLayoutCurrently or setInfoDaily/setLayoutDaily to fill the shared views. The
 * Realm instance and the user's unit settings are loaded first, because setData and the converters
 * read them. An ad banner is loaded last, and the Realm is handed to the destroy extension in
 * onDestroy.
 */
package com.britezo.meteo360.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.britezo.meteo360.R
import com.britezo.meteo360.destroy
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.model.model.forecast.DarkSky.CurrentlyDarkSky
import com.britezo.meteo360.model.model.forecast.DarkSky.DailyDataDarkSky
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.utility.Utils
import com.britezo.meteo360.utility.Utils.ConverterHelper
import com.britezo.meteo360.utility.Utils.RealmHelper
import com.britezo.meteo360.utility.Utils.TimeHelper
import com.britezo.meteo360.view.WeatherLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import io.realm.Realm

class SingleDayActivity : AppCompatActivity() {
    private var user: User? = null
    /**
     * Record matched by city and date when the activity is opened from the stats extras.
     */
    private var actualWeather: RootDarkSky? = null
    /**
     * The two flags are set only in setData and select the daily branches in onCreate, after the
     * currentDarkSky check.
     */
    private var isListCities: Boolean = false
    private var isRecycleMain: Boolean = false
    private var nameCityDaily: String? = null
    private var nameNationDaily: String? = null
    private var realm: Realm? = null
    /**
     * The single day shown by setInfoDaily and setLayoutDaily, whichever extra opened the
     * activity.
     */
    private var dailyDarkSky: DailyDataDarkSky? = null
    private var currentDarkSky: CurrentlyDarkSky? = null
    /**
     * Record picked by position in the weather_daily_id mode; its date feeds the title.
     */
    private var listCitiesHistory: RootDarkSky? = null
    /**
     * Record with the highest id, loaded whatever the extras are; the current-conditions mode
     * reads its currently block, city and nation.
     */
    private var rootDarkSkyData: RootDarkSky? = null
    private var TAG = "SingleDayActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_day_activity)

        // Preparo Realm
        realm = RealmHelper.getRealm()
        // Recupero l'user Realm
        user = this.realm?.getLocalUser()

        // Must run before the branching below, since it sets currentDarkSky, the mode flags and
        // the data each branch reads.
        setData()
        findViewById<Toolbar>(R.id.toolbar_single)?.setTitleTextColor(Color.WHITE)

        // Precedence: current conditions first, then the recycle mode, then the city list, and
        // otherwise the stats lookup.
        if (currentDarkSky != null) {
            log(rootDarkSkyData?.actualDate.toString(), "root")
            // The date string needs at least 11 characters: from index 6 it is given to
            // getNameDay, indices 6-7 are the day and 9-10 the month.
            val currentDay: String =
                    TimeHelper.getNameDay(rootDarkSkyData?.actualDate.toString().substring(6))
            val currentDayString: String = rootDarkSkyData?.actualDate.toString().substring(6, 8)
            val currentMonth: String? =
                    TimeHelper.getMonth(
                            rootDarkSkyData?.actualDate.toString().substring(9, 11)
                    )
            // A leading zero is dropped: day "05" becomes "5" through subSequence(1, 2), while
            // "15" is used as is with double spaces.
            if (currentDayString[0] == '0') {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay " + currentDayString.subSequence(1, 2) + " " + currentMonth
                )
            } else {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay  $currentDayString  $currentMonth"
                )
            }
            setInfoCurrently()
            setLayoutCurrently()
        } else if (isRecycleMain) {
            // In this mode the title comes from weatherId, the index of the day chosen in the
            // daily list.
            findViewById<Toolbar>(R.id.toolbar_single)?.title =
                    TimeHelper.getDate(this, weatherId!!)
            setInfoDaily()
            setLayoutDaily()
        } else if (isListCities) {
            log(actualWeather?.actualDate.toString(), "IsListCities")
            // Same title logic as above, but on the record chosen by position in setData.
            val currentDay: String =
                    TimeHelper.getNameDay(
                            listCitiesHistory?.actualDate.toString()
                                    .substring(6)
                    )
            val currentDayString: String = listCitiesHistory?.actualDate.toString().substring(6, 8)
            val currentMonth: String? =
                    TimeHelper.getMonth(
                            listCitiesHistory?.actualDate.toString().substring(9, 11)
                    )
            if (currentDayString[0] == '0') {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay " + currentDayString.subSequence(1, 2) + " " + currentMonth
                )
            } else {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay  $currentDayString  $currentMonth"
                )
            }
            setInfoDaily()
            setLayoutDaily()
        } else {
            // Stats mode: the title comes from the record matched by city and date.
            log(actualWeather?.actualDate.toString(), "Actual")
            val currentDay: String =
                    TimeHelper.getNameDay(actualWeather?.actualDate.toString().substring(6))
            val currentDayString: String = actualWeather?.actualDate.toString().substring(6, 8)
            val currentMonth: String? =
                    TimeHelper.getMonth(
                            actualWeather?.actualDate.toString().substring(9, 11)
                    )
            if (currentDayString[0] == '0') {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay " + currentDayString.subSequence(1, 2) + " " + currentMonth
                )
            } else {
                findViewById<Toolbar>(R.id.toolbar_single)?.setTitle(
                        "$currentDay  $currentDayString  $currentMonth"
                )
            }
            setInfoDaily()
            setLayoutDaily()
        }

        // Installed after the title is set, so the action bar shows the title built above.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_single))

        // Setup Ads
        setUpAds()
    }

    private fun setData() {
        // The instance opened in onCreate is kept; the default one is opened only without it.
        realm = realm ?: Realm.getDefaultInstance()
        // Sorted by id ascending, so last() is the record with the highest id.
        rootDarkSkyData = realm?.where(RootDarkSky::class.java)?.findAllSorted("id")?.last()

        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Keys are checked in this order, so if an intent carried several keys, the
                // earlier one would win.
                if (extras.containsKey("weather_now_id")) {
                    currentDarkSky = rootDarkSkyData?.currently
                } else if (extras.containsKey("weather_recycle_id")) {
                    // Here weatherId is an index into the days of the highest-id record's daily
                    // data.
                    weatherId = extras.getInt("weather_recycle_id")
                    val dailyInfo =
                            realm?.where(RootDarkSky::class.java)
                                    ?.findAllSorted("id")
                                    ?.last()

                    nameCityDaily = dailyInfo?.cityName
                    nameNationDaily = dailyInfo?.nation
                    dailyDarkSky = dailyInfo?.daily?.data?.get(weatherId!!)
                    isRecycleMain = true
                } else if (extras.containsKey("weather_daily_id")) {
                    // Here weatherId is an index into all records sorted by id, and day 0 of that
                    // record is shown.
                    weatherId = extras.getInt("weather_daily_id")
                    val dailyInfo =
                            realm?.where(RootDarkSky::class.java)?.findAllSorted("id")?.get(
                                    weatherId!!
                            )

                    nameCityDaily = dailyInfo?.cityName
                    nameNationDaily = dailyInfo?.nation
                    listCitiesHistory = dailyInfo
                    dailyDarkSky = dailyInfo?.daily?.data?.get(0)
                    isListCities = true
                } else {
                    // Used when none of the keys above is present: the record is found by city
                    // name and exact date string.
                    val city = extras.getString("city_stats_id")
                    val date = extras.getString("time_stats_id")
                    val allForecasts = realm?.where(RootDarkSky::class.java)?.findAll()
                    // Filtered in memory on every stored record, not in the Realm query.
                    val cityForecasts =allForecasts?.filter { x -> x.cityName == city }
                    if (cityForecasts != null) {
                        for (i in cityForecasts){
                            log(i.actualDate,TAG+"1");
                        }
                    }
                    log(city,TAG+"city");
                    log(date,TAG+"2");

                    val data =
                            cityForecasts
                                    ?.filter { x -> x.actualDate == date }
                    log(data.toString(),TAG+"3")
                    // At least one record must match both city and date, or get(0) throws.
                    actualWeather = data?.get(0)
                    nameCityDaily = city
                    // The nation comes from the first record for the city, not from the matched
                    // one.
                    nameNationDaily = cityForecasts?.get(0)?.nation.toString()
                    dailyDarkSky = data?.get(0)?.daily?.data?.get(0)
                }
            }
        }
    }

    private fun setInfoCurrently() {
        // Humidity is a fraction scaled to a percent: 0.5 gives "50.0", trimmed through
        // getSafeSubstring to 5 characters, then " %" is added.
        findViewById<WeatherLayout>(R.id.humidity_txt)?.label?.text =
                getString(R.string.humidity)
        findViewById<WeatherLayout>(R.id.humidity_txt)?.field?.text =
                (Utils.getSafeSubstring((currentDarkSky?.humidity
                        ?.times(100)).toString(), 5) + " %")

        findViewById<WeatherLayout>(R.id.pressure_txt)?.label?.text =
                getString(R.string.pressure)
        findViewById<WeatherLayout>(R.id.pressure_txt)?.field?.text =
                currentDarkSky?.pressure.toString() + " mb"

        findViewById<WeatherLayout>(R.id.windy_txt)?.label?.text =
                getString(R.string.windy_speed)
        // The cast needs a non-null wind speed; a null value makes it throw instead of printing
        // "null".
        findViewById<WeatherLayout>(R.id.windy_txt)?.field?.text =
                ConverterHelper.windSpeed(currentDarkSky
                        ?.windSpeed as Double, user?.windSpeed)

        findViewById<WeatherLayout>(R.id.visibility_txt)?.label?.text =
                getString(R.string.ozone)
        findViewById<WeatherLayout>(R.id.visibility_txt)?.field?.text =
                currentDarkSky?.ozone.toString() + " DU"

        findViewById<WeatherLayout>(R.id.precipitation_prob__txt)?.label
                ?.text = getString(R.string.precipitation_prob_index)

        findViewById<WeatherLayout>(R.id.precipitation_prob__txt)?.field?.text =
                (Utils.getSafeSubstring((currentDarkSky?.precipProbability?.times(100)).toString(), 5) + " %")
        // INVISIBLE keeps the rows' space in the layout, because current data has no sunrise or
        // sunset.
        findViewById<WeatherLayout>(R.id.sunrise_txt)?.visibility = View.INVISIBLE
        findViewById<WeatherLayout>(R.id.sunset_txt)?.visibility = View.INVISIBLE
    }

    private fun setLayoutCurrently() {
        // City and nation come from the highest-id record, the same one currentDarkSky was taken
        // from.
        findViewById<TextView>(R.id.city_single_txt)?.text = rootDarkSkyData?.cityName
        findViewById<TextView>(R.id.nation_single_txt)?.text = rootDarkSkyData?.nation
        findViewById<ImageView>(R.id.image_single)?.setImageDrawable(
                resources.getDrawable(
                        ConverterHelper.weatherIcon(
                                currentDarkSky?.icon ?: getString(R.string.weather)
                        ),
                        null
                )
        )
        // The max slot shows the apparent temperature and the min slot the actual one; a null
        // value shows as 0.0 converted.
        findViewById<TextView>(R.id.max_temperature_single_txt)?.text =
                ConverterHelper.temperature((currentDarkSky?.apparentTemperature ?: 0.0), user?.temperature)
        findViewById<TextView>(R.id.min_temperature_single_txt)?.text =
                ConverterHelper.temperature((currentDarkSky?.temperature ?: 0.0), user?.temperature)
        findViewById<TextView>(R.id.summary_single_txt)?.text = currentDarkSky?.summary
    }

    private fun setInfoDaily() {

        findViewById<WeatherLayout>(R.id.humidity_txt)?.label
                ?.text = getString(R.string.humidity)

        findViewById<WeatherLayout>(R.id.humidity_txt)?.field?.text =
                (Utils.getSafeSubstring((dailyDarkSky?.humidity?.times(100)).toString(), 5)) + " %"

        findViewById<WeatherLayout>(R.id.pressure_txt)?.label
                ?.text = getString(R.string.pressure)

        findViewById<WeatherLayout>(R.id.pressure_txt)?.field?.text =
                dailyDarkSky?.pressure.toString() + " mb"

        findViewById<WeatherLayout>(R.id.windy_txt)?.label?.text =
                getString(R.string.windy_speed)
        findViewById<WeatherLayout>(R.id.windy_txt)?.field?.text =
                ConverterHelper.windSpeed(dailyDarkSky
                        ?.windSpeed as Double, user?.windSpeed)

        findViewById<WeatherLayout>(R.id.visibility_txt)?.label
                ?.text = getString(R.string.ozone)

        findViewById<WeatherLayout>(R.id.visibility_txt)?.field?.text =
                dailyDarkSky?.ozone.toString() + " DU"

        findViewById<WeatherLayout>(R.id.precipitation_prob__txt)?.label
                ?.text = getString(R.string.precipitation_prob_index)

        findViewById<WeatherLayout>(R.id.precipitation_prob__txt)?.field?.text =
                (Utils.getSafeSubstring((dailyDarkSky?.precipProbability?.times(100)).toString(), 5)
                        ) + " %"

        findViewById<WeatherLayout>(R.id.sunrise_txt)?.label
                ?.text = getString(R.string.sunrise)

        findViewById<WeatherLayout>(R.id.sunrise_txt)?.field?.text =
                TimeHelper.formatTime(dailyDarkSky?.sunriseTime as Long, null, "24")

        findViewById<WeatherLayout>(R.id.sunset_txt)?.label
                ?.text = getString(R.string.sunset)

        findViewById<WeatherLayout>(R.id.sunset_txt)?.field?.text =
                TimeHelper.formatTime(dailyDarkSky?.sunsetTime as Long, null, "24")
    }

    private fun setLayoutDaily() {
        // Uses the names saved in setData, since the daily record itself is not kept for every
        // mode.
        findViewById<TextView>(R.id.city_single_txt)?.text = nameCityDaily
        findViewById<TextView>(R.id.nation_single_txt)?.text = nameNationDaily

        findViewById<ImageView>(R.id.image_single)?.setImageDrawable(
                resources.getDrawable(
                        ConverterHelper.weatherIcon(
                                dailyDarkSky?.icon ?: getString(R.string.weather)
                        ),
                        null
                )
        )

        findViewById<TextView>(R.id.max_temperature_single_txt)?.text =
                ConverterHelper.temperature((dailyDarkSky?.temperatureMax ?: 0.0), user?.temperature)
        findViewById<TextView>(R.id.min_temperature_single_txt)?.text =
                ConverterHelper.temperature((dailyDarkSky?.temperatureMin ?: 0.0), user?.temperature)
        findViewById<TextView>(R.id.summary_single_txt)?.text = dailyDarkSky?.summary
    }

    //Load Ads
    private fun setUpAds() {
        // The banner is looked up by id each time; with no adView in the layout, every call here
        // is skipped.
        findViewById<AdView>(R.id.adView)?.loadAd(AdRequest.Builder().build())

        findViewById<AdView>(R.id.adView)?.adListener = object : AdListener() {
            // When the ad is closed, the view goes to the destroy extension and a thank-you
            // snackbar is shown.
            override fun onAdClosed() {
                if (findViewById<AdView>(R.id.adView) != null) {
                    findViewById<AdView>(R.id.adView)?.destroy()
                    Utils.showSnackBar(this@SingleDayActivity, "Grazie per il supporto!")
                }
                super.onAdClosed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, once nothing in this activity reads the Realm data anymore.
        realm?.destroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance and keeps its value from
         * the last launch that set it.
         */
        private var weatherId: Int? = null
    }
}
