/*
 * Handles a freshly downloaded Dark Sky forecast, deciding whether it repeats the stored data or
 * should replace the stored record for the same hour and place. It shares state through
 * MeteoFragment's realm, darkSkyData, newDarkSky and snack fields, and through the caller-owned
 * yetInserted flag. Control runs in order: compute the next id, snapshot the stored forecast,
 * block exact repeats, then delete the matching stored record, copy the stamped forecast into
 * Realm and rebuild the fragment's views.
 */
package com.britezo.meteo360.fragment

import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.britezo.meteo360.R
import com.britezo.meteo360.forecastIO
import com.britezo.meteo360.log
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.utility.Utils.Companion.showSnackBar
import com.britezo.meteo360.utility.Utils.RealmHelper
import com.britezo.meteo360.utility.Utils.TimeHelper

import io.reactivex.functions.Consumer
import io.realm.Sort

import kotlin.jvm.internal.Ref

/**
 * yetInserted is a reference shared with the caller, so setting it here is seen by every later
 * call that holds the same reference.
 */
class MeteoFragmentDataConsumer(private val fragment: MeteoFragment, private val yetInserted: Ref.BooleanRef) :
        Consumer<RootDarkSky> {
        /**
         * Sets up a consumer that handles the forecast and sets it up to be used by the
         * UI
         * */
        override fun accept(forecast: RootDarkSky) {

            fragment.realm = RealmHelper.getRealm()
            fragment.darkSkyData = fragment.realm?.forecastIO
            // Takes the highest stored id and adds one, so stored ids 0 to 4 give 5. An empty
            // table or a null realm gives 0.
            val lastId = fragment.realm?.let {
                it.where(RootDarkSky::class.java).findAllSorted("id", Sort.ASCENDING).lastOrNull()
            }?.id
            val id: Int = lastId?.plus(1) ?: 0
            // Captures the stored forecast and its date before darkSkyData is replaced below, so
            // later comparisons use the previous values.
            val lastInsertDate = "${fragment.darkSkyData?.actualDate}"
            val lastForecast = fragment.darkSkyData


            // The cast of a null time to Long throws, so the forecast needs at least one hourly
            // point.
            val forecastTime = TimeHelper.formatDayTime(forecast.hourly?.data?.get(0)?.time as Long, "hh")

            var block: Boolean = false
            log(forecastTime, tag = "forecastTime")
            log(lastInsertDate, tag = "LastInsertDate")
            // Both the stored hour stamp and the first day's minimum temperature must match. Then
            // the data counts as already downloaded and darkSkyData is cleared below, which skips
            // all the later work.
            if (fragment.darkSkyData?.actualDate == forecastTime &&
                    fragment.darkSkyData?.daily?.data?.get(0)?.temperatureMin == forecast.daily?.data?.get(0)?.temperatureMin) {
                block = true
                fragment.showProgress(false)
                log(block, tag = "block")
                showSnackBar(fragment.activity, "Ultimi dati già scaricati !")
            }
            fragment.snack?.dismiss()

            // When not blocked, the incoming forecast is stamped with its hour and the new id
            // before any comparison uses it.
            if (!block) {
                fragment.darkSkyData = forecast
                fragment.darkSkyData?.let { it.actualDate = forecastTime
                                            it.id = id }
            } else fragment.darkSkyData = null

            fragment.darkSkyData?.let {
                //check if the stored data refers to the same location as the forecast
                val newRealm: Boolean by lazy {
                        ("${lastForecast?.latitude}".substring(0, 4).toDouble()
                                == "${forecast.latitude}".substring(0, 4).toDouble()
                         && "${lastForecast?.longitude}".substring(0, 4).toDouble()
                                 == "${forecast.longitude}".substring(0, 4).toDouble())
                }
                //check if the latest data is already inserted into the database; with nothing
                // stored lastInsertDate is "null", which matches no date
                val lastUpdate: Boolean = fragment.darkSkyData?.actualDate?.drop(5) == lastInsertDate.drop(5)

                // Once yetInserted is true, later calls sharing it skip the replacement entirely.
                if (lastUpdate && newRealm && yetInserted.element.not()) {

                    fragment.realm = RealmHelper.getRealm()
                    log(fragment.darkSkyData?.actualDate, tag = "DateNewForecastUNO")
                    // Finds stored records whose date ends with the same suffix as the new stamp.
                    // The loop below keeps the last one whose coordinates match by the same
                    // four-character rule.
                    val dailyRealm = fragment.realm
                            ?.where(RootDarkSky::class.java)
                            ?.endsWith("actualDate", forecastTime?.substring(5))
                            ?.findAll()
                    var singleDark: RootDarkSky? = null
                    dailyRealm?.forEach {
                        if ("${it.latitude}".substring(0, 4).toDouble()
                                == "${forecast.latitude}".substring(0, 4).toDouble()
                                && "${it.longitude}".substring(0, 4).toDouble()
                                == "${forecast.longitude}".substring(0, 4).toDouble())
                            singleDark = it
                    }
                    // If nothing matches, darkSkyData becomes null, the delete does nothing, and
                    // city and nation come out null.
                    fragment.darkSkyData = singleDark

                    //Make a copy of the old RealmObject in order to rewrite its data
                    val newOldDate = forecastTime
                    // City and nation are read before the delete, since a Realm object can't be
                    // read after deleteFromRealm.
                    val oldCity = fragment.darkSkyData?.cityName
                    val oldNation = fragment.darkSkyData?.nation
                    val newId = id
                    log(fragment.darkSkyData?.cityName, tag = "CittàCancellata?")
                    fragment.realm?.executeTransaction { _ -> fragment.darkSkyData?.deleteFromRealm() }
                    // The replacement keeps the new id from the top, not the deleted record's id,
                    // and inherits the old place names.
                    fragment.newDarkSky = forecast
                    fragment.newDarkSky?.let { it.id = newId
                                               it.actualDate = newOldDate
                                               it.cityName = oldCity
                                               it.nation = oldNation }
                    log("${fragment.newDarkSky}")
                    fragment.realm = RealmHelper.getRealm()
                    fragment.realm?.executeTransaction { it.copyToRealm(fragment.newDarkSky) }
                    yetInserted.element = true
                    log(yetInserted.element, "yet")

                    //update UI
                    fragment.snack?.dismiss()
                    // Hides the loading animation and shows the forecast cards before the layout
                    // and lists are rebuilt from the new data.
                    fragment.view.findViewById<ImageView>(R.id.hand_iv)?.requestLayout()
                    fragment.view.findViewById<ImageView>(R.id.refresh_img)?.requestLayout()
                    fragment.view
                            .findViewById<RelativeLayout>(R.id.relative_animation)?.setVisibility(View.GONE)
                    fragment.view.findViewById<ImageView>(R.id.hand_iv)?.setVisibility(View.GONE)
                    fragment.view.findViewById<ImageView>(R.id.refresh_img)?.setVisibility(View.GONE)
                    fragment.view.findViewById<View>(R.id.current_day_layout)?.setVisibility(View.VISIBLE)
                    fragment.view.findViewById<CardView>(R.id.forecast_hour_fragment)?.setVisibility(View.VISIBLE)
                    fragment.view.findViewById<CardView>(R.id.forecast_daily_fragment)?.setVisibility(View.VISIBLE)
                    fragment.setUpLayout()
                    fragment.setUpRecyclerViewHour()
                    fragment.setUpRecyclerViewDaily()
                    // The title uses the city saved from the deleted record.
                    fragment.activity.findViewById<Toolbar>(R.id.toolbar)?.title =
                            "Meteo  -  $oldCity"
                    showSnackBar(fragment.activity, "Dati $oldCity aggiornati !")
                    fragment.showProgress(false)
                }
            }

        }

    }
