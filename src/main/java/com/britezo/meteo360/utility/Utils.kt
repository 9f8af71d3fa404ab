/*
 * Helpers for a weather screen, grouped into nested objects that keep no state of their own.
 * TimeHelper turns epoch seconds, clock strings and calendar offsets into display text, and
 * ConverterHelper turns Fahrenheit temperatures, mph wind speeds, condition strings and bearings
 * into text or drawable ids. The companion object and the RealmHelper and Alert classes wrap
 * Android services, snackbars, Realm and a blocking wait dialog. LocationHelper geocodes through
 * MapsGoogleApiService: the request runs on a new thread, the first result is parsed on the main
 * thread into local variables, and the caller's callback then receives those values.
 */
package com.britezo.meteo360.utility

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.app.AppCompatDialog
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import com.britezo.meteo360.log
import com.britezo.meteo360.R
import com.britezo.meteo360.model.service.MapsGoogleApiClient
import com.britezo.meteo360.model.service.MapsGoogleApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmConfiguration

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class Utils {
    object TimeHelper {
        /**
         * When sTime is given it is parsed as a clock time such as "7:05 PM" and the time argument
         * is ignored; otherwise time is taken as epoch seconds in the default zone. Only pref "12"
         * or "24" picks a pattern, and any other pref returns null, so "7:05 PM" with "24" gives
         * "19:05".
         */
        fun formatTime(time: Long, sTime: String?, pref: String): String? {
            var dtf: DateTimeFormatter? = null
            val dateTime = if (sTime != null) {
                val df = DateTimeFormat.forPattern("h:mm a")
                df.parseDateTime(sTime)
            } else {
                DateTime(time * 1000, DateTimeZone.forTimeZone(TimeZone.getDefault()))
            }
            when (pref) {
                "12" -> dtf = DateTimeFormat.forPattern("h:mm a")
                "24" -> dtf = DateTimeFormat.forPattern("H:mm")
            }
            return dtf?.print(dateTime)
        }

        /**
         * Takes epoch seconds like formatTime, but here "24" prints a date rather than a clock
         * time. "hh" prints the hour with literal zero minutes, so 14:37 becomes "14:00" followed
         * by the date. An unknown pref returns null.
         */
        fun formatDayTime(time: Long, pref: String): String? {
            var dtf: DateTimeFormatter? = null
            val dateTime = DateTime(time * 1000, DateTimeZone.forTimeZone(TimeZone.getDefault()))
            when (pref) {
                "12" -> dtf = DateTimeFormat.forPattern("h:mm a")
                "24" -> dtf = DateTimeFormat.forPattern("yyyy-MM-dd")
                "36" -> dtf = DateTimeFormat.forPattern("dd-MM-yyyy")
                "hh" -> dtf = DateTimeFormat.forPattern("HH:00 dd-MM-yyyy")
                "now" -> dtf = DateTimeFormat.forPattern("HH:mm dd-MM-yyyy")
                "forecast" -> dtf = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")
            }
            return dtf?.print(dateTime)
        }

        fun sunTime(sunTime: String): String? {
            // The string must hold a decimal number of seconds; anything else throws
            // NumberFormatException.
            val dv = java.lang.Long.valueOf(sunTime) * 1000
            val df = Date(dv)
            // Shown as the hour of the day in the default zone, as formatTime's "24" does.
            val vv = SimpleDateFormat("H:mm").format(df)
            return vv
        }

        /**
         * Unlike the other formatters this takes milliseconds, not seconds. A null argument prints
         * the epoch instant in the default zone.
         */
        fun getOfflineTime(time: Long?): String? {
            val dtf = DateTimeFormat.forPattern("dd/MM H:mm")
            return dtf.print(time ?: 0L)
        }

        /**
         * Counts i hours ahead of now and always prints zero minutes, so i = 3 at 14:20 with "24"
         * gives "17:00". Any pref other than "12" or "24" returns null.
         */
        fun getHour(pref: String, i: Int): String? {
            val dt = DateTime().plusHours(i)
            var dtf: DateTimeFormatter? = null
            when (pref) {
                "12" -> dtf = DateTimeFormat.forPattern("h:00 a")
                "24" -> dtf = DateTimeFormat.forPattern("H:00")
            }
            return dtf?.print(dt)
        }

        /**
         * Input must match dd-MM-yyyy or parse throws ParseException. The weekday name comes from
         * the default locale, and its first letter is upper-cased.
         */
        fun getNameDay(inputDate: String): String {
            val format1 = SimpleDateFormat("dd-MM-yyyy")
            val dt1 = format1.parse(inputDate)
            val format2 = SimpleDateFormat("EEEE")
            val dayString = format2.format(dt1)
            return dayString.substring(0, 1).toUpperCase() + dayString.substring(1)
        }

        /**
         * Only two-digit keys match, so "1" without its leading zero returns null, as does any
         * other unmatched input.
         */
        fun getMonth(inputMonth: String): String? {
            log(inputMonth, "UTILSgetMonth")
            var nameMonth: String? = null
            when (inputMonth) {
                "01" -> nameMonth = "Gennaio"
                "02" -> nameMonth = "Febbraio"
                "03" -> nameMonth = "Marzo"
                "04" -> nameMonth = "Aprile"
                "05" -> nameMonth = "Maggio"
                "06" -> nameMonth = "Giugno"
                "07" -> nameMonth = "Luglio"
                "08" -> nameMonth = "Agosto"
                "09" -> nameMonth = "Settembre"
                "10" -> nameMonth = "Ottobre"
                "11" -> nameMonth = "Novembre"
                "12" -> nameMonth = "Dicembre"

            }
            return nameMonth
        }

        fun getDate(context: Context, i: Int): String {
            // The offset is i whole days in milliseconds, so i = 1 adds 86,400,000.
            val n = 24 * 3600 * 1000 * i
            val days = context.resources.getStringArray(R.array.days)
            val months = context.resources.getStringArray(R.array.months)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calendar.timeInMillis + n
            calendar.timeZone = TimeZone.getDefault()
            val dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so R.array.days must list
            // Sunday first. MONTH is zero-based, so months[0] must be January.
            return days[dayIndex - 1] + " " + day + " " + months[month]
        }
        /**
         * Produces the same text as getDate(ctx, 1): the weekday, day of month and month name one
         * day after now.
         */
        fun getRealDateFromString(ctx: Context): String {
            val n: Long = 24 * 3600 * 1000
            val days = ctx.resources.getStringArray(R.array.days)
            val months = ctx.resources.getStringArray(R.array.months)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calendar.timeInMillis + n
            calendar.timeZone = TimeZone.getDefault()
            val dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            return days[dayIndex - 1] + " " + day + " " + months[month]
        }
        /**
         * Returns the Calendar weekday number, 1 for Sunday through 7 for Saturday.
         */
        fun getToday(): Int {
            val s: Calendar = Calendar.getInstance()
            return s.get(Calendar.DAY_OF_WEEK)

        }

        /**
         * Formats the current instant to whole seconds and parses it back, so the returned Date
         * has its milliseconds dropped.
         */
        @Throws(ParseException::class)
        fun getDay(): Date? {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val date = Date()
            val stringDate = dateFormat.format(date)
            return dateFormat.parse(stringDate)

        }

        fun getLocalTimeHour(): Int {
            return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        }

        /**
         * Returns epoch seconds, with milliseconds truncated by the division, which is the unit
         * formatTime and formatDayTime take.
         */
        fun getLocalTimeMillis(): Long {
            return Calendar.getInstance().timeInMillis / 1000

        }

        /**
         * Computes the Julian Day Number of a Gregorian date in integer arithmetic. January and
         * February count as months 10 and 11 of the year before, so the leap day falls at the end
         * of the shifted year. For month = 1, a = 13 / 12 = 1 and m = 1 + 12 - 3 = 10; for month =
         * 3, a = 0 and m = 0.
         */
        fun julianDay(year: Int, month: Int, day: Int): Int {
            val a: Int = (14 - month) / 12
            val y: Int = year + 4800 - a
            val m: Int = month + 12 * a - 3
            var jdn: Int = day + (153 * m + 2) / 5 + 365 * y + y / 4
            jdn = jdn - y / 100 + y / 400 - 32045
            return jdn
        }

        /**
         * Gives the number of days from the second date to the first, which is positive when the
         * first date is later.
         */
        fun diff(y1: Int, m1: Int, d1: Int, y2: Int, m2: Int, d2: Int): Int {
            return julianDay(y1, m1, d1) - julianDay(y2, m2, d2)
        }
    }

    object ConverterHelper {
        /**
         * Input is treated as Fahrenheit. Pref 0 gives Celsius, pref 2 gives Kelvin, and pref 1,
         * null or any other value leaves the number unchanged. DecimalFormat("#") rounds to a
         * whole number: 212 with pref 0 gives "100°", and 32 with pref 2 gives 491.67 × 5 / 9 =
         * 273.15, shown as "273°".
         */
        fun temperature(temperature: Double, pref: Int?): String {
            if (pref == 0) {
                val c: String? = DecimalFormat("#")
                        .format((temperature - 32) * 5 / 9)
                return c + "°"
            } else if (pref == 1) {
                val c: String? = DecimalFormat("#").format(temperature)
                return c + "°"
            } else if (pref == 2) {
                val c: String? = DecimalFormat("#")
                        .format((459.67 + temperature) * 5 / 9)
                return c + "°"
            }
            val c: String? = DecimalFormat("#").format(temperature)
            return c + "°"
        }


        /**
         * Input is treated as mph and shown with at most two decimals. For example, 10 with units
         * 1 gives 16.09344, shown as "16.09 Km/h".
         */
        fun windSpeed(speed: Double, units: Int?): String {
            if (units == 0) {
                val c: String? = DecimalFormat("#.##")
                        .format(speed)
                return c + " mph"
            } else if (units == 1) {
                val c: String? = DecimalFormat("#.##")
                        .format(1.609344 * speed)
                return c + " Km/h"
            } else if (units == 2) {
                val c: String? = DecimalFormat("#.##")
                        .format(0.44704 * speed)
                return c + " m/s"
            }
            val c: String? = DecimalFormat("#")
                    .format(speed)
            return c + "°"
        }

        /**
         * Matches either condition names or numeric codes passed as strings. Several keys share a
         * drawable, and any unmatched input, the empty string included, falls to the rain
         * drawable.
         */
        fun weatherIcon(condition: String): Int {
            return when (condition) {
                "clear-day" -> R.drawable.sun_ic
                "clear-night" -> R.drawable.half_moon
                "rain_ic" -> R.drawable.rain_ic
                "snow" -> R.drawable.snowflake_ic
                "sleet" -> R.drawable.snowflake_ic
                "wind" -> R.drawable.strong_wind_ic
                "fog" -> R.drawable.haze_ic
                "cloudy" -> R.drawable.cloud_ic
                "partly-cloudy-day" -> R.drawable.cloud_sun_ic
                "partly-cloudy-night" -> R.drawable.cloud_sun_ic


                //weather codes
                "32" -> R.drawable.sun_ic
                "1000" -> R.drawable.sun_ic

                "30" -> R.drawable.cloud_sun_ic
                "1003" -> R.drawable.cloud_sun_ic

                "26" -> R.drawable.cloud_ic
                "1006" -> R.drawable.cloud_ic
                "1009" -> R.drawable.cloud_ic

                "20" -> R.drawable.haze_ic
                "1030" -> R.drawable.haze_ic
                "1135" -> R.drawable.haze_ic
                "1147" -> R.drawable.haze_ic

                "28" -> R.drawable.cloud_sun_ic
                "1063" -> R.drawable.rain_ic

                "16" -> R.drawable.snowflake_ic
                "1066" -> R.drawable.snowflake_ic
                "1069" -> R.drawable.snowflake_ic
                "1072" -> R.drawable.snowflake_ic
                "1114" -> R.drawable.snowflake_ic
                "1210" -> R.drawable.snowflake_ic
                "1213" -> R.drawable.snowflake_ic
                "1216" -> R.drawable.snowflake_ic
                "1219" -> R.drawable.snowflake_ic
                "1222" -> R.drawable.snowflake_ic
                "1225" -> R.drawable.snowflake_ic


                "18" -> R.drawable.snowflake_ic
                "11" -> R.drawable.rain_ic
                "12" -> R.drawable.rain_ic
                "31" -> R.drawable.half_moon
                "1087" -> R.drawable.cloud_ic

                "4" -> R.drawable.storm_ic
                "37" -> R.drawable.storm_ic
                "38" -> R.drawable.storm_ic
                "39" -> R.drawable.storm_ic
                "47" -> R.drawable.storm_ic
                "1273" -> R.drawable.storm_ic
                "1276" -> R.drawable.storm_ic
                "1279" -> R.drawable.storm_ic
                "1282" -> R.drawable.storm_ic

                "1183" -> R.drawable.rain_ic
                "1186" -> R.drawable.rain_ic
                "1189" -> R.drawable.rain_ic
                "1192" -> R.drawable.rain_ic
                "1195" -> R.drawable.rain_ic

                "1117" -> R.drawable.strong_wind_ic
                "29" -> R.drawable.cloud_sun_ic
                "27" -> R.drawable.cloud_sun_ic
                "24" -> R.drawable.strong_wind_ic

                else -> R.drawable.rain_ic


            }
        }


        /**
         * The value -1 returns "error". Otherwise each of the 16 sectors spans 22.5 degrees
         * centred on its direction: 100 gives 4.44 + 0.5 = 4.94, which truncates to 4, "E".
         */
        fun windDirection(degrees: Int): String {


            return if (degrees != -1) {
                val cardinal = arrayOf("N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW")


                // add half of 360 deg / 16 directions (to round the number before casting it to integer).
                val direction = (degrees / 22.5 + 0.5).toInt() // Divide it by 22.5 because there are 16 directions (360/16 = 22.5)


                // Bearings from 348.75 reach index 16, which the modulo maps back to "N". Values
                // of 360 or more wrap the same way, so 720 gives 32 % 16 = 0, "N".
                cardinal[direction % cardinal.size]
            } else {
                "error"
            }
        }
    }

    companion object {
        /**
         * Checks only the GPS provider, so the result is false when only network location is
         * switched on.
         */
        fun isLocationEnable(context: Context): Boolean{
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun isConnectedToInternet(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reports true while a network is still connecting, not only once it is connected.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo.isConnectedOrConnecting
        }

        /**
         * Returns an empty string unchanged, and cuts a string whose length is at least maxLength
         * down to maxLength characters, so "Bologna" with 3 gives "Bol".
         */
        fun getSafeSubstring(s: String, maxLength: Int): String {
            if (!TextUtils.isEmpty(s)) {
                if (s.length >= maxLength) {
                    return s.substring(0, maxLength)
                }
            }
            return s
        }

        fun showSnackBar(act: Activity, text: String) {
            // Anchors to the activity's content root, so the activity must already have its layout
            // set.
            Snackbar.make(act.findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
        }

        /**
         * The snackbar is built but not shown and never times out, so the caller must call show()
         * and later dismiss it. The red colour applies to an action the caller adds.
         */
        fun showLongSnackBar(act: Activity, text: String): Snackbar {
            val snackbar = Snackbar.make(act.findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(Color.RED)

            return snackbar

        }
    }

    class RealmHelper {
        companion object {
            /**
             * Each call opens a Realm instance that the caller has to close.
             * deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
             * migrating it.
             */
            fun getRealm(): Realm {

                val config = RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build()

                return Realm.getInstance(config)

            }
        }
    }
    class Alert {
        companion object {
            fun waiting(context: Context, text: Any): AppCompatDialog {
                val dialog = AppCompatDialog(context)
                // The window feature must be requested before setContentView, or Android throws.
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.waiting_dialog)
                // The dialog cannot be cancelled by the user, so the returned dialog must be
                // dismissed in code.
                dialog.setCancelable(false)
                (dialog.findViewById<View>(R.id.diet_loading_bar) as ContentLoadingProgressBar).indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.MULTIPLY)
                // An Int is taken as a string resource id and a CharSequence is shown as given.
                // Any other type leaves the text from the layout.
                if (text is Int) (dialog.findViewById<View>(R.id.waiting_text) as TextView).setText(text)
                if (text is CharSequence) (dialog.findViewById<View>(R.id.waiting_text) as TextView).setText(text)
                dialog.show()
                return dialog
            }
        }
    }
    object LocationHelper {
        /**
         * Reverse-geocodes "latitude,longitude". The network call runs on a new thread and the
         * callbacks run on the main thread, so they may touch views. onSuccess is passed whatever
         * location and nation the data consumer left, which is "" and null when there are no
         * results. onError receives any request failure after it is logged.
         */
        fun getLocationName(latitude: Double,
                            longitude: Double,
                            onSuccess: ((String, String?) -> Unit)? = null,
                            onError: ((Throwable) -> Unit)? = null) {
            var location = ""
            var nation: String? = null
            MapsGoogleApiClient().with(MapsGoogleApiService::class).getLocationName("$latitude,$longitude")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { data ->
                        run {
                            var typesList: List<String>? = null
                            data?.result?.let {
                                if (it.isNotEmpty()) {
                                    // Only the first result is read. A later matching component
                                    // overwrites an earlier one, so the last locality or
                                    // administrative_area_level_3 wins.
                                    it[0]?.addressComponents?.forEach {
                                        if (it.types?.contains("country") == true) {
                                            nation = it.longName
                                        }
                                        typesList = it.types
                                        // Only the first type of each component decides whether
                                        // its name is used as the place name.
                                        if (typesList?.get(0) == "locality" || typesList?.get(0) == "administrative_area_level_3") {
                                            location = "${it.longName}"
                                        }
                                    }
                                }
                            }
                        }
                    }, Consumer { error ->
                        log(error, "get location name error")
                        onError?.invoke(error)
                    }, Action {
                        onSuccess?.invoke(location, nation)
                    })
        }

        /**
         * Forward-geocodes a city name into a Location tagged with the passive provider. Errors
         * are only logged, because this method takes no error callback.
         */
        fun getCoordinates(cityName: String,
                           onSuccess: ((Location, String?) -> Unit)? = null) {
            // A new Location starts at 0.0 for latitude and longitude, so an empty result leaves
            // the caller with 0,0 and a null nation.
            val location = Location(LocationManager.PASSIVE_PROVIDER)
            var nation: String? = null
            MapsGoogleApiClient().with(MapsGoogleApiService::class).getCoordinates(cityName)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { data ->
                        run {
                            if (data?.result?.isNotEmpty() == true) {
                                data?.result?.get(0)?.addressComponents?.forEach {
                                    if (it.types?.contains("country") == true) {
                                        nation = it.longName
                                    }
                                }
                                // Latitude and longitude fall back to 0.0 separately, so a result
                                // missing only one of them still sets the other.
                                location.latitude = data?.result?.get(0)?.geometry?.location?.lat ?: 0.toDouble()
                                location.longitude = data?.result?.get(0)?.geometry?.location?.lng ?: 0.toDouble()
                            }
                        }
                    }, Consumer { error ->
                        log(error, "get coordinates error")
                    }, Action {
                        onSuccess?.invoke(location, nation)
                    })
        }
    }
}
