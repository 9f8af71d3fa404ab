/*
 * Shows a temperature map for the stored user's position inside a WebView, with a waiting dialog
 * shown while pages load. onViewCreated reads the local user from Realm, picks a unit suffix from
 * the user's temperature setting and builds the map URL from the user's coordinates. A
 * WebViewClient keeps followed links inside the same view and uses the loadingFinished and
 * redirect flags to decide when a load has really ended and the dialog can close. The Realm opened
 * in onViewCreated is released in onDestroy.
 */
package com.britezo.meteo360.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.britezo.meteo360.R
import com.britezo.meteo360.destroy
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.utility.Utils
import io.realm.Realm

class RadarFragment : Fragment() {

    var realm : Realm? = null
    var user : User? = null
    /**
     * Suffix put into the map URL's defaultUnits parameter, set in onViewCreated.
     */
    var temperatureUnit: String? = null

    // controllo per gestire le redirect
    var loadingFinished = true
    /**
     * loadingFinished is false while a page loads; redirect records that a new URL was requested
     * before the previous load ended.
     */
    var redirect = false

    val TAG = "RadarFragment"



    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) : View 
    {
        val rootView = inflater!!.inflate(R.layout.fragment_radar, container, false);
        return rootView;
    }

    
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) 
    {
        super.onViewCreated(view, savedInstanceState)

        realm = Utils.RealmHelper.getRealm()
        user = realm?.getLocalUser()
        // A temperature setting of 0 or 2 gives "_c"; any other value, or no user at all, gives
        // "_f".
        when(user?.temperature)
        {
            0, 2 -> temperatureUnit = "_c"
            else -> temperatureUnit = "_f"
        }

        val radarView: WebView? = getView()!!.findViewById(R.id.radar_view)
        radarView?.settings?.javaScriptEnabled = true

        // metodo che permette di far rimanere dentro la WebView cliccando links
        val webView: WebView? = getView()!!.findViewById(R.id.radar_view)
        webView?.webViewClient = WebViewClient()

        // Latitude, longitude and the unit suffix are interpolated straight into the URL's path
        // and query.
        getView()!!.findViewById<WebView>(R.id.radar_view)?.loadUrl("https://maps.darksky.net/@temperature,${user?.latitudine},${user?.longitudine},11?embed=true&timeControl=false&fieldControl=true&defaultField=temperature&defaultUnits=${temperatureUnit}")

        // Nothing here closes the dialog; only the client callbacks below dismiss it.
        val waitDialog = Utils.Alert.waiting(requireActivity(), R.string.loading)

        // Replaces the plain client set above, so the flags and the dialog are handled from here
        // on.
        getView()!!.findViewById<WebView>(R.id.radar_view)?.webViewClient = object : WebViewClient() 
        {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean 
            {
                log(request?.url.toString(), TAG)

                // A new URL arriving while a load is still running is treated as a redirect.
                if (!loadingFinished) 
                {
                    redirect = true
                    waitDialog.dismiss()
                }

                loadingFinished = false
                getView()!!.findViewById<WebView>(R.id.radar_view)?.loadUrl(request?.url.toString())
                // Returning true tells the WebView the request is handled here, since it was just
                // loaded explicitly into the same view.
                return true
                
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) 
            {
                super.onPageStarted(view, url, favicon)
                loadingFinished = false
            }

            override fun onPageFinished(view: WebView?, url: String?) 
            {
                // Only a load not flagged as a redirect counts as finished.
                if (!redirect) 
                {
                    loadingFinished = true
                    waitDialog.dismiss()
                }
                // A finish seen while redirect is set just clears the flag, so the following
                // finish can close the dialog.
                if (loadingFinished && !redirect) 
                    waitDialog.dismiss() 
                else 
                    redirect = false
                   
            }
        }
        
    }

    override fun onDestroy() 
    {
        super.onDestroy()
        // Hands the Realm opened in onViewCreated to the destroy extension once the fragment goes
        // away.
        realm?.destroy()
    }

}
