/*
 * Checks the radar tab with a stored user whose temperature setting is 0. Selecting tab 2 loads a
 * web page whose URL holds the position 45.4642,9.19 and ends in defaultUnits=_c. A wait dialog
 * stays open until the WebViewClient reports the page finished.
 */
package com.britezo.meteo360

import android.os.Looper
import android.webkit.WebView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.britezo.meteo360.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RadarFragmentTest {

    @Test
    fun radarOfTheUserPositionAndUnitClosesTheWaitWhenLoaded() {
        storeUser(temperature = 0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()

        val radar = activity.findViewById<WebView>(R.id.radar_view)
        val url = shadowOf(radar).lastLoadedUrl
        assertTrue(url, url.contains("@temperature,45.4642,9.19,11?") && url.endsWith("defaultUnits=_c"))
        val wait = ShadowDialog.getLatestDialog()
        assertTrue(wait.isShowing)
        // Calls onPageFinished directly, since Robolectric's WebView does not load real pages.
        shadowOf(radar).webViewClient.onPageFinished(radar, url)
        assertFalse(wait.isShowing)
    }
}
