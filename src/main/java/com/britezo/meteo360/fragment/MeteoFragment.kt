/*
 * Shows the stored weather forecast for the local user: current conditions, an hourly strip and a
 * daily list, all read from Realm. onViewCreated works out how old the stored forecast is and,
 * when it is stale, shows a snackbar offering a refresh. If nothing is stored but the user has a
 * last city, it plays a swipe-hint animation instead. A pull-to-refresh or the snackbar action
 * calls getData, which fetches a new forecast, saves it on completion and restarts MainActivity.
 * MainActivity's refresh callback redraws the views from Realm through setUpLayout and the two
 * recycler setups, which re-read the shared realm, user and darkSkyData fields each time they run.
 */
package com.britezo.meteo360.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import com.britezo.meteo360.R
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.activity.SingleDayActivity
import com.britezo.meteo360.adapter.ForecastDayAdapter
import com.britezo.meteo360.adapter.ForecastHourAdapter
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.destroy
import com.britezo.meteo360.log
import com.britezo.meteo360.updateForecast
import com.britezo.meteo360.model.model.ForecastDay
import com.britezo.meteo360.model.model.ForecastHour
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.model.service.ForecastService
import com.britezo.meteo360.model.service.ServiceFactory
import com.britezo.meteo360.utility.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.fragment_weather.view.*

import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * Most methods overwrite realm, user and darkSkyData before using them, so a method sees whatever
 * the most recent read stored.
 */
class MeteoFragment : Fragment() {

    /**
     * Replaced on every setup call and released in onDestroyView.
     */
    var realm: Realm? = null
    var user: User? = null
    /**
     * Screen size in pixels, set in onViewCreated; moveHand uses width to place the hand.
     */
    var width: Int? = null
    var height: Int? = null
    /**
     * The stale-data snackbar; taps and scrolls dismiss it.
     */
    var snack: Snackbar? = null
    var TAG: String? = "MeteoFragment"
    /**
     * Whole hours from the first hourly forecast point to now; refresh decisions compare it
     * against 1 and 2.
     */
    var rangeHours: Int? = null
    /**
     * Days from today back to the forecast's day; 0 means the same calendar day.
     * getRecyclerDailyData uses it to skip days already past.
     */
    var diffDays: Int? = null
    /**
     * Fresh copy of a fetched forecast, filled in onNext and saved in onComplete.
     */
    var newDarkSky: RootDarkSky? = null
    var darkSkyData: RootDarkSky? = null
    /**
     * Offset added to the start hour when labelling hourly rows; reset to 0 at midnight.
     */
    var localIndex: Int? = null
    var indexTime = 0
    // The forecast request of a refresh, dropped when the view goes away.
    private var request: Disposable? = null


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater!!.inflate(R.layout.fragment_weather, container, false)
        return rootView

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        realm = Utils.RealmHelper.getRealm()
        user = realm?.getLocalUser()
        darkSkyData = realm?.getForecastIO()

        if (darkSkyData != null) {
            this.view.current_day_layout?.visibility = View.VISIBLE
            this.view.forecast_hour_fragment?.visibility = View.VISIBLE
            this.view.forecast_daily_fragment?.visibility = View.VISIBLE

            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val output = SimpleDateFormat("yyyy-MM-dd")

            val dateNow: Date? = Utils.TimeHelper.getDay()

            // Needs at least one hourly point with a time, which is the first forecast hour.
            val dateLastForecastToString = Utils.TimeHelper.formatDayTime(darkSkyData?.hourly?.data?.get(0)?.time as Long, "forecast")
            // Parsed with yyyy/MM/dd HH:mm:ss, so the "forecast" format from formatDayTime has to
            // produce exactly that shape.
            val dateLastForecastToDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateLastForecastToString)
            val dateTimeNow = DateTime(dateNow?.time)
            val dateTimeForecast = DateTime(dateLastForecastToDate?.time)

            dateTimeNow.dayOfYear().dateTime.log("4")
            dateTimeNow.log("datetIEMlOGE")

            // Joda's toString gives an ISO string with milliseconds and offset;
            // SimpleDateFormat.parse reads only the leading prefix that matches the pattern and
            // ignores the rest.
            val dForecast = sdf.parse(dateTimeForecast.toString())
            val dNow = sdf.parse(dateTimeNow.toString())
            val formattedTimeForecast = output.format(dForecast)
            val formattedTimeNow = output.format(dNow)

            // The yyyy-MM-dd text is cut at fixed positions: 0..4 is the year, 5..7 the month and
            // 8..10 the day. Today's parts come first, then the forecast's.
            diffDays = Utils.TimeHelper.diff(
                    formattedTimeNow.substring(0, 4).toInt(),
                    formattedTimeNow.substring(5, 7).toInt(),
                    formattedTimeNow.substring(8, 10).toInt(),
                    formattedTimeForecast.substring(0, 4).toInt(),
                    formattedTimeForecast.substring(5, 7).toInt(),
                    formattedTimeForecast.substring(8, 10).toInt())

            // hoursBetween truncates to whole hours, so a forecast starting at 09:00 read at 14:30
            // gives 5.
            rangeHours = Hours.hoursBetween(dateTimeForecast, dateTimeNow).hours

            dateTimeForecast.dayOfMonth().log("dateTimeForecast.dayOfMonth")

            // Values of 1 or less pick the singular text, so 0 is shown as one day or one hour
            // ago.
            val daysDiffSnack = if ((diffDays as Int) > 1) "( $diffDays giorni fa ) " else " ( 1 giorno fa )"
            val hourDiffSnack = if ((rangeHours as Int) > 1) "( $rangeHours ore fa ) " else " ( 1 ora fa )"


            // Same day: the snackbar appears only when the data is 3 to 23 hours old. At 2 hours
            // nothing is shown.
            if (diffDays == 0) {
                if ((rangeHours as Int) > 2 && rangeHours!! < 24) {
                    snack = Utils.showLongSnackBar(activity, "Dati aggiornati alle \n${darkSkyData?.actualDate}\n$hourDiffSnack")
                    snack?.setAction("Aggiorna !") {
                        getData(user?.latitudine, user?.longitudine)
                    }?.show()

                    // Each message has two line breaks, so the text view is allowed three lines.
                    val textViewSnack = snack?.view?.findViewById(R.id.snackbar_text) as? TextView

                    textViewSnack?.maxLines = 3

                }
            }

            // Any earlier day shows the snackbar whatever the hour count.
            if ((diffDays as Int) > 0) {
                snack = Utils.showLongSnackBar(activity, "Dati aggiornati alle \n${darkSkyData?.actualDate}\n$daysDiffSnack")
                snack?.setAction("Aggiorna !") {
                    getData(user?.latitudine, user?.longitudine)
                }?.show()

                val textViewSnack = snack?.view?.findViewById(R.id.snackbar_text) as? TextView

                textViewSnack?.maxLines = 3
            }

            // Tapping the scroll area dismisses the snackbar.
            this.view.linear_scrool?.setOnClickListener {
                snack?.dismiss()
            }

            this.view.forecast_hour_recycle_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // In the horizontal hourly list, only scrolling forward (dx > 0) dismisses the
                    // snackbar.
                    if (dx > 0) snack?.dismiss()
                }

            })

            this.view.forecast_daily_recycle_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // In the vertical daily list, only scrolling down dismisses it.
                    if (dy > 0) snack?.dismiss()
                }
            })
        }
        // With nothing stored but a known city, the swipe hint is shown. moveHand runs before
        // width is set below, so on a first view it falls back to 300.
        if (darkSkyData == null) {
            if (user?.lastCity != null) {
                this.view.condition_hourly_txt?.text = "Swipe per${user?.lastCity}"
                this.view.hand_iv?.visibility = View.VISIBLE
                this.view.refresh_img?.visibility = View.VISIBLE
                this.view.relative_animation?.visibility = View.VISIBLE
                moveHand()

            }
        }

        // setUpLayout must run before setUpRecyclerViewHour, because the hourly labels are parsed
        // from the hour text that setUpLayout writes. The daily list relies on diffDays computed
        // above.
        setUpLayout()
        setUpRecyclerViewHour()
        setUpRecyclerViewDaily()

        this.view.current_day_layout?.setOnClickListener {

            snack?.dismiss()

            // The "now" extra tells SingleDayActivity to show the current conditions.
            val detailsIntent = Intent(activity, SingleDayActivity::class.java)
            detailsIntent.putExtra("weather_now_id", "now")
            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.startActivity(detailsIntent)
        }


        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

        this.view.refresh_layout?.setOnRefreshListener {
            realm = Utils.RealmHelper.getRealm()
            user = realm?.getLocalUser()

            // The age is worked out again, as the screen may have stayed open for hours. If no age
            // was ever computed, 2 is used so that the refresh still fetches new data.
            realm?.getForecastIO()?.hourly?.data?.firstOrNull()?.time?.let {
                // time is in seconds, so it is multiplied by 1000 to get the milliseconds DateTime
                // expects.
                rangeHours = Hours.hoursBetween(DateTime(it * 1000), DateTime(Utils.TimeHelper.getDay()?.time)).hours
            }
            rangeHours = rangeHours ?: 2

            // Data older than one hour is fetched again; at 0 or 1 hour the user only sees a
            // message.
            if (rangeHours!! > 1) {
                getData(user?.latitudine, user?.longitudine)
            } else {
                Utils.showSnackBar(activity, "Dati ${user?.lastCity} già aggiornati !")
            }

            // The pull spinner stops at once; getData shows its own progress view.
            if (this.view.refresh_layout?.isRefreshing == true) {
                this.view.refresh_layout?.isRefreshing = false

            }
        }

        (activity as MainActivity).setFragmentRefreshListener(object : MainActivity.FragmentRefreshListener {
            // Called through MainActivity; it redraws every section from whatever is now stored,
            // after dismissing any snackbar.
            override fun onRefresh() {
                snack?.dismiss()

                this@MeteoFragment.view.current_day_layout?.visibility = View.VISIBLE
                this@MeteoFragment.view.forecast_hour_fragment?.visibility = View.VISIBLE
                this@MeteoFragment.view.forecast_daily_fragment?.visibility = View.VISIBLE

                setUpLayout()
                setUpRecyclerViewHour()
                setUpRecyclerViewDaily()
            }
        })




    }

    /**
     * Does nothing except show a message when offline. The request is kept in request so
     * onDestroyView can cancel it.
     */
    private fun getData(latitude: Double?, longitude: Double?) {
        if (Utils.isConnectedToInternet(activity)) {
            var error = false
            showProgress(true)
            // Coordinates are sent as one "lat,lon" string. The network call runs on a new thread,
            // and results come back on the main thread.
            request = ServiceFactory()
                    .with(ForecastService::class)
                    .getPositionByZip("$latitude,$longitude")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { darkSky ->
                        darkSkyData = darkSky
                        // Only the listed fields are copied into a new RootDarkSky, and this copy
                        // is what gets saved.
                        newDarkSky = RootDarkSky()

                        newDarkSky?.latitude = darkSkyData?.latitude
                        newDarkSky?.longitude = darkSkyData?.longitude
                        newDarkSky?.timezone = darkSkyData?.timezone
                        newDarkSky?.offset = darkSkyData?.offset
                        newDarkSky?.daily = darkSkyData?.daily
                        newDarkSky?.hourly = darkSkyData?.hourly
                        newDarkSky?.currently = darkSkyData?.currently


                        newDarkSky?.actualDate = darkSkyData?.actualDate

                        "dark sky data $newDarkSky".log(TAG)

                    }, Consumer {
                        // On error RxJava does not call the completion action, so nothing is saved
                        // and only the progress view is hidden.
                        showProgress(false)
                    }, Action {
                        showProgress(false)
                        if (!error) {
                            // Saves the copy, then finishes the activity and starts MainActivity
                            // again so every screen is rebuilt from the new data.
                            realm?.updateForecast(newDarkSky)
                            activity?.finish()
                            startActivity(Intent(activity, MainActivity::class.java))
                        }

                    })
        } else {
            Utils.showSnackBar(activity, "Abilita la connessione ad Internet !")
        }
    }

    /**
     * Reads the newest stored forecast and fills the current-conditions header.
     */
    internal fun setUpLayout() {

        realm = Utils.RealmHelper.getRealm()
        darkSkyData = realm?.getForecastIO()
        user = realm?.getLocalUser()


        // Without a summary the existing text is kept, so the swipe hint stays visible.
        view.condition_hourly_txt?.text = darkSkyData?.currently?.summary ?: view.condition_hourly_txt?.text

        view.temperature_daily_fragment?.text = Utils.ConverterHelper
                .temperature(darkSkyData?.currently?.temperature
                        ?: 0.0, user?.temperature)

        // A missing value falls back to 0.0 degrees, converted by the user's temperature setting.
        // A missing icon falls back to the R.string.weather name.
        view.image_daily_fragment?.setImageDrawable(resources.getDrawable(Utils.ConverterHelper
                .weatherIcon(darkSkyData?.currently?.icon ?: getString(R.string.weather))
                , null))


        // Keeps the first five characters of actualDate, which the hourly labels read as "HH:mm".
        view.hour_daily_fragment?.text = darkSkyData?.actualDate?.substring(0, 5)

    }

    /**
     * Builds the horizontal hourly list only while the fragment is attached to a context.
     */
    internal fun setUpRecyclerViewHour() {

        if (context != null) {
            val forecastHourAdapter = ForecastHourAdapter(context, getRecyclerHourData())
            val layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)

            view.forecast_hour_recycle_view?.layoutManager = layoutManager
            view.forecast_hour_recycle_view?.itemAnimator = DefaultItemAnimator()
            view.forecast_hour_recycle_view?.adapter = forecastHourAdapter
        }

    }

    /**
     * Returns null when no forecast is stored at all. Otherwise it builds the list from the stored
     * forecast with the highest id.
     */
    private fun getRecyclerHourData(): ArrayList<ForecastHour>? {
        realm = Utils.RealmHelper.getRealm()
        user = realm?.getLocalUser()

        val forecastHourList = ArrayList<ForecastHour>()

        view.forecast_hour_recycle_view?.visibility = View.VISIBLE

        darkSkyData = realm?.where(RootDarkSky::class.java)?.findFirst() ?: return null

        darkSkyData = realm?.where(RootDarkSky::class.java)?.findAllSorted("id")?.last()

        if (darkSkyData != null) {

            showProgress(false)

            val hourString = view.hour_daily_fragment?.text?.toString()

            // Takes the hour before the colon: "14:30" gives 14.
            var startDateHour = hourString?.substring(0, hourString.indexOf(":"))?.toInt()


            localIndex = 0

            // Index 0 is skipped, so the rows cover the next 24 hourly points. Each label is the
            // start hour plus a running offset.
            darkSkyData?.hourly?.data?.forEachIndexed { index, obj ->
                if (index in 1..24) {
                    localIndex = localIndex?.plus(1)
                    var timeHour = startDateHour?.plus(localIndex as Int).toString()
                    // wrap around midnight
                    if (timeHour.toInt() == 24) {
                        timeHour = "0"
                        startDateHour = 0
                        localIndex = 0
                    }

                    forecastHourList.add(ForecastHour(timeHour,
                            Utils.ConverterHelper.weatherIcon(obj.icon ?: getString(R.string.weather)),
                            Utils.ConverterHelper.temperature(obj.temperature
                                    ?: 0.0, user?.temperature)))
                }
            }

        }
        return forecastHourList
    }


    /**
     * Builds the vertical daily list. A tapped row opens SingleDayActivity with its position plus
     * one.
     */
    internal fun setUpRecyclerViewDaily() {
        if (context != null) {
            val forecastDailyAdapter = ForecastDayAdapter(context, getRecyclerDailyData())
            val layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)

            view.forecast_daily_recycle_view?.layoutManager = layoutManager
            view.forecast_daily_recycle_view?.itemAnimator = DefaultItemAnimator()
            view.forecast_daily_recycle_view?.adapter = forecastDailyAdapter

            forecastDailyAdapter.setOnClickListener { i: Int ->
                val detailsIntent = Intent(activity, SingleDayActivity::class.java)
                detailsIntent.putExtra("weather_recycle_id", i + 1)
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(detailsIntent)
            }
        }
    }

    /**
     * Returns null when no forecast is stored. Rows come from daily indices diffDays+1 through 7,
     * so the daily data needs at least 8 entries.
     */
    private fun getRecyclerDailyData(): ArrayList<ForecastDay>? {
        realm = Utils.RealmHelper.getRealm()
        darkSkyData = realm?.getForecastIO()

        val forecastDailyList = ArrayList<ForecastDay>()

        view.forecast_daily_recycle_view?.visibility = View.VISIBLE

        darkSkyData = realm?.where(RootDarkSky::class.java)?.findFirst() ?: return null

        darkSkyData = realm?.where(RootDarkSky::class.java)?.findAllSorted("id")?.last()

        // Skips the days already gone since the forecast was fetched. With diffDays 2, indices 3
        // to 7 give five rows labelled with offsets 1 to 5. A value above 6 gives an empty list.
        val actualDay = diffDays ?: 0

        if (darkSkyData != null) {

            showProgress(false)


            // indexTime is the day offset handed to getDate; each build starts from today.
            indexTime = 0
            (actualDay + 1..7).forEach {

                indexTime++

                val date = Utils.TimeHelper.getDate(activity, indexTime)
                val tempMin = Utils.ConverterHelper.temperature(darkSkyData?.daily?.data?.get(it)?.temperatureMin
                        ?: 0.0, user?.temperature)
                val tempMax = Utils.ConverterHelper.temperature(darkSkyData?.daily?.data?.get(it)?.temperatureMax
                        ?: 0.0, user?.temperature)
                val summary = darkSkyData?.daily?.data?.get(it)?.summary
                val icon = Utils.ConverterHelper.weatherIcon(darkSkyData?.daily?.data?.get(it)?.icon
                        ?: getString(R.string.weather))

                forecastDailyList.add(ForecastDay(date, tempMin, tempMax, summary, icon))

                // Index 7 is the last value of the range, so this return ends the loop at the same
                // point the range would.
                if (it == 7) return forecastDailyList

            }
        }

        return forecastDailyList
    }

    /**
     * Visibility is set at once and again when the alpha fade ends. The fade lasts the platform's
     * short animation time.
     */
    internal fun showProgress(show: Boolean) {

        view.progress_weather?.visibility = if (show) View.VISIBLE else View.GONE

        view.progress_weather?.animate()?.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view?.progress_weather?.visibility = if (show) View.VISIBLE else View.GONE
            }
        })?.alpha(if (show) 1F else 0F)
    }

    /**
     * First stage of the swipe hint. The hand slides over 1.5 s from one hand-height below its
     * place to an absolute offset, then handViewDown continues from there.
     */
    fun moveHand() {

        val phoneLocation = IntArray(2)
        view.current_day_layout?.getLocationOnScreen(phoneLocation)

        // The target is the hand's height minus half the screen width. With a 120 px hand on a
        // 1080 px wide screen this gives -420. Without a width, 300 is used instead of half the
        // width.
        val changeYhand = (view.hand_iv?.height?.toFloat()
                ?: 0f) - (width?.div(2) ?: 300)


        val animSet = AnimationSet(true)
        val handAppear: TranslateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, changeYhand)
        handAppear.duration = 1500
        handAppear.fillAfter = true
        animSet.addAnimation(handAppear)
        animSet.fillAfter = true
        view.hand_iv?.startAnimation(animSet)

        handAppear.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Chains the second stage, starting from the same offset the first stage ended on.
            override fun onAnimationEnd(animation: Animation?) {
                handViewDown(changeYhand)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

    }

    /**
     * Second stage. The hand moves from positionYHand to half the current-day layout's measured
     * height over 2.3 s, and fillAfter keeps it there.
     */
    fun handViewDown(positionYHand: Float) {
        val animSet1 = AnimationSet(true)
        val animSet2 = AnimationSet(true)
        val downAnimationHand: TranslateAnimation? = view.current_day_layout?.let { TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, positionYHand, Animation.ABSOLUTE, it.measuredHeight / 2f) }
        val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 400
        // One start plus five restarts gives six full turns of 400 ms each, 2.4 s in all.
        rotate.repeatCount = 5
        rotate.repeatMode = Animation.RESTART
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        downAnimationHand?.duration = 2300
        downAnimationHand?.fillAfter = true
        animSet1.fillAfter = true
        animSet1.addAnimation(downAnimationHand)
        animSet2.addAnimation(rotate)
        view.hand_iv?.startAnimation(animSet1)
        // The refresh icon starts spinning 1 s after the hand begins moving down. The handler is
        // created on the main thread, so it posts there.
        android.os.Handler().postDelayed({
            view.refresh_img?.startAnimation(rotate)
        }, 1000)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Realm and the running request held by this fragment when its view goes away.
        realm?.destroy()
        request?.dispose()
    }
}
