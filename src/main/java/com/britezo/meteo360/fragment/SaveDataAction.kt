/*
 * Persists a fragment's downloaded forecast and then redraws the forecast screen from what was
 * stored. SaveDataAction is an RxJava Action working on shared state of the MeteoFragment it
 * holds: its realm, user, darkSkyData, snack and view. run saves the forecast asynchronously,
 * takes a fresh Realm and user, then in a second transaction reloads the forecast, stamps it with
 * the user's city and nation and writes it back. Only after that second write succeeds are the
 * loading views hidden, the cards shown and the fragment's layout and lists set up; each failure
 * path just logs and hides the progress indicator.
 */
package com.britezo.meteo360.fragment

import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.britezo.meteo360.R
import com.britezo.meteo360.execAsync
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.saveAsync
import com.britezo.meteo360.utility.Utils
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

/**
 * yetInserted is a boolean shared with the caller through a reference; it is only read here, and
 * when true the save is skipped.
 */
internal class SaveDataAction(private val fragment: MeteoFragment, private val yetInserted: Ref.BooleanRef) : Action {
    
    override fun run() 
    {
        // Nothing is saved when there is no forecast or it was already inserted.
        if (fragment.darkSkyData != null && !yetInserted.element) {
            // The first success callback takes a fresh Realm and user before the second
            // transaction; savedCityName is captured from that user here and later shown in the
            // toolbar as "Meteo  -  <city>", so a last city of Roma gives "Meteo  -  Roma". If the
            // view is gone when the second write succeeds, the data stays saved and no views are
            // touched.
            fragment.realm?.saveAsync(fragment.darkSkyData,
                    success = {
                        // get a new Realm instance after the insert completed
                        fragment.realm = Utils.RealmHelper.getRealm()
                        fragment.user = fragment.realm?.getLocalUser()
                        log(fragment.user?.toString(), "${fragment.TAG}USER")

                        val user = fragment.user
                        val savedCityName = user?.lastCity
                        fragment.realm?.execAsync({
                            // Inside the transaction the transaction's own Realm is queried, not
                            // fragment.realm.
                            fragment.user = it.getLocalUser()
                            fragment.darkSkyData = it.getForecastIO()

                            // The stored forecast gets the user's last city and nation so those
                            // fields are saved with it.
                            fragment.darkSkyData?.cityName = fragment.user?.lastCity
                            fragment.darkSkyData?.nation = fragment.user?.nation
                            // Inserts the forecast or updates the stored object with the same
                            // primary key.
                            it.copyToRealmOrUpdate(fragment.darkSkyData)
                        },
                        success = {
                            log("ok", fragment.TAG)
                            fragment.snack?.dismiss()
                            // The forecast is saved; with the screen already left there is no view to update.
                            if (fragment.view == null) return@execAsync

                            // accedo alla vista corrente del Fragment e operazioni di nascondi
                            val handView: ImageView? = fragment.view!!.findViewById(R.id.hand_iv)
                            handView?.requestLayout()
                            val animationView: ImageView? = fragment.view!!.findViewById(R.id.refresh_img)
                            animationView?.requestLayout()
                            val animationRelativeLayout: RelativeLayout? = fragment.view!!.findViewById(R.id.relative_animation)
                            animationRelativeLayout?.visibility = View.GONE

                            // Ottengo la vista corrente del Fragment e operazioni su essa
                            val handLogo: ImageView? = fragment.view!!.findViewById(R.id.hand_iv)
                            handLogo?.visibility = View.GONE
                            val animationViewHide: ImageView? = fragment.view!!.findViewById(R.id.refresh_img)
                            animationViewHide?.visibility = View.GONE

                            val currentCard: View? = fragment.view!!.findViewById(R.id.current_day_layout)
                            currentCard?.visibility = View.VISIBLE
                            val cardHour: CardView? = fragment.view!!.findViewById(R.id.forecast_hour_fragment)
                            cardHour?.visibility = View.VISIBLE
                            val cardDaily: CardView? = fragment.view!!.findViewById(R.id.forecast_daily_fragment)
                            cardDaily?.visibility = View.VISIBLE

                            fragment.setUpLayout()
                            fragment.setUpRecyclerViewHour()
                            fragment.setUpRecyclerViewDaily()

                            // accedo alla vista corrente del Fragment e operazioni su di essa
                            val toolBar: Toolbar? = fragment.view!!.findViewById(R.id.toolbar)
                            toolBar?.title = "Meteo  -  $savedCityName"
                            fragment.showProgress(false)
                        },
                        error = {
                            log(it, fragment.TAG)
                            fragment.showProgress(false)
                        })
                    },
                    error = {
                        log(it, "ErrorSaveAsync${fragment.TAG}")
                        fragment.showProgress(false)
                })
        } else {
            // The progress indicator is still turned off, so the screen does not stay in its
            // loading state when nothing is saved.
            fragment.showProgress(false)
        }
    }
}
