/*
 * Jackson parses the JSON argument into a Prediction, and an ArrayAdapter shows each place's
 * description. A tap passes that same text to Utils.LocationHelper.getCoordinates, whose callback
 * does the rest on the hosting activity. The activity must be a MainActivity, since the callback
 * casts to it.
 */
package com.britezo.meteo360.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.britezo.meteo360.R
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.model.model.GoolgeResponse.Prediction
import com.britezo.meteo360.utility.Utils
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Lists the places that a search found, handed over as JSON under "DataRoot". A pick looks up the
 * place's position, puts the weather screen back and fetches that place's forecast.
 */
class SearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing predictions array gives an empty list rather than null, so the adapter gets
        // zero rows.
        val places = ObjectMapper().readValue(arguments?.getString("DataRoot"), Prediction::class.java)
                .predictions?.map { it.description.toString() } ?: listOf()
        val list = view!!.findViewById<ListView>(R.id.search_list)
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, places)
        // places is the very list the adapter shows, so the tapped position indexes it directly.
        list.setOnItemClickListener { _, _, position, _ ->
            Utils.LocationHelper.getCoordinates(places[position]) { location, nation ->
                val mainActivity = activity as MainActivity
                mainActivity.location = location
                fragmentManager?.beginTransaction()?.replace(R.id.main_container, MeteoFragment())?.commit()
                // The coordinates come from the geocoded location, and the nation comes from the
                // same callback.
                mainActivity.getData(location.latitude, location.longitude, nation)
            }
        }
    }
}
