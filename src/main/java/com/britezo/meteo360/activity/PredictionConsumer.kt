/*
 * Turns each place prediction response into the dropdown of the city autocomplete field,
 * rebuilding the shared arrayPrediction list and a new ArrayAdapter from it every time.
 */
package com.britezo.meteo360.activity

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.britezo.meteo360.model.model.GoolgeResponse.Prediction
import io.reactivex.functions.Consumer

class PredictionConsumer(private val arrayPrediction: MutableList<String>, private val autoCompleteCity: AutoCompleteTextView, private val context: Context) : Consumer<Prediction> {

    override fun accept(it: Prediction) {
        arrayPrediction.clear()
        // The list is cleared first, so it holds only this response; a null predictions list
        // leaves it empty.
        it.predictions?.forEach { it -> arrayPrediction.add(it.description.toString()) }
        val arrayString: Array<String> = arrayPrediction.toTypedArray()
        val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrayString)
        adapter.filter.filter(autoCompleteCity.text, null)
        adapter.notifyDataSetChanged()
        autoCompleteCity.setAdapter(adapter)
    }
}
