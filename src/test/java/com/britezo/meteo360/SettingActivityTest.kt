/*
 * Robolectric tests of SettingActivity with a user stored in Realm whose temperature and wind
 * indices both start at 0. Each test clicks a row to open its AlertDialog, flips the dialog's
 * switch and presses OK through confirm. It then reads the user back to check the saved index and
 * the row's text.
 */
package com.britezo.meteo360

import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.britezo.meteo360.activity.MainActivity
import com.britezo.meteo360.activity.SettingActivity
import com.britezo.meteo360.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServers

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private lateinit var activity: SettingActivity

    /**
     * A getter, so each use queries Realm again and sees what the last confirm saved.
     */
    private val user get() = Utils.RealmHelper.getRealm().localUser!!

    @Before
    fun launch() {
        StandInServers.start()
        storeUser(temperature = 0, windSpeed = 0)
        // Built after storeUser, so the rows start from the stored indices: temperature index 0 is
        // why the row first reads Celsius.
        activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun confirm(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the click left queued on the main looper, so a save done there lands
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun unitPickedInTheDialogIsSavedOnOk() {
        assertEquals("Celsius (°C)", activity.findViewById<TextView>(R.id.temperature_options_txt).text)
        activity.findViewById<View>(R.id.linear_temperature).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.sticky_switch_temp)!!.performClick()
        assertEquals("Fahrenheit (°F)", dialog.findViewById<TextView>(R.id.unit_measure_txt)!!.text)
        // Flipping the switch changes only the dialog's label; the stored index stays 0 until OK
        // is pressed.
        assertEquals(0, user.temperature)

        confirm()
        assertEquals(1, user.temperature)
        assertEquals("Fahrenheit (°F)", activity.findViewById<TextView>(R.id.temperature_options_txt).text)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Back finishes the screen and starts MainActivity in its place.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun windUnitOfTheDialogIsSaved() {
        activity.findViewById<View>(R.id.linear_wind).performClick()
        // The wind dialog reuses the sticky_switch_temp id; from index 0, two flips reach index 2,
        // which the row reads as metres per second.
        repeat(2) { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.sticky_switch_temp)!!.performClick() }
        confirm()
        assertEquals(2, user.windSpeed)
        assertEquals("Metri al secondo (m/s)", activity.findViewById<TextView>(R.id.wind_speed_txt).text)
    }

    @Test
    fun eachDialogSavesOnlyItsOwnPick() {
        activity.findViewById<View>(R.id.linear_temperature).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.sticky_switch_temp)!!.performClick()
        confirm()
        activity.findViewById<View>(R.id.linear_wind).performClick()
        confirm()
        assertEquals(1, user.temperature)
        // The wind dialog was confirmed unflipped, so its index stays 0 while the temperature pick
        // of 1 stays saved.
        assertEquals(0, user.windSpeed)
    }

    @Test
    fun positionSearchIsTurnedOff() {
        activity.findViewById<View>(R.id.hasPosition_check).performClick()
        // The user was stored with location true; idling lets the change from the click reach
        // Realm.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, user.location)
    }

    @Test
    fun deletingAfterTheConfirmKeepsOnlyTheUser() {
        storeForecast(0)
        activity.findViewById<View>(R.id.linear_db).performClick()
        confirm()
        // The forecast goes, but the user row, with its last city, survives.
        assertEquals(0, storedForecasts().size)
        assertEquals("Milano", user.lastCity)
    }
}
