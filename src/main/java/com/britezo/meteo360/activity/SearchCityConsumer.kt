/*
 * Turns a predictions reply into suggestions for the activity's MaterialSearchView, and makes a
 * picked suggestion load that place's weather. The descriptions are copied into an array that the
 * click listener keeps. A click geocodes the chosen text, closes the search and calls
 * activity.getData.
 */
package com.britezo.meteo360.activity

import android.widget.AdapterView

import com.britezo.meteo360.R
import com.britezo.meteo360.model.model.GoolgeResponse.Prediction
import com.britezo.meteo360.utility.Utils
import com.miguelcatalan.materialsearchview.MaterialSearchView

import io.reactivex.functions.Consumer

class SearchCityConsumer(private val activity: MainActivity) : Consumer<Prediction> {

    override fun accept(prediction: Prediction) {
        val arrayPrediction = arrayListOf<String>()

        // A null predictions list yields an empty suggestion array.
        prediction
                .predictions
                ?.forEach { arrayPrediction.add(it.description.toString()) }


        val arrayString = arrayPrediction.toTypedArray()

        activity.findViewById<MaterialSearchView>(R.id.search_view)?.setSuggestions(arrayString)

        activity.findViewById<MaterialSearchView>(R.id.search_view)?.setSuggestionIcon(activity.resources.getDrawable(R.drawable.suggest_city_ic, null))


        // The listener indexes the array built for this reply, so a position maps to the
        // suggestions this call set.
        activity.findViewById<MaterialSearchView>(R.id.search_view)?.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            Utils.LocationHelper.getCoordinates(arrayString[position]) { location, nation ->
                activity.findViewById<MaterialSearchView>(R.id.search_view)?.dismissSuggestions()
                activity.findViewById<MaterialSearchView>(R.id.search_view)?.closeSearch()
                activity.location = location
                activity.getData(location.latitude, location.longitude, nation)
            }
        })

    }
}
