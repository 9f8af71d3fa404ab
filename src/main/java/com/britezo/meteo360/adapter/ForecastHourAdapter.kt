/*
 * Binds a nullable list of ForecastHour to RecyclerView rows inflated from item_forecast_hour,
 * each showing an hour, an icon and a temperature. The RecyclerView calls onCreateViewHolder to
 * inflate a row and onBindViewHolder to fill it for a position, and getItemCount bounds those
 * positions.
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
import com.britezo.meteo360.model.model.ForecastHour
import com.bumptech.glide.Glide

/**
 * This Adapter shows the forecast of each hour
 */

class ForecastHourAdapter(private val context: Context,
                          private val mForecastHourList: ArrayList<ForecastHour>?):
    RecyclerView.Adapter<ForecastHourAdapter.ForecastViewHolder>() {

    /**
     * Looks up the row's three views once, when the row is created, so binding a recycled row
     * reuses them without searching the layout again.
     */
    inner class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var hour_txt: TextView = view.findViewById(R.id.hour_forecast_hour)
        var icon_img: ImageView = view.findViewById(R.id.icon_forecast_hour)
        var temperature_txt: TextView = view.findViewById(R.id.temperature_forecast_hour)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_forecast_hour, parent, false)
        return ForecastViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        val forecastHour = mForecastHourList?.get(position)
        holder.hour_txt.text = forecastHour?.hour
        // The icon is an Int drawable resource, which Glide loads with the adapter's own context
        // rather than the parent's.
        Glide.with(context).load(forecastHour?.icon).into(holder.icon_img)
        holder.temperature_txt.text = forecastHour?.temperature
    }

    /**
     * A null list reports zero items, so onBindViewHolder never indexes into it.
     */
    override fun getItemCount() = mForecastHourList?.size ?: 0
}
