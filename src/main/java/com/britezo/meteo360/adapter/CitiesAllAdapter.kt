/*
 * Binds a list of ForecastCitiesDaily items to RecyclerView rows that show a date, a city and an
 * icon loaded through Glide. The RecyclerView calls onCreateViewHolder to inflate cites_all_item
 * rows and onBindViewHolder to fill them, and each holder passes taps to the lambda kept in the
 * companion object. Because that lambda lives in the companion, every CitiesAllAdapter instance
 * shares it, so the last call to setOnClickListener applies to all of them.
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
import com.britezo.meteo360.model.model.ForecastCitiesDaily
import com.bumptech.glide.Glide

/**
 * This Adapter shows the daily forecast of each city
 */

class CitiesAllAdapter (private val context: Context,
                                                   private val mForecastDayList: ArrayList<ForecastCitiesDaily>?):
    RecyclerView.Adapter<CitiesAllAdapter.ForecastViewHolder>() {

    inner class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var date_txt: TextView = view.findViewById(R.id.date_cities_day)
        var city_txt: TextView = view.findViewById(R.id.city_cities_day)
        var icon_img: ImageView = view.findViewById(R.id.icon_cities_day)

        init {
            // The holder handles its own row's taps, so the listener is attached once when the row
            // is created rather than on every bind.
            view.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            clickListener?.invoke(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cites_all_item, parent, false)
        return ForecastViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        val forecastDay = mForecastDayList?.get(position)
        holder.date_txt.text = forecastDay?.date
        holder.city_txt.text =forecastDay?.city
        Glide.with(context).load(forecastDay?.icon).into(holder.icon_img)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount() = mForecastDayList?.size ?: 0

    companion object {
        var clickListener: ((Int) -> Unit)? = null
    }

    //Click listener for recycler view
    fun setOnClickListener(listener: ((Int) -> Unit)? = null) {
        clickListener = listener
    }


}
