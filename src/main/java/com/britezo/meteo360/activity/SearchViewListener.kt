/*
 * Connects the search box to geocoding: a submitted query loads weather for that place, and each
 * non-empty edit asks the activity for city suggestions.
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.R
import com.britezo.meteo360.utility.Utils
import com.miguelcatalan.materialsearchview.MaterialSearchView

class SearchViewListener(private val activity: MainActivity) :  MaterialSearchView.OnQueryTextListener {


    override fun onQueryTextSubmit(query: String?): Boolean {
        Utils.LocationHelper.getCoordinates(query.toString()) { location, nation ->
            activity.findViewById<MaterialSearchView>(R.id.search_view)?.dismissSuggestions()
            activity.findViewById<MaterialSearchView>(R.id.search_view)?.closeSearch()
            activity.location = location
            activity.getData(location.latitude, location.longitude, nation)
        }
        // Returning true reports the submit as handled.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text passes this check, since null != 0; only an empty string is skipped.
        if (newText?.length != 0) {
            activity.searchCity(newText)
        }
        return true
    }

}
