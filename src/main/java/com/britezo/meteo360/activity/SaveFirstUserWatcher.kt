/*
 * Suggests cities while the user types in a first-run dialog, and saves the first user once a city
 * is chosen. Each text change of two or more characters asks MapsGoogleApiService for predictions
 * on a new thread and handles the reply on the main thread, refilling the shared arrayPrediction
 * list with their descriptions. When a request completes, the field gets a click listener that
 * builds a User with id "1" and saves it through Realm. Only after that save succeeds does it look
 * up the chosen city's coordinates, close the dialog and hand the result to activity.getData.
 */
package com.britezo.meteo360.activity

import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.AutoCompleteTextView

import com.britezo.meteo360.log
import com.britezo.meteo360.saveAsync
import com.britezo.meteo360.model.model.GoolgeResponse.Prediction
import com.britezo.meteo360.model.model.user.LoggedUser
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.model.service.MapsGoogleApiClient
import com.britezo.meteo360.model.service.MapsGoogleApiService
import com.britezo.meteo360.utility.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveFirstUserWatcher(private val activity: MainActivity, private val arrayPrediction: ArrayList<String>,
                           private val autoCompleteCity: AutoCompleteTextView, private val alertDialog: AlertDialog) :
        TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Single characters send no request; a two-letter entry such as "Ro" is the shortest text
        // that does.
        if (s.toString().length > 1) {
            val mapsService :MapsGoogleApiService = MapsGoogleApiClient().with(MapsGoogleApiService::class)

            mapsService.getPrediction(s.toString())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ prediction: Prediction ->
                        val prediction= prediction.predictions

                        // Each reply replaces the list, so positions match the latest results only.
                        arrayPrediction.clear()
                        prediction
                                ?.map {
                                    // A null description is stored as the text "null", since
                                    // toString on null yields that string.
                                    arrayPrediction.add(it?.description.toString())
                                }
                    }, {
                    },{
                        // Once predictions are loaded, picking one saves the first user and loads its weather
                        autoCompleteCity.onItemClickListener =
                                AdapterView.OnItemClickListener { _, _, position, _ ->
                                    activity.realm = Utils.RealmHelper.getRealm()
                                    activity.user = User()
                                    // The id is fixed at "1" both in LoggedUser and on the saved
                                    // record.
                                    LoggedUser.setId(activity,"1")
                                    activity.user?.id = "1"
                                    activity.user?.lastCity = arrayPrediction[position]
                                    activity.user?.location = true

                                    // Coordinates and readings start at zero; the chosen place
                                    // reaches the activity later through getCoordinates, not
                                    // through these fields.
                                    activity.user?.latitudine = 0.0
                                    activity.user?.longitudine = 0.0
                                    activity.user?.temperature = 0
                                    activity.user?.windSpeed = 0
                                    activity.user?.hasChronology = true

                                    activity.realm?.saveAsync(
                                            activity.user,
                                            {
                                                // This runs only after a successful save, so if the
                                                // save fails the dialog stays open and no weather is
                                                // requested.
                                                Utils.LocationHelper.getCoordinates(arrayPrediction[position]) { location,nation->
                                                        autoCompleteCity.dismissDropDown()
                                                        activity.location = location
                                                        alertDialog.dismiss()
                                                        activity.getData(location.latitude,location.longitude,nation)
                                                }
                                            },
                                            {
                                                // Failures are logged with the activity's TAG
                                                // followed by errorSave.
                                                it.log("${activity.TAG}errorSave")
                                            }
                                    )

                                }
                    })

        }
    }





}
