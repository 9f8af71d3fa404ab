/*
 * Stores each downloaded Dark Sky forecast in Realm as an RxJava Consumer and refreshes
 * MainActivity. accept gives the forecast the next free id and an hour string, then scans the
 * stored rows. A row with the same hour and coordinates is replaced and the UI reports the data as
 * already current. Otherwise a row whose actualDate matches from index 5 onward is replaced once,
 * guarded by the shared yetInserted flag. The steps pass state through MainActivity's realm,
 * darkSkyData and newDarkSky fields.
 */
package com.britezo.meteo360.activity

import android.support.v7.widget.Toolbar
import com.britezo.meteo360.R
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.log
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.utility.Utils
import io.reactivex.functions.Consumer
import io.realm.Sort
import kotlin.jvm.internal.Ref

/**
 * yetInserted is a mutable flag owned by the caller, so once one call sets it, every later call
 * sharing the same ref skips the second replacement phase.
 */
class ForecastConsumer(private val mainActivity: MainActivity, private val yetInserted: Ref.BooleanRef) : Consumer<RootDarkSky> {

    /**
     * Fase di insert e update del forecast
     */
    @Throws(Exception::class)
    override fun accept(forecast: RootDarkSky?) {

        // Set only when the exact-hour match is found and a refresh listener exists; it then skips
        // the whole second phase.
        var blocked = false

        mainActivity.realm = Utils.RealmHelper.getRealm()

        mainActivity.darkSkyData = mainActivity.realm?.getForecastIO()

        val lastInsertDateAll = ArrayList<String>()

        // Loaded once and reused by both phases; this first scan only logs.
        val allForecastRealm = mainActivity.realm?.where(RootDarkSky::class.java)?.findAll()
        allForecastRealm?.forEach { rootdark ->
            log(rootdark.actualDate, "ALLCactualDate")
            log(rootdark.latitude, "ALLlatitude")

        }

        val queryLast = mainActivity.realm?.where(RootDarkSky::class.java)
        // Sorting by id ascending puts the highest id last, e.g. stored ids 0, 1, 4 give lastRealm
        // 5; with an empty table lastRealm stays 0.
        val lastEntry = queryLast?.findAllSorted("id", Sort.ASCENDING)
        var lastRealm = 0
        val rootDarkSky = lastEntry?.lastOrNull()

        val id = rootDarkSky?.id
        if (mainActivity.realm != null && queryLast != null && lastEntry != null && rootDarkSky != null && id != null) {

            lastRealm = id + 1
        }



        // forecast!! and the Long cast throw if the forecast or its first hourly time is missing;
        // the resulting string becomes actualDate and is the key for the exact match below.
        val forecastTime = Utils.TimeHelper.formatDayTime(forecast!!.hourly?.data?.get(0)?.time as Long, "hh")


        // le coordinate si confrontano sulle prime 4 cifre
        allForecastRealm?.forEach { rootdark ->
            val skyLat = rootdark.latitude.toString().substring(0, 4).toDouble()

        }



        // Also collects every stored actualDate, which the delete transaction checks before
        // querying.
        allForecastRealm?.forEach { rootdark ->


            lastInsertDateAll.add(rootdark.actualDate.toString())
            log(rootdark.currently?.dewPoint, "timeIT")


            if (rootdark.actualDate == forecastTime) {


                // Coordinates match on the first four characters of their string form: 45.4642 and
                // 45.47 both give 45.4, so they count as the same place, and -7.12 gives -7.1; a
                // string shorter than four characters makes substring throw.
                if (rootdark.latitude.toString().substring(0, 4).toDouble() == forecast.latitude.toString().substring(0, 4).toDouble()) {
                    if (rootdark.longitude.toString().substring(0, 4).toDouble() == forecast.longitude.toString().substring(0, 4).toDouble()) {

                        mainActivity.realm = Utils.RealmHelper.getRealm()
                        //   sono uguali ultimo e nuovo di recuperare la riga
                        mainActivity.darkSkyData = rootdark
                        val newActualDate = forecastTime
                        // City and nation come from the stored row, so the replacement keeps the
                        // names resolved earlier.
                        val newCity = mainActivity.darkSkyData?.cityName
                        val newNation = mainActivity.darkSkyData?.nation

                        val newLatitude = mainActivity.darkSkyData?.latitude
                        val newLongitude = mainActivity.darkSkyData?.longitude

                        val newId = lastRealm




                        log(mainActivity.darkSkyData?.cityName, "CittàCancellata1?")
                        //Cancello il vecchio forecast
                        mainActivity.realm?.executeTransaction { realm ->

                            if (lastInsertDateAll.contains(forecastTime)) {
                                // The row is looked up by the exact stored latitude and longitude
                                // rather than the truncated values, so it is the record rootdark
                                // came from.
                                val row = realm.where(RootDarkSky::class.java).equalTo("actualDate", forecastTime).and().equalTo("latitude", newLatitude).and().equalTo("longitude", newLongitude).findFirst()
                                row?.deleteFromRealm()
                            }
                        }


                        //  modifico il vecchio dark separato in una riga realm con l'aggiornata, nuova
                        // The downloaded object itself is mutated and saved, keeping the old
                        // row's city and nation.
                        mainActivity.newDarkSky = forecast
                        // The replacement takes the next free id rather than the old row's id, so
                        // copyToRealmOrUpdate inserts a new record.
                        mainActivity.newDarkSky?.id = newId
                        mainActivity.newDarkSky?.actualDate = newActualDate
                        mainActivity.newDarkSky?.cityName = newCity
                        mainActivity.newDarkSky?.nation = newNation


                        // lo riaggiungo
                        mainActivity.realm = Utils.RealmHelper.getRealm()
                        //riverso nel database in corrispondenza dell'ultima localita
                        mainActivity.realm?.executeTransaction { realm ->
                            realm.copyToRealmOrUpdate(mainActivity.newDarkSky)
                            log(mainActivity.newDarkSky.toString())

                        }


                        // Aggiorno la mainactivity
                        if (null != mainActivity.fragmentRefreshListener) {
                            mainActivity.fragmentRefreshListener?.onRefresh()
                            mainActivity.findViewById<Toolbar>(R.id.toolbar)?.title = "Meteo  -  " + newCity
                            mainActivity.showProgress(false)


                            // blocked is set only inside this listener check, so without a refresh
                            // listener the forecast still goes on to the second phase.
                            blocked = true
                            log(blocked, "block")
                            Utils.showSnackBar(mainActivity, "Ultimi dati già scaricati !")

                        }
                    }
                }
            }
        }


        if (!blocked) {

            //  Push del forecast
            // The incoming forecast itself becomes darkSkyData, stamped with the hour string and
            // next id, so later mutations also change forecast.
            mainActivity.darkSkyData = forecast
            mainActivity.darkSkyData?.actualDate = forecastTime
            mainActivity.darkSkyData?.id = lastRealm
        } else {

            // A null darkSkyData is what skips the second phase below.
            mainActivity.darkSkyData = null
        }


        if (mainActivity.darkSkyData != null) {

            // The outer loop repeats the inner scan once per stored date; yetInserted keeps the
            // replacement from happening more than once across these iterations.
            lastInsertDateAll.forEach { s ->
                allForecastRealm?.forEach { rootdark ->

                    if (mainActivity.darkSkyData?.actualDate?.substring(5) == rootdark.actualDate?.substring(5)) {
                        if (rootdark.latitude.toString().substring(0, 4).toDouble() == forecast.latitude.toString().substring(0, 4).toDouble()) {

                            if (rootdark.longitude.toString().substring(0, 4).toDouble() == forecast.longitude.toString().substring(0, 4).toDouble()) {


                                if (!yetInserted.element) {
                                    mainActivity.realm = Utils.RealmHelper.getRealm()

                                    // The query repeats the suffix match in Realm, returning every
                                    // stored row whose actualDate ends with forecastTime from
                                    // index 5 onward.
                                    val queryAnyHourOfDay = mainActivity.realm?.where(RootDarkSky::class.java)

                                        ?.endsWith("actualDate", forecastTime?.substring(5))?.findAll()



                                    // firstr ends as the last row in query order whose truncated
                                    // coordinates match; if none matches it stays null and the
                                    // delete below does nothing.
                                    var firstr: RootDarkSky? = null
                                    queryAnyHourOfDay?.forEach { r ->

                                        if (r.latitude.toString().substring(0, 4).toDouble() == forecast.latitude.toString().substring(0, 4).toDouble()) {
                                            if (r.longitude.toString().substring(0, 4).toDouble() == forecast.longitude.toString().substring(0, 4).toDouble()) {
                                                firstr = r
                                            }
                                        }

                                    }

                                    //   sono uguali ultimo e nuovo di recuperare la riga
                                    mainActivity.darkSkyData = firstr
                                    // These fields are read before the delete because a deleted
                                    // Realm object can no longer be accessed.
                                    val newActualDate = forecastTime
                                    val newCity = mainActivity.darkSkyData?.cityName
                                    val newNation = mainActivity.darkSkyData?.nation
                                    val newLatitude = mainActivity.darkSkyData?.latitude
                                    val newLongitude = mainActivity.darkSkyData?.longitude
                                    val newId = lastRealm


                                    log(mainActivity.darkSkyData?.cityName, "CittàCancellata2?")
                                    // The old same-day row is deleted, so only the new one remains.
                                    mainActivity.realm?.executeTransaction { mainActivity.darkSkyData?.deleteFromRealm() }


                                    //  Lo risalvo
                                    mainActivity.newDarkSky = forecast
                                    mainActivity.newDarkSky?.id = newId
                                    mainActivity.newDarkSky?.actualDate = newActualDate
                                    mainActivity.newDarkSky?.cityName = newCity
                                    mainActivity.newDarkSky?.nation = newNation


                                    log(mainActivity.newDarkSky.toString())


                                    mainActivity.realm = Utils.RealmHelper.getRealm()
                                    //riverso nel database in corrispondenza dell'ultima localita
                                    mainActivity.realm?.executeTransaction { realm ->
                                        realm.copyToRealmOrUpdate(mainActivity.newDarkSky)

                                    }


                                    // Set after saving, so the remaining nested iterations and
                                    // later calls sharing this ref skip the branch.
                                    yetInserted.element = true
                                    log(yetInserted.element, "yet")


                                    // Unlike the first phase, this update leaves blocked unchanged
                                    // and reports the city's data as updated.
                                    if (null != mainActivity.fragmentRefreshListener) {
                                        mainActivity.fragmentRefreshListener?.onRefresh()
                                        mainActivity.findViewById<Toolbar>(R.id.toolbar)?.title = "Meteo  -  " + newCity
                                        Utils.showSnackBar(mainActivity, "Dati $newCity aggiornati !")
                                        mainActivity.showProgress(false)
                                    }


                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
