/*
 * Runs a chain of asynchronous steps once forecast data is loaded in MainActivity. It saves the
 * forecast, looks up the place name for the coordinates and stores it on the user and forecast. It
 * then translates the city and then the nation, writes the translated names back, hides the
 * loading views and refreshes the UI. Each step starts from the success callback of the one
 * before, so the order is fixed, and a failed save, lookup or Realm transaction stops the chain
 * there and turns the progress indicator off. All shared state lives on the MainActivity it holds:
 * realm, darkSkyData, user, locationName and the views it updates.
 */
package com.britezo.meteo360.activity

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.britezo.meteo360.R
import com.britezo.meteo360.execAsync
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.model.service.TranslateService
import com.britezo.meteo360.model.service.TranslationService
import com.britezo.meteo360.saveAsync
import com.britezo.meteo360.utility.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * An Rx Action whose run starts the chain. yetInserted is a Kotlin Ref.BooleanRef, so the flag is
 * read through the same box the caller holds, and any change the caller makes is seen here.
 */
internal class GetDataSaveAction(private val mainActivity: MainActivity, private val yetInserted: Ref.BooleanRef, private val latitude: Double?, private val longitude: Double?) :Action{

    override fun run() {
        // The chain runs only when forecast data is present and yetInserted.element is false;
        // otherwise run just turns the progress indicator off.
        if (mainActivity.darkSkyData != null && !this.yetInserted.element) {
            // Step one saves darkSkyData asynchronously; the first lambda continues the chain and
            // the second logs the failure and stops.
            mainActivity.realm?.saveAsync(mainActivity.darkSkyData,
                {
                    // mainActivity.realm is replaced with the instance Utils.RealmHelper.getRealm
                    // returns before each later use in this chain, here and in the callbacks
                    // below.
                    mainActivity.realm=Utils.RealmHelper.getRealm()
                    // Step two looks up the place for the coordinates, with 100.0 put in for a
                    // missing latitude or longitude. The callback gets the city name, kept as
                    // locationName, and trueNation.
                    Utils.LocationHelper.getLocationName(this.latitude ?: 100.0, this.longitude ?: 100.0, {
                        cityName, trueNation ->
                        mainActivity.locationName = cityName
                        mainActivity.realm = Utils.RealmHelper.getRealm()
                        // Step three runs the SaveUserTransaction from loadRealmData, then reloads
                        // the user so the translations start from the names it stored.
                        mainActivity.realm?.execAsync(
                            loadRealmData(this.yetInserted, trueNation), {
                            mainActivity.realm=Utils.RealmHelper.getRealm()
                            // If mainActivity.realm is null, user becomes null, and so do both
                            // names below.
                            mainActivity.user = mainActivity.realm?.let { getLocalUser(realm = it) }
                            // These untranslated values are what gets saved if a translation
                            // fails. Because toString() is called on them, a null name is sent for
                            // translation as the text "null".
                            var cityTrad: String? = mainActivity.user?.lastCity
                            // Both translation requests run on a new thread but deliver on the
                            // main thread, so cityTrad and nationTrad are only written there.
                            var nationTrad: String? = mainActivity.user?.nation
                            // Translate the city first, then the nation, then store both and refresh the UI
                            // A failed translation is logged and ends the request as done, so
                            // the next step still runs with the untranslated value.
                            TranslationService().with(TranslateService::class).getTraductText(cityTrad.toString()).subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorResumeNext(Function { log(it, "${mainActivity.TAG}TRADUZIONEMARCIA"); Observable.empty() })
                                    .subscribe(Consumer { t ->
                                        cityTrad = t.text?.get(0)
                                    }, Consumer {it->
                                        log(it,"${mainActivity.TAG}TRADUZIONEMARCIA")
                                    },
                                        Action {
                                            // The nation is translated only from the first
                                            // request's completion, so cityTrad is already final
                                            // here.
                                            TranslationService().with(TranslateService::class).getTraductText(trueNation.toString()).subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .onErrorResumeNext(Function { log(it, "${mainActivity.TAG}SecondaTRADUZIONEMARCIA"); Observable.empty() })
                                                    .subscribe(Consumer { t ->
                                                        nationTrad = t.text?.get(0)
                                                    }, Consumer {it->
                                                        log(it,"${mainActivity.TAG}SecondaTRADUZIONEMARCIA")
                                                    },
                                                        Action {
                                                                // Step four works in one transaction: it fetches the
                                                                // user and forecast again through the transaction's
                                                                // Realm it, then puts the translated city on
                                                                // lastCity and cityName and the translated nation on
                                                                // nation for both.
                                                                mainActivity.realm?.execAsync({
                                                                    mainActivity.user = getLocalUser(it)
                                                                    mainActivity.darkSkyData = getForecastIO(it)
                                                                    mainActivity.user?.lastCity = cityTrad
                                                                    mainActivity.user?.nation = nationTrad
                                                                    mainActivity.darkSkyData?.cityName = cityTrad
                                                                    mainActivity.darkSkyData?.nation = nationTrad
                                                                    // copyToRealmOrUpdate inserts each object or
                                                                    // overwrites the stored one with the same primary
                                                                    // key.
                                                                    it.copyToRealmOrUpdate(mainActivity.user)
                                                                    it.copyToRealmOrUpdate(mainActivity.darkSkyData)
                                                                }, {
                                                                    log("ok", mainActivity.TAG)
                                                                    // On success the loading overlay (hand and refresh
                                                                    // images and relative_animation) is hidden;
                                                                    // findViewById with ?. skips any view not in the
                                                                    // current layout.
                                                                    mainActivity.findViewById<ImageView>(R.id.hand_iv)?.requestLayout()
                                                                    mainActivity.findViewById<ImageView>(R.id.refresh_img)?.requestLayout()
                                                                    mainActivity.findViewById<RelativeLayout>(R.id.relative_animation)?.visibility = View.GONE
                                                                    mainActivity.findViewById<ImageView>(R.id.hand_iv)?.visibility = View.GONE
                                                                    mainActivity.findViewById<ImageView>(R.id.refresh_img)?.visibility = View.GONE
                                                                    // Tells the registered fragment, if one is set, to
                                                                    // refresh now that the names are stored.
                                                                    if (mainActivity.fragmentRefreshListener != null) {
                                                                        mainActivity.fragmentRefreshListener?.onRefresh()
                                                                    }
                                                                    // The title uses the translated city, e.g. "Meteo  -
                                                                    // Roma"; a null cityTrad shows as "Meteo  -  null".
                                                                    mainActivity.findViewById<Toolbar>(R.id.toolbar)?.title = "Meteo  -  $cityTrad"
                                                                    mainActivity.showProgress(false)
                                                                }, {
                                                                    // If this transaction fails, only the progress
                                                                    // indicator is turned off; the overlay views keep
                                                                    // their visibility and the stored names stay
                                                                    // untranslated.
                                                                    log(it, mainActivity.TAG + "bhobrockeck")
                                                                    mainActivity.showProgress(false)
                                                                })
                                                        }
                                                )
                                        }
                                )
                        },
                                {
                                    // A failed step-three transaction stops the chain before any
                                    // translation.
                                    log(it, "${mainActivity.TAG}DUErealmAsincErrorForecast")
                                    mainActivity.showProgress(false)
                                }
                        )
                    }, {
                        // A failed place lookup stops the chain before anything about the place is
                        // stored.
                        log(it, "${mainActivity.TAG}GETlOCATIONnAMEError")
                        mainActivity.showProgress(false)
                    }
                    )
                },
                {
                    // A failed forecast save stops the chain before the place lookup.
                    log(it, "ErrorSaveAsync2" + mainActivity.TAG)
                    mainActivity.showProgress(false)
                })
        } else {
            mainActivity.showProgress(false)
        }

    }

    /**
     * The transaction that puts the place name and trueNation on the stored user and on the newest
     * forecast, with the forecast's coordinates on the user.
     */
    fun loadRealmData(yetInserted: Ref.BooleanRef, trueNation: String?) =
            SaveUserTransaction(mainActivity, trueNation.toString())

}
