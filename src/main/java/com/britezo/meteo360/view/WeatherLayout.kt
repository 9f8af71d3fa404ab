package com.britezo.meteo360.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.britezo.meteo360.R

/**
 * One row of the day details: a label and its value side by side.
 */
class WeatherLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val label = TextView(context)
    val field = TextView(context)

    init {
        label.setTextColor(ContextCompat.getColor(context, R.color.text))
        field.setTextColor(ContextCompat.getColor(context, R.color.text))
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(field)
    }
}
