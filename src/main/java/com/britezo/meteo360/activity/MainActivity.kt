/*
 * Runs the app's main screen: it hosts the weather, stats and radar fragments in one container,
 * finds the device position through a Google Play services client, and fetches and stores the
 * forecast for it. onCreate reads the local user from Realm, shows the weather fragment, and wires
 * up the search view and the bottom bar; saveFirstUser then builds the location client, which
 * onStart connects. A location request goes initCheckUp → getDeviceLocation → getLocationName →
 * getData, which writes the user and forecast to Realm and then calls fragmentRefreshListener. The
 * fields realm, user and location are shared by these steps and are re-read from Realm at almost
 * every entry point, so each step sees the latest stored user.
 */
package com.britezo.meteo360.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar

import com.britezo.meteo360.R
import com.britezo.meteo360.destroy
import com.britezo.meteo360.getForecastIO
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.parser
import com.britezo.meteo360.fragment.MeteoFragment
import com.britezo.meteo360.fragment.RadarFragment
import com.britezo.meteo360.fragment.SearchFragment
import com.britezo.meteo360.fragment.StatsFragment
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.LoggedUser
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.model.service.ForecastService
import com.britezo.meteo360.model.service.MapsGoogleApiClient
import com.britezo.meteo360.model.service.MapsGoogleApiService
import com.britezo.meteo360.model.service.ServiceFactory
import com.britezo.meteo360.utility.Utils.Companion.isConnectedToInternet
import com.britezo.meteo360.utility.Utils.Companion.isLocationEnable
import com.britezo.meteo360.utility.Utils.Companion.showSnackBar
import com.britezo.meteo360.utility.Utils.LocationHelper.getLocationName
import com.britezo.meteo360.utility.Utils.RealmHelper
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.Places
import com.miguelcatalan.materialsearchview.MaterialSearchView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * The Play services callbacks send a connection to getConnectionInfo, and the location listener
 * keeps the location field current while updates are registered.
 */
class MainActivity : BackpressActivity(),
        ConnectionCallbacks,
        OnConnectionFailedListener,
        LocationListener {

    companion object {
        private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
        /**
         * With a 10000 ms interval, this gives 10000 / 2 = 5000 ms as the fastest rate at which
         * updates are accepted.
         */
        private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2
        /**
         * getConnectionInfo uses this request code, while getDeviceLocation uses 123;
         * onRequestPermissionsResult never reads the code, so both requests are handled the same
         * way.
         */
        private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    }

    private var currentLocation: Location? = null
    /**
     * Recomputed by getConnectionInfo and onRequestPermissionsResult; getConnectionInfo starts
     * location updates only when it is true.
     */
    private var locationPermissionGranted: Boolean = false
    private var locationRequest: LocationRequest? = null
    private var googleApiClient: GoogleApiClient? = null
    private var fragmentManager: FragmentManager? = null
    private var fragment: Fragment? = null
    var user: User? = null
    /**
     * Written by onLocationChanged and by getDeviceLocation's last-known lookup; getDeviceLocation
     * proceeds only when it is non-null.
     */
    var location: Location? = null
    var darkSkyData: RootDarkSky? = null
    var TAG="MainActivity"
    /**
     * Holds the forecast that ForecastConsumer writes over a stored one of the same hour and place.
     */
    var newDarkSky : RootDarkSky? = null
    var locationName: String? = null
    var realm: Realm? = null
    /**
     * Set by whichever component registers itself; getData calls it only after a forecast actually
     * arrived.
     */
    internal var fragmentRefreshListener : FragmentRefreshListener? = null

    fun getFragmentRefreshListener(): FragmentRefreshListener? {
        return fragmentRefreshListener
    }

    fun setFragmentRefreshListener(fragmentRefreshListener: FragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener
    }

    /**
     * The Realm must be opened before the user is read, because the toolbar title and the
     * first-run check both depend on that user; saveFirstUser also builds the location client, so
     * it exists before onStart connects it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        realm=RealmHelper.getRealm()
        user = realm?.getLocalUser()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title=getString(R.string.weather)+" - "+user?.lastCity
        saveFirstUser(user)
        fragmentManager = supportFragmentManager
        fragment = MeteoFragment()
        // The first fragment is added rather than replaced, because the container is empty at this
        // point.
        fragmentManager?.beginTransaction()?.add(R.id.main_container, fragment)?.commit()
        setSearchView()
        setBottomNavAndToolbar()
    }
    /**
     * A stored user is only logged; without one, a dialog that cannot be cancelled offers either
     * automatic location or typing a city. In both cases the location client is built afterwards.
     */
    fun saveFirstUser(userCheck:User?){
        // Without a stored user, ask for the first city
        if(userCheck!=null){
            log(userCheck.toString(),TAG)
        }else{
            // Starts with a single empty entry and is cleared on every prediction response, so the
            // adapter only ever shows the latest results.
            val arrayPrediction = arrayListOf<String>("")
            val viewAlert = layoutInflater.inflate(R.layout.city_choice, null)

            val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setView(viewAlert)
                    .setTitle("Scelta prima città")
                    .setCancelable(false)
                    .create()

            // Passes the dialog along so that getDeviceLocation can dismiss it once a position has
            // been found.
            viewAlert?.findViewById<Button>(R.id.locate_me)?.setOnClickListener {
                initCheckUp(alertDialog)
            }
            val autoCompleteCity = viewAlert?.findViewById<AutoCompleteTextView>(R.id.city_auto_complete)
            autoCompleteCity?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Every text change sends a prediction request on a new thread and handles the
                // reply on the main thread; a fresh adapter is built from the prediction
                // descriptions each time, and errors are only logged.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fill the suggestions with the predicted cities
                    MapsGoogleApiClient().with(MapsGoogleApiService::class)
                            .getPrediction(s.toString())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                arrayPrediction.clear()
                                it?.predictions?.forEach { prediction -> arrayPrediction.add(prediction.description.toString()) }
                                autoCompleteCity.setAdapter(ArrayAdapter<String>(this@MainActivity,
                                        android.R.layout.simple_dropdown_item_1line, arrayPrediction))
                            }, {
                                log(it,TAG)
                            })
                }
            })
            // A picked prediction saves the first user and loads its forecast.
            autoCompleteCity?.addTextChangedListener(SaveFirstUserWatcher(this, arrayPrediction, autoCompleteCity, alertDialog))
            // The dialog cannot be cancelled, so only a pick or getDeviceLocation's dismiss closes it.
            alertDialog.show()
        }
        // Runs for both new and stored users, so the client and locationRequest are ready before
        // onStart and onConnected.
        buildGoogleClient()
    }

    /**
     * The user is reloaded on every menu action, so changes made in the settings screen are taken
     * into account.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId

        realm=RealmHelper.getRealm()
        user = realm?.getLocalUser()



        if (id == R.id.settings) {
            val intent =Intent(this, SettingActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Finishes this activity after opening settings, unlike the cities history, which
            // keeps this screen on the back stack.
            this.finish()
            return true
        }else if(id == R.id.location_me) {
            realm=RealmHelper.getRealm()
            user = realm?.getLocalUser()
            // Manual relocation runs only when the stored user has location search turned on;
            // otherwise a snackbar points the user to the settings.
            if(user?.location==true){
                initCheckUp(null)
            }else{
                showSnackBar(this,"Attiva la Ricerca posizione dalle impostazioni")
            }
            return true

        }else if (id == R.id.other_cities) {
            val intent =Intent(this, ListCitiesHistory::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setBottomNavAndToolbar(){
        // Set navigation view btns

        val bottomItem =findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        // The order in which items are added sets the positions 0, 1 and 2 that onTabSelected
        // switches on.
        bottomItem.addItem(BottomNavigationItem(R.drawable.weather_ic,getString(R.string.weather)))
                .addItem(BottomNavigationItem(R.drawable.stats_ic,getString(R.string.stats)))
                .addItem(BottomNavigationItem(R.drawable.radar_ic,getString(R.string.radar)))
                .initialise()

        val toolbar =findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)


        // Each selection creates a new fragment instance and replaces the container's content;
        // only the weather tab reloads the user, because its title shows lastCity, which may have
        // changed.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                when (position) {
                    0 -> {
                        fragment= MeteoFragment()
                        realm= RealmHelper.getRealm()
                        user=realm?.getLocalUser()
                        findViewById<Toolbar>(R.id.toolbar)?.title=getString(R.string.weather)+" - "+user?.lastCity
                    }
                    1 -> {
                        fragment= StatsFragment()
                        findViewById<Toolbar>(R.id.toolbar)?.title=getString(R.string.stats)
                    }
                    2->{
                        fragment=RadarFragment()
                        findViewById<Toolbar>(R.id.toolbar)?.title=getString(R.string.radar)
                    }
                }
                fragmentManager?.beginTransaction()?.replace(R.id.main_container, fragment)?.commit()
            }

            // Unselecting or reselecting a tab has no effect.
            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {

            }
        })
    }

    fun setSearchView(){

        val searchView = findViewById<MaterialSearchView>(R.id.search_view)

        searchView?.setHint(getString(R.string.search_city))

        findViewById<MaterialSearchView>(R.id.search_view).setVoiceSearch(true)
        // A submitted query goes to searchCity; text changes are ignored here.
        findViewById<MaterialSearchView>(R.id.search_view).setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchCity(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is read as recognizer output only when it has request code 9999 and RESULT_OK;
        // only the first recognized phrase is searched, and only if it is non-empty.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == Activity.RESULT_OK) {
            val wordsSaid = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (wordsSaid!= null && wordsSaid.size > 0) {
                val searchWrd = wordsSaid[0]
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchCity(searchWrd)
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Turns the progress bar on before checking anything, and turns it off only on the early exit,
     * when location or connectivity is missing; otherwise getDeviceLocation and getData are
     * responsible for turning it off.
     */
    private fun initCheckUp(alertDialog: AlertDialog?){
        showProgress(true)
        realm=RealmHelper.getRealm()
        user=realm?.getLocalUser()
        darkSkyData=realm?.getForecastIO()
        if (isLocationEnable(this) && isConnectedToInternet(this)) {
            getDeviceLocation(user,alertDialog)
        }else{
            showProgress(false)
            showSnackBar(this,"Abilita' i dati e il GPS")
        }
    }

    /**
     * Does something only when the fine-location permission is granted; otherwise it asks for it
     * with code 123, unless the client is still connecting.
     */
    private fun getDeviceLocation(userCheck:User?,alertDialog:AlertDialog?) {
        /*Obtain the device current location and reverse geocode from that location*/
        /*Save the right city */
        /*Get the right data*/
        showProgress(true)
        realm=RealmHelper.getRealm()
        user=realm?.getLocalUser()
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            log("PRIMOIF",TAG)
            // Without a stored user the location is read in any case, once the client is connected
            if (googleApiClient?.isConnected==true && (user?.location==true || user==null)) {
                log("SECONDOIF",TAG)
                // The last known position can be null. In that case the method hides the progress
                // bar and ends after registering for updates, and a later call can use the position
                // that onLocationChanged stores.
                location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
                if (location != null) {

                    alertDialog?.dismiss()

                    log("ENTRO",TAG)
                    realm=RealmHelper.getRealm()
                    // userCheck tells the two cases apart: an existing user only gets new
                    // coordinates inside a transaction, while a new user is created with id "1",
                    // also recorded through LoggedUser, with default values, and then saved.
                    if(userCheck!=null){
                        realm?.executeTransaction {
                            user =it.getLocalUser()
                            user?.latitudine=location?.latitude
                            user?.longitudine=location?.longitude
                            it.copyToRealmOrUpdate(user)
                        }
                    }else{
                        realm=RealmHelper.getRealm()
                        user=User()
                        LoggedUser.setId(this,"1")
                        user?.id="1"
                        user?.lastCity="città"
                        user?.location=true
                        user?.latitudine=location?.latitude
                        user?.longitudine=location?.longitude
                        user?.temperature=0
                        user?.windSpeed=0
                        user?.hasChronology=true
                        realm?.executeTransaction {
                            it.copyToRealmOrUpdate(user)
                        }

                    }
                    // Reloads the managed user so that later code works with the copy just
                    // written.
                    realm=RealmHelper.getRealm()
                    user=realm.getLocalUser()
                    // The success callback passes the nation with the coordinates to getData, and
                    // the failure callback logs and hides the progress bar; the 100.0 values are
                    // used only if location has become null since the check.
                    getLocationName(location?.latitude?:100.0,location?.longitude?:100.0,{ cityName, nation -> log(location?.latitude,"locationLat");getData(location?.latitude,location?.longitude,nation) }){
                        log(it,TAG+"getDeviceLocation")
                        showProgress(false)
                    }
                } else showProgress(false)
            } else {
                showProgress(false)
                showSnackBar(this,"Attiva la geolocalizzazione automatica !")
            }

        } else {
            showProgress(false)
            if (googleApiClient?.isConnecting!=true) {
                ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        123)
            }
        }
    }

    /**
     * Builds a "lat,lon" query, for example 45.46 and 9.19 give "45.46,9.19". ForecastConsumer stamps
     * the forecast or replaces a stored one of the same hour and place, ErrorBanaleConsumer only
     * logs, and GetDataSaveAction stores it with its place name and refreshes the screen; the three
     * share yetInserted.
     */
    internal fun getData(latitude:Double?,longitude:Double?,nation:String?=null){
        val yetInserted = Ref.BooleanRef()
        showProgress(true)

        ServiceFactory().with(ForecastService::class).getPositionByZip(latitude.toString()+","+longitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForecastConsumer(this, yetInserted), ErrorBanaleConsumer, GetDataSaveAction(this, yetInserted, latitude, longitude))
    }


    /**
     * enableAutoManage ties the client to this activity, and failures go to onConnectionFailed;
     * createLocationRequest runs after it so that locationRequest is set before onConnected can
     * use it.
     */
    @Synchronized private fun buildGoogleClient() {
        googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build()
        createLocationRequest()
    }

    /**
     * Every (re)connection checks the permission again and registers location updates.
     */
    override fun onConnected(bundle: Bundle?) {
        log("onConnected","onConnected")
        getConnectionInfo()
    }

    /**
     * Asks for high-accuracy fixes every 10 s, taking them as often as every 5 s when they are
     * available sooner.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        locationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    override fun onStart() {
        // Connects before the superclass start; the client is built in onCreate, so it exists by
        // the first onStart.
        googleApiClient?.connect()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Location updates are not registered again in onResume; they restart only through
     * getConnectionInfo or getDeviceLocation.
     */
    override fun onPause() {
        super.onPause()
        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        if (googleApiClient?.isConnected==true) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the updates before disconnecting, because removal needs a connected client.
        if (googleApiClient?.isConnected==true) {
            LocationServices.FusedLocationApi?.removeLocationUpdates(googleApiClient, this)
            googleApiClient?.disconnect()
        }
    }

    /**
     * Ignores the request code and resets the flag first. When everything was granted it only
     * logs, so the flag stays false; each denied permission is sorted into rationale-possible, now
     * granted, or never-ask-again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationPermissionGranted = false
        if (permissions.isNotEmpty()) {
            var allGranted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if(!allGranted){
                var permanentDenied = false
                for (permission in permissions) {
                    // For example, a denial with "don't ask again" ticked gives false here and is
                    // not granted below, so permanentDenied is set and the settings dialog
                    // appears.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        //denied
                        Log.e("denied", permission)
                        locationPermissionGranted = false
                    } else {
                        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                            //allowed
                            locationPermissionGranted = true
                            Log.e("allowed", permission)
                        } else {
                            //set to never ask again
                            Log.e("set to never ask again", permission)
                            permanentDenied = true
                            locationPermissionGranted = false
                        }
                    }
                }
                if(permanentDenied){
                    log(permanentDenied,TAG)
                    // Offers to open the app settings to grant the permission
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setTitle("Richiesta Permessi")
                            .setPositiveButton("Impostazioni",{ dialogInterface: DialogInterface, i: Int ->
                                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            })
                            .setNegativeButton("Annulla") { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                                locationPermissionGranted = false
                            }
                            .setCancelable(false)
                            .create()
                            .show()


                }
            }else{
                log("when",TAG)
            }
        }
    }

    /**
     * Checks the location permission and, once granted, starts the location updates.
     */
    private fun getConnectionInfo() {
        if (ContextCompat.checkSelfPermission(applicationContext,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            log("1")
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            log("2")
        }
        // When the permission was only just requested, the flag is still false, so updates are not
        // started here; they start on a later connection or through getDeviceLocation.
        if (locationPermissionGranted) {
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
        }
    }

    /**
     * Suspension and connection failure are not handled: no retry or message follows.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onLocationChanged(location: Location?) {
        // Only stores the fix; nothing is fetched until getDeviceLocation runs again.
        this.location=location
    }

    /**
     * Only a non-empty prediction list changes the screen; for an empty or null result the current
     * fragment stays.
     */
    internal fun searchCity(newText: String?) {
        MapsGoogleApiClient().with(MapsGoogleApiService::class)
                .getPrediction(newText.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if (!it?.predictions.isNullOrEmpty()) {
                        log(it,TAG)
                        realm = RealmHelper.getRealm()
                        user = realm?.getLocalUser()
                        // Removes the current fragment and pops the back stack before the
                        // SearchFragment is placed.
                        fragmentManager?.beginTransaction()
                                ?.remove(this@MainActivity.fragment)?.commit()
                        fragmentManager?.popBackStack()
                        fragment=SearchFragment()
                        val bundle=Bundle()
                        // The response is turned into a string by parser and sent under the key
                        // "DataRoot", which the search fragment reads from its arguments.
                        bundle.putString("DataRoot",parser(it))
                        fragment?.arguments=bundle
                        fragmentManager?.beginTransaction()?.add(R.id.main_container,this@MainActivity.fragment)?.commit()
                        fragmentManager?.beginTransaction()?.replace(R.id.main_container,this@MainActivity.fragment)?.commit()
                    }
                }, {
                    // A failed search is logged, and the current fragment stays.
                    log(it,TAG)
                })
    }


    /**
     * Has a single callback, which getData calls after a new forecast has been saved.
     */
    interface FragmentRefreshListener{
        fun onRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater?.inflate(R.menu.settings, menu)
        val item = menu?.findItem(R.id.action_search)
        // Linking the menu item lets the search action open the MaterialSearchView.
        findViewById<MaterialSearchView>(R.id.search_view)?.setMenuItem(item)
        return true
    }

    override fun onBackPressed() {
        // Back closes an open search first; only when the search is closed does BackpressActivity
        // handle it.
        if (findViewById<MaterialSearchView>(R.id.search_view).isSearchOpen()) {
            findViewById<MaterialSearchView>(R.id.search_view).closeSearch()
        }
        else super.onBackPressed()
    }
    /**
     * The null check allows layouts without the bar. Visibility is set at once and again when the
     * animation ends, while alpha fades to 1 or 0 over the platform's short animation time.
     */
    internal fun showProgress(show:Boolean){
        if(findViewById<ProgressBar>(R.id.progress_weather)!=null){
            findViewById<ProgressBar?>(R.id.progress_weather)?.visibility = if (show) View.VISIBLE else View.GONE
            findViewById<ProgressBar?>(R.id.progress_weather)?.animate()?.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<ProgressBar?>(R.id.progress_weather)?.visibility = if (show) View.VISIBLE else View.GONE
                        }
                    })
                    ?.alpha((if(show)1 else 0).toFloat())
        }
    }

    override fun onDestroy() {
        // The field holds the Realm from the most recent getRealm call, which is the one passed to
        // destroy here.
        super.onDestroy()
        realm?.destroy()
    }
}
