/*
 * Binds a list of ForecastDay items to RecyclerView rows that show a date, a minimum and maximum
 * temperature and an icon fetched by Glide. Rows are inflated from item_forecast_day in
 * onCreateViewHolder and filled in onBindViewHolder, and taps go from each holder to the lambda in
 * the companion object. That lambda is shared by all ForecastDayAdapter instances but is separate
 * from the one in CitiesAllAdapter, so setting it on one ForecastDayAdapter replaces it for every
 * other.
 */
package com.britezo.meteo360.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.britezo.meteo360.R
import com.britezo.meteo360.model.model.ForecastDay
import com.bumptech.glide.Glide

/**
 * This Adapter shows the forecast of each day
 */

class ForecastDayAdapter(private val context: Context,
                                                  private val mForecastDayList: ArrayList<ForecastDay>?):
    RecyclerView.Adapter<ForecastDayAdapter.ForecastViewHolder>() {

    inner class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var date_txt: TextView = view.findViewById(R.id.date_forecast_day)
        var temperature_min_txt: TextView = view.findViewById(R.id.temperature_min_forecast_day)
        var temperature_max_txt: TextView = view.findViewById(R.id.temperature_max_forecast_day)
        var icon_img: ImageView = view.findViewById(R.id.icon_forecast_day)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            // adapterPosition is read when the tap happens rather than saved at bind time, so the
            // index passed on follows any later insertions or removals.
            clickListener?.invoke(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_forecast_day, parent, false)
        return ForecastViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        val forecastDay = mForecastDayList?.get(position)
        holder.date_txt.text = forecastDay?.date
        // The temperatures go through toString because text takes a CharSequence, and Kotlin's
        // toString on a nullable receiver lets this compile without a separate null check.
        holder.temperature_min_txt.text = forecastDay?.temperatureMin.toString()
        holder.temperature_max_txt.text = forecastDay?.temperatureMax.toString()
        Glide.with(context).load(forecastDay?.icon).into(holder.icon_img)
    }

    override fun getItemCount() = mForecastDayList?.size ?: 0

    companion object {
        var clickListener: ((Int) -> Unit)? = null
    }

    //Click listener for recycler view
    fun setOnClickListener(listener: ((Int) -> Unit)? = null) {
        clickListener = listener
    }


}
