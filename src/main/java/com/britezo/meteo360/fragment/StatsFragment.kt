/*
 * Draws two line charts from stored DarkSky forecasts: one shows daily maximum and minimum
 * temperature, the other daily wind speed, each for a chosen city and month. onViewCreated reads
 * every RootDarkSky record from Realm and fills both city spinners with the distinct city names in
 * reverse order. It also sets up the month pickers and the chart tap listeners. Choosing a city or
 * a month calls tempInit or windInit, which keep the records for that city whose month matches the
 * text of the paired TextView, convert the values to the user's units and redraw the chart.
 * Tapping a point opens SingleDayActivity with that record's actualDate and the chart's current
 * city.
 */
package com.britezo.meteo360.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.TextView

import com.britezo.meteo360.R
import com.britezo.meteo360.activity.SingleDayActivity
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.destroy
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.utility.Utils
import com.britezo.meteo360.view.MonthYearPickerDialog
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import io.realm.Realm

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import kotlin.properties.Delegates

class StatsFragment : Fragment() {

    /**
     * Holds the user's unit choices; tempInit and windInit pass its temperature and windSpeed
     * settings to the converters, and a null user passes null settings.
     */
    var user: User? = null
    var realm: Realm? = null
    var singleDarkSky: RootDarkSky? = null
    /**
     * Holds every stored forecast. The spinners, tempInit and windInit all build their city lists
     * from it, so they share one index order.
     */
    var listRootDarkSkyData: List<RootDarkSky>?=null
    /**
     * Records the last selected spinner index, so that a month change can rebuild the chart for
     * the same city.
     */
    private var positionTemp: Int? = null
    private var positionWind: Int? = null
    /**
     * Holds the most recently picked month, with the day taken from the picker callback.
     */
    private var pickedMonth: Calendar? = null
    var TAG: String? = "StatsFragment"
    var choiceDate: String? = null
    var cityChartTemp: String? = null
    var cityChartWind: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if these are read before their first
     * assignment, so tempInit and windInit assign fresh lists before adding entries.
     */
    private var tempMaxLine: MutableList<Entry> by Delegates.notNull()
    private var tempMinLine: MutableList<Entry> by Delegates.notNull()
    private var windLine: MutableList<Entry> by Delegates.notNull()
    private var lineData: LineData? = null
    /**
     * Holds one colour resource ID per chart entry. It must be filled before dataSetInit reads it,
     * or the notNull delegate throws.
     */
    private var linesColors: MutableList<Int> by Delegates.notNull()

    /**
     * Holds colour resource IDs rather than colour ints; dataSetInit resolves them through the
     * Context overload of setCircleColors.
     */
    private val arrayExternalMaxCircleColor = arrayOf(R.color.yellow)
    private val arrayExternalMinCircleColor = arrayOf(R.color.blue)
    private val arrayExternalWindCircleColor = arrayOf(R.color.green)


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater!!.inflate(R.layout.fragment_stats, container, false)
        return rootView
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All reads below share this Realm instance, which onDestroyView hands to the destroy
        // extension.
        realm = Utils.RealmHelper.getRealm()
        user = realm?.getLocalUser()
        singleDarkSky = realm?.getForecastIO()

        Utils.TimeHelper.getToday().log("now")
        Utils.TimeHelper.getLocalTimeHour().log("hour")

        listRootDarkSkyData = realm?.where(RootDarkSky::class.java)?.findAll()
        // A null result also gives a size that is not equal to 0, so only a list that was loaded
        // and found empty takes the else branch.
        if (listRootDarkSkyData?.size != 0) {

            // Shows the current forecast's actualDate minus its first nine characters. Chart rows
            // are only kept when this text equals their "MM-yyyy" string.
            view!!.findViewById<TextView>(R.id.date_temp_time)?.text = singleDarkSky?.actualDate.toString().substring(9)
            view!!.findViewById<TextView>(R.id.date_wind_time)?.text = singleDarkSky?.actualDate.toString().substring(9)

            // The Boolean tells the shared picker code which chart to rebuild: true for
            // temperature, false for wind.
            initDatePicker(view!!.findViewById(R.id.date_temp_picker), view!!.findViewById(R.id.date_temp_time), true)
            initDatePicker(view!!.findViewById(R.id.date_wind_picker), view!!.findViewById(R.id.date_wind_time), false)

            val arraySpinner = ArrayList<String>()
            // distinctBy keeps the first record of each city in query order; the list is reversed
            // before it reaches the adapter.
            val listOnlyDistinctCity = listRootDarkSkyData?.distinctBy { it.cityName }
            listOnlyDistinctCity?.forEach {
                arraySpinner.add(it.cityName.toString())
            }
            // Both spinners share one adapter, so their indexes point at the same names. tempInit
            // and windInit recompute the same reversed list and look up the city by that index.
            val adapter = ArrayAdapter(activity!!, R.layout.spinner_textview, arraySpinner.reversed())

            view!!.findViewById<Spinner>(R.id.temp_spinner)?.adapter = adapter
            view!!.findViewById<Spinner>(R.id.wind_spinner)?.adapter = adapter

            view!!.findViewById<Spinner>(R.id.temp_spinner)?.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
                {
                    positionTemp = position
                    tempInit(position)
                    // The city name is stored after the chart is rebuilt, and the temperature
                    // chart's tap listener sends it as "city_stats_id".
                    this@StatsFragment.cityChartTemp = arraySpinner.reversed()[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            view!!.findViewById<Spinner>(R.id.wind_spinner)?.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    positionWind = position
                    windInit(position)
                    this@StatsFragment.cityChartWind = arraySpinner.reversed()[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            chartInit(view!!.findViewById(R.id.chart_temp))
            chartInit(view!!.findViewById(R.id.chart_wind))

            view!!.findViewById<LineChart>(R.id.chart_temp)?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    val detailsIntent = Intent(activity, SingleDayActivity::class.java)
                    // Every entry carries sky.actualDate as its data, set in tempInit and
                    // windInit, so the cast to String depends on those builders.
                    detailsIntent.putExtra("time_stats_id", (e?.data as String))
                    detailsIntent.putExtra("city_stats_id", cityChartTemp)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run without relying on the
                    // fragment's task stack.
                    detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity?.startActivity(detailsIntent)
                }
            })

            view!!.findViewById<LineChart>(R.id.chart_wind)?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    val detailsIntent = Intent(activity, SingleDayActivity::class.java)
                    detailsIntent.putExtra("time_stats_id", (e?.data as String))
                    detailsIntent.putExtra("city_stats_id", cityChartWind)
                    detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity?.startActivity(detailsIntent)
                }
            })

        } else {
            // With no stored forecasts, no spinners, pickers or tap listeners are wired, and both
            // charts only show the no-data text.
            view!!.findViewById<LineChart>(R.id.chart_temp)?.setNoDataText(getString(R.string.no_data_storage))
            view!!.findViewById<LineChart>(R.id.chart_wind)?.setNoDataText(getString(R.string.no_data_storage))
            view!!.findViewById<LineChart>(R.id.chart_temp)?.invalidate()
            view!!.findViewById<LineChart>(R.id.chart_wind)?.invalidate()

            Utils.showSnackBar(activity!!, "Nessuna previsione salvata !")
        }

        // The ad is loaded in both branches, whether or not any forecasts are stored.
        setAdMob()
    }


    /**
     * Rebuilds the temperature chart for the city at spinner index position. It keeps only the
     * records whose month matches the text of date_temp_time and plots one maximum point and one
     * minimum point per record, with the day of the month as x.
     */
    private fun tempInit(position: Int) {
        tempMaxLine = ArrayList()
        tempMinLine = ArrayList()
        val listSingleCity = ArrayList<String>()
        val listOnlyDistinctCity = listRootDarkSkyData?.distinctBy { it.cityName }
        listOnlyDistinctCity?.forEach { listSingleCity.add(it.cityName.toString()) }

        // The index is applied to the reversed distinct list, which gives the same order as the
        // spinner adapter.
        val listByCity = listRootDarkSkyData?.filter { it.cityName == listSingleCity.reversed()[position] }
        listByCity?.forEach { sky ->
            val date = Utils.TimeHelper.formatDayTime(sky.currently?.time?.toLong() as Long, "24")
            // Reads the formatted string by fixed offsets: characters 0–3 are the year, 5–6 the
            // month and 8–9 the day. myDate is then "MM-yyyy", the form the month picker writes.
            val year = date?.substring(0, 4)
            val month = date?.substring(5, 7)
            val day = date?.substring(8, 10)
            val myDate = "$month-$year"
            val rangeDate = view!!.findViewById<TextView>(R.id.date_temp_time)?.text?.toString()
            if (myDate == rangeDate) {
                // The x value is the parsed day, so "07" becomes 7f. The converted temperature has
                // its "°" removed before parsing, so "21°" gives 21f. A missing daily maximum is
                // plotted as 0.0 after conversion.
                tempMaxLine.add(
                        BarEntry(day?.toFloat() as Float,
                                Utils.ConverterHelper.temperature(sky.daily?.data?.get(0)?.temperatureMax
                                        ?: 0.0, user?.temperature).replace("°", "").toFloat(),
                                sky.actualDate
                        )
                )
                tempMinLine.add(
                        BarEntry(day.toFloat(),
                                Utils.ConverterHelper.temperature(sky.daily?.data?.get(0)?.temperatureMin
                                        ?: 0.0, user?.temperature).replace("°", "").toFloat(),
                                sky.actualDate
                        )
                )
            }
        }

        // The minimum list grows together with the maximum list, so checking one of them is
        // enough. clear() removes the previous city's or month's data before the no-data text is
        // shown.
        if (tempMaxLine.isEmpty()) {
            view!!.findViewById<LineChart>(R.id.chart_temp)?.clear()
            view!!.findViewById<LineChart>(R.id.chart_temp)?.setNoDataText(getString(R.string.no_data_storage))
            view!!.findViewById<LineChart>(R.id.chart_temp)?.invalidate()
        } else {
            // Adds one text-colour resource per point. It is rebuilt here because windInit also
            // overwrites the shared list.
            linesColors = ArrayList()
            for (i in 0 until tempMaxLine.size) {
                linesColors.add(i, R.color.text)
            }

            // LineDataSet needs its entries in day order, whatever the order of the stored records.
            tempMaxLine.sortBy { it.x }
            tempMinLine.sortBy { it.x }
            val tempMaxLineDataSet = LineDataSet(tempMaxLine, "temperatureMax")
            val tempMinLineDataSet = LineDataSet(tempMinLine, "temperatureMin")

            val dataSets = ArrayList<ILineDataSet>()
            dataSetInit(tempMaxLineDataSet,arrayExternalMaxCircleColor)
            dataSetInit(tempMinLineDataSet,arrayExternalMinCircleColor)

            dataSets.add(tempMaxLineDataSet)
            dataSets.add(tempMinLineDataSet)
            lineData = LineData(dataSets)

            view!!.findViewById<LineChart>(R.id.chart_temp)?.setData(lineData)
            view!!.findViewById<LineChart>(R.id.chart_temp)?.invalidate()
        }
    }

    /**
     * Builds the wind chart in the same way as tempInit, but with a single series and with the
     * month taken from date_wind_time.
     */
    private fun windInit(position: Int) {
        windLine = ArrayList()
        val listSingleCity = ArrayList<String>()
        val listOnlyDistinctCity = listRootDarkSkyData?.distinctBy { it.cityName }
        listOnlyDistinctCity?.forEach { listSingleCity.add(it.cityName.toString()) }

        val listByCity = listRootDarkSkyData?.filter { it.cityName == listSingleCity.reversed()[position] }
        listByCity?.forEach { sky ->
            val date = Utils.TimeHelper.formatDayTime(sky.currently?.time?.toLong() as Long, "24")
            date.log("dateStats")
            val year = date?.substring(0, 4)
            val month = date?.substring(5, 7)
            val day = date?.substring(8, 10)
            val myDate = "$month-$year"
            val rangeDate = view!!.findViewById<TextView>(R.id.date_wind_time)?.text?.toString()
            if (myDate == rangeDate) {
                windLine.add(
                        BarEntry(day?.toFloat() as Float,
                                Utils.ConverterHelper.windSpeed(sky.daily?.data?.get(0)?.windSpeed ?: 0.0, user?.windSpeed).replace(" m/s| Km/h| mph".toRegex(), "").replace(",", ".").toFloat(),
                                sky.actualDate)
                )
            }
        }

        // clear() drops the old series so a stale line is never left under the no-data text.
        if (windLine.isEmpty()) {
            view!!.findViewById<LineChart>(R.id.chart_wind)?.clear()
            view!!.findViewById<LineChart>(R.id.chart_wind)?.setNoDataText(getString(R.string.no_data_storage))
            view!!.findViewById<LineChart>(R.id.chart_wind)?.invalidate()
        } else {
            linesColors = ArrayList()
            for (i in 0 until windLine.size) {
                linesColors.add(i, R.color.text)
            }

            windLine.sortBy { it.x }
            val windDataSet = LineDataSet(windLine, "windSpeed")

            val dataSets = ArrayList<ILineDataSet>()
            dataSetInit(windDataSet,arrayExternalWindCircleColor)

            dataSets.add(windDataSet)
            lineData = LineData(dataSets)
            view!!.findViewById<LineChart>(R.id.chart_wind)?.setData(lineData)
            view!!.findViewById<LineChart>(R.id.chart_wind)?.invalidate()
        }
    }

    /**
     * Styles one series. It must run after linesColors is filled for that series, because the line
     * colours are read from that list here.
     */
    private fun dataSetInit(lineDataSet : LineDataSet, arrayExternalCircleColor: Array<Int>) {
        lineDataSet.setCircleColors(arrayExternalCircleColor.toMutableList())
        // The second call replaces the first and resolves the resource IDs into colours through
        // the Activity.
        lineDataSet.setCircleColors(arrayExternalCircleColor.toIntArray(), activity!!)
        lineDataSet.setCircleRadius(4.5f)
        lineDataSet.setLineWidth(4f)
        // Point values are not drawn, so the text colour and size below only apply if that setting
        // is turned on.
        lineDataSet.setDrawValues(false)
        lineDataSet.setValueTextColor(ContextCompat.getColor(activity!!, R.color.text))
        lineDataSet.setValueTextSize(13.5f)
        lineDataSet.setColors(linesColors.toIntArray(), activity!!)
    }

    private fun chartInit(chart: LineChart?) {
        chart?.setDrawGridBackground(false)
        chart?.setAutoScaleMinMaxEnabled(true)
        chart?.isClickable = true
        chart?.setDoubleTapToZoomEnabled(true)
        chart?.isDragEnabled = true
        chart?.setHighlightPerDragEnabled(true)
        chart?.setHighlightPerTapEnabled(true)
        chart?.setDrawMarkers(false)
        chart?.setExtraOffsets(15f, 15f, 0f, 8f)
        chart?.setPinchZoom(true)
        chart?.setScaleEnabled(true)
        // Limits the visible span of the left axis to 150 units. Auto-scaling then fits the axis
        // to the data on screen.
        chart?.setVisibleYRangeMaximum(150f, YAxis.AxisDependency.LEFT)
        // The animation starts when the chart is set up, before any data is attached.
        chart?.animateXY(1000, 1000, Easing.EasingOption.EaseInBounce, Easing.EasingOption.EaseInBounce)
        chart?.legend?.isEnabled = false
        chart?.description?.isEnabled = false
        chart?.axisLeft?.isEnabled = true
        chart?.axisRight?.isEnabled = true
        chart?.axisLeft?.xOffset = 8f
        chart?.axisLeft?.setDrawGridLines(false)
        chart?.axisLeft?.setDrawLabels(true)
        chart?.axisLeft?.setDrawLimitLinesBehindData(false)
        // The right axis ends up disabled, because this assignment follows the earlier true.
        chart?.axisRight?.isEnabled = false
        chart?.axisRight?.setDrawGridLines(false)
        chart?.axisRight?.setDrawLimitLinesBehindData(false)
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart?.axisLeft?.textColor = ContextCompat.getColor(activity!!, R.color.text)
        chart?.axisLeft?.textSize = 12f
        chart?.xAxis?.textSize = 14f

        chart?.xAxis?.textColor = ContextCompat.getColor(activity!!, R.color.text)
        chart?.xAxis?.setDrawGridLines(false)
        // The formatter drops the fraction, so an x of 14.0 is labelled "14", the day of the
        // month.
        chart?.xAxis?.valueFormatter = IAxisValueFormatter { value, _ -> val format = DecimalFormat("#")
            format.format(value)
        }
    }

    /**
     * Attaches a month-and-year dialog to the given view. On confirmation it writes the chosen
     * month into viewDateEdit as "MM-yyyy" and redraws the matching chart, because the chart
     * builders read that TextView.
     */
    private fun initDatePicker(view: View?, viewDateEdit: TextView?, isTemp: Boolean) {
        // cal is captured once, when the listener is installed, so choiceDate below formats that
        // moment and not the picked month.
        val cal = Calendar.getInstance()
        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val pd = MonthYearPickerDialog()
                pd.setListener(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        // The picker and GregorianCalendar both number months from zero, so the
                        // formatted "MM" shows the month that was picked.
                        pickedMonth = GregorianCalendar(year, month, dayOfMonth)
                        viewDateEdit?.text = SimpleDateFormat("MM-yyyy", Locale.getDefault()).format(pickedMonth!!.time)
                        if (isTemp)
                            // The callback rebuilds the chart for the last spinner index, which is
                            // set by onItemSelected. The cast throws if no item has been selected
                            // yet.
                            tempInit(positionTemp as Int)
                        else
                            windInit(positionWind as Int)
                        choiceDate = SimpleDateFormat("E, d MMM yyyy", Locale.US).format(cal.time)
                    }
                })
                pd.show(fragmentManager, "MonthYearPickerDialog")
            }
        })
    }

    /**
     * Requests an ad for the banner. When the ad is closed, the banner view is passed to the
     * destroy extension and a snackbar is shown.
     */
    private fun setAdMob() {
        view!!.findViewById<AdView>(R.id.adView)?.loadAd(AdRequest.Builder().build())
        view!!.findViewById<AdView>(R.id.adView)?.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                // The view is looked up again when the callback runs, because the ad may close
                // some time after setup.
                if (view!!.findViewById<AdView>(R.id.adView) != null) {
                    view!!.findViewById<AdView>(R.id.adView).destroy();
                    Utils.showSnackBar(activity!!,"Grazie per il supporto!")
                }
                super.onAdClosed()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Realm obtained in onViewCreated through the project's destroy extension
        // once the view is gone.
        realm.destroy()
    }

}
