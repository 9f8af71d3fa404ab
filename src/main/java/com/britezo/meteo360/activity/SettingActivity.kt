/*
 * Shows and edits the locally stored user's settings: temperature unit, wind speed unit and the
 * position flag, plus a dialog that clears stored forecasts and an about dialog. onCreate reads
 * the user from Realm to fill the labels and the position checkbox, then installs one listener per
 * settings row. Each listener reads the user again and writes its change through execAsync or
 * saveAsync, updating the on-screen label in the success callback. The fields realm, user and
 * pickedUnit are shared by all listeners; pickedUnit holds the unit picked on the tristate switch
 * until the dialog's Ok button saves it. When no user is stored, the listeners first build and
 * save a default one with id "1".
 */
package com.britezo.meteo360.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import com.britezo.meteo360.R
import com.britezo.meteo360.destroy
import com.britezo.meteo360.execAsync
import com.britezo.meteo360.getLocalUser
import com.britezo.meteo360.log
import com.britezo.meteo360.model.model.forecast.DarkSky.RootDarkSky
import com.britezo.meteo360.model.model.user.LoggedUser
import com.britezo.meteo360.model.model.user.User
import com.britezo.meteo360.saveAsync
import com.britezo.meteo360.utility.Utils.RealmHelper
import com.rm.rmswitch.RMTristateSwitch
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.android.synthetic.main.switchy_temp.view.*

class SettingActivity: AppCompatActivity() {

    // Unit index picked on the switch, stored only when the dialog is confirmed
    var pickedUnit: Int? = null
    // Reassigned from RealmHelper.getRealm() in almost every listener before use; whichever
    // instance is held last is the one onDestroy passes to destroy.
    var realm: Realm? = null
    // Last user read or built by any listener; it is overwritten inside async transaction blocks
    // and their success callbacks, so its value depends on which of these ran last.
    var user: User? = null
    // Prefix for the error-callback log calls; the execAsync error handlers append a suffix to it.
    private var TAG = "SettingsActivity"

    // Reads the user once to fill the labels and the checkbox, and only then attaches the
    // listeners, so filling the initial state triggers no database write.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        realm = RealmHelper.getRealm()
        user = realm?.getLocalUser()

        // Temperature index 0, 1 and 2 maps to Celsius, Fahrenheit and Kelvin; a null user or any
        // other index leaves the label as the layout defines it.
        when (user?.temperature) {
            0 -> temperature_options_txt?.text = getString(R.string.gradi_celsius)
            1 -> temperature_options_txt?.text = getString(R.string.gradi_Fahrenheit)
            2 -> temperature_options_txt?.text = getString(R.string.gradi_kelvin)
        }

        // Wind index 0, 1 and 2 maps to miles per hour, km per hour and metres per second; the
        // same mapping is used by the wind dialog below.
        when (user?.windSpeed) {
            0 -> wind_speed_txt?.text = getString(R.string.miles_hour)
            1 -> wind_speed_txt?.text = getString(R.string.km_hour)
            2 -> wind_speed_txt?.text = getString(R.string.mtr_per_second)
        }

        // The cast expects a stored user with a non-null location. Because the check listener is
        // attached later, in checkPositionGps, setting the box here saves nothing.
        hasPosition_check?.isChecked = user?.location as Boolean

        toolbar_settings?.setTitleTextColor(Color.WHITE)

        toolbar_settings?.title = getString(R.string.settings)

        setSupportActionBar(toolbar_settings)

        // The status bar color set on the next line only takes effect while the window draws the
        // system bar backgrounds, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // These five calls only install click or check listeners; nothing is shown or saved until
        // the user touches a row.
        checkPositionGps()
        choiceMisTemp()
        choiceMisWind()
        deleteRealmDB()
        dialogAboutMe()
    }

    // Saves the checkbox state as the user's location flag. With no stored user it builds a
    // default record with id "1", registers that id through LoggedUser and saves it; otherwise an
    // async transaction updates only location. The defaults differ by branch: checking the box
    // gives temperature and windSpeed 1, unchecking it gives 0.
    fun checkPositionGps() {

        hasPosition_check.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {


                realm = RealmHelper.getRealm()

                if(isChecked){

                    // Sets the box to the value it already has; CompoundButton only notifies
                    // listeners on an actual change, so this does not re-enter the listener.
                    hasPosition_check?.isChecked = true
                    user = realm?.getLocalUser()

                    if(user == null){
                        user = User()
                        // The id stored through LoggedUser matches the id given to the new record
                        // on the next line.
                        LoggedUser.setId(this@SettingActivity, "1")

                        user?.id = "1"
                        user?.lastCity = getString(R.string.city)
                        user?.location = true
                        user?.latitudine = 0.0
                        user?.longitudine = 0.0
                        user?.temperature = 1
                        user?.windSpeed = 1
                        user?.hasChronology = true

                        // The success callback is empty; a failed save is only logged, and the
                        // checkbox keeps its new state either way.
                        realm?.saveAsync(user, {

                        }, {
                            it.log(TAG)


                        })
                    }else{
                        // The user is fetched again through the Realm handed to the block, so the
                        // edited object belongs to that Realm; copyToRealmOrUpdate then overwrites
                        // the stored record with the same primary key.
                        realm?.execAsync({
                            user = it.getLocalUser()
                            user?.location = true
                            it.copyToRealmOrUpdate(user)


                        }, {

                        }, {
                            it.log(TAG + "realmAsincError")

                        })
                    }
                }else{
                    hasPosition_check?.isChecked = false

                    user = realm?.getLocalUser()

                    if(user == null){
                        user = User()
                        LoggedUser.setId(this@SettingActivity, "1")

                        user?.id = "1"

                        user?.lastCity = getString(R.string.city)
                        user?.location = false
                        user?.latitudine = 0.0
                        user?.longitudine = 0.0
                        user?.temperature = 0
                        user?.windSpeed = 0
                        user?.hasChronology = true

                        // After the save, the user is read back through a fresh Realm and its
                        // location is logged, which shows the value that actually reached the
                        // database.
                        realm?.saveAsync(user, {
                            realm = RealmHelper.getRealm()
                            user = realm?.getLocalUser()
                            user?.location?.log("saveAsinc")
                        }, {
                            it.log(TAG)
                        })

                    }else{
                        // Same update as the checked branch, but with location set to false.
                        realm?.execAsync({
                            user = it.getLocalUser()

                            user?.location = false
                            it.copyToRealmOrUpdate(user)

                        }, {
                            // Refreshes the activity's user field from a fresh Realm once the
                            // write is done, then logs the stored flag.
                            realm = RealmHelper.getRealm()
                            user = realm?.getLocalUser()
                            user?.location?.log("execAsync")
                        }, {
                            it.log(TAG + "realmAsincError")
                        })
                    }
                }
            }
        })
    }

    // Opens a dialog whose tristate switch starts at the stored temperature unit. Moving the
    // switch only records pickedUnit and updates the preview text. Ok writes pickedUnit into the
    // user's temperature and then relabels temperature_options_txt, while Annulla closes the
    // dialog without writing. If no user exists yet, a default one with both units at 0 is built
    // and saved first.
    fun choiceMisTemp() {

        linear_temperature?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View) {

                val li = layoutInflater

                // Inflated with no parent because the dialog supplies the container once setView
                // attaches it.
                val alertLayout = li.inflate(R.layout.switchy_temp, null)

                val alertDialogBuilder = AlertDialog.Builder(this@SettingActivity, R.style.AlertDialogCustom)
                alertDialogBuilder.setTitle("Scegli l' unita' di misura della temperatura")
                // Each dialog starts with no pick, so one left from another dialog is not saved.
                pickedUnit = null

                alertDialogBuilder.setView(alertLayout)

                realm = RealmHelper.getRealm()
                user = realm?.getLocalUser()

                // The default record gets location true and both units 0, so the switch below
                // starts at Celsius.
                if(user == null){
                    user = User()
                    LoggedUser.setId(this@SettingActivity, "1")

                    user?.id = "1"
                    user?.lastCity = getString(R.string.city)
                    user?.location = true
                    user?.temperature = 0
                    user?.windSpeed = 0
                    user?.latitudine = 0.0
                    user?.longitudine = 0.0
                    user?.hasChronology = true

                    // The save is async, but the switch preset below reads the in-memory object,
                    // which already has temperature 0, so it does not wait for the save.
                    realm?.saveAsync(user, {

                    }, {
                        it.log(TAG)


                    })
                }

                // Presets the switch before the observer is added; the cast expects a non-null
                // temperature.
                alertLayout?.sticky_switch_temp?.setState(user?.temperature as Int)

                // Sets the preview label to the stored unit, using the same mapping as onCreate.
                when (user?.temperature) {
                    0 -> alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_celsius)
                    1 -> alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_Fahrenheit)
                    2 -> alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_kelvin)
                }

                // Each state change only records the pick in pickedUnit and updates the preview
                // text; nothing is saved yet.
                alertLayout?.sticky_switch_temp?.addSwitchObserver(object: RMTristateSwitch.RMTristateSwitchObserver {
                    // States 0, 1 and 2 map to the same units as the stored temperature index, so
                    // the state number can be saved unchanged.
                    override fun onCheckStateChange(switchView: RMTristateSwitch?, state: Int) {
                        when(state){
                            0 -> {
                                pickedUnit = 0
                                alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_celsius)
                            }
                            1 -> {
                                pickedUnit = 1
                                alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_Fahrenheit)
                            }
                            2 -> {
                                pickedUnit = 2
                                alertLayout?.unit_measure_txt?.text = getString(R.string.gradi_kelvin)
                            }
                        }
                    }
                })

                realm = RealmHelper.getRealm()

                // Not cancelable, so pressing back or touching outside does not close it; only Ok
                // or Annulla do.
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, which ->
                            realm = RealmHelper.getRealm()

                            user = realm?.getLocalUser()
                            // setState does not notify the observers, so pickedUnit keeps the pick.
                            alertLayout?.sticky_switch_temp?.setState(user?.temperature as Int)
                            // If the switch was never moved, pickedUnit is null and nothing is saved.
                            if (pickedUnit == 0) {
                                // Example: stored unit 1 (Fahrenheit), the switch moved to state 0
                                // sets pickedUnit to 0, so this branch stores temperature 0 and
                                // the label turns to Celsius. If the switch is moved back to 1
                                // before Ok, pickedUnit is 1 and the unchanged value is written
                                // again.
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.temperature = 0
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    // Re-reads the user after the write so the field matches what
                                    // is stored.
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    // The label changes only here in the success callback, so if
                                    // the transaction fails the label keeps showing the old unit.
                                    temperature_options_txt.text = resources.getString(R.string.gradi_celsius)

                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            } else if (pickedUnit == 1) {
                                // Same flow as the branch above, storing Fahrenheit as index 1.
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.temperature = 1
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    temperature_options_txt.text = resources.getString(R.string.gradi_Fahrenheit)

                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            } else if (pickedUnit == 2) {
                                // Same flow again, storing Kelvin as index 2.
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.temperature = 2
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    temperature_options_txt.text = resources.getString(R.string.gradi_kelvin)

                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            }
                        }).setNegativeButton("Annulla", DialogInterface.OnClickListener { dialog, which ->
                            dialog.cancel()
                        })

                // A new dialog and layout are built on every click, so no switch state carries
                // over between openings.
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }


        })
    }

    // Silences the lint warning about inflating with a null parent on the next inflate call. The
    // method repeats the temperature dialog flow for windSpeed and reuses the switchy_temp layout
    // and its switch, with states 0, 1 and 2 meaning miles per hour, km per hour and metres per
    // second.
    @SuppressLint("InflateParams")
    fun choiceMisWind() {

        linear_wind?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View) {

                val li = layoutInflater

                val alertLayout = li.inflate(R.layout.switchy_temp, null)

                val alertDialogBuilder = AlertDialog.Builder(this@SettingActivity, R.style.AlertDialogCustom)
                alertDialogBuilder.setTitle("Scegli l' unita' di misura della velocita' del vento")
                // pickedUnit is shared with the temperature dialog; clearing it here keeps a
                // temperature pick from being saved as a wind speed.
                pickedUnit = null

                alertDialogBuilder.setView(alertLayout)

                realm = RealmHelper.getRealm()
                user = realm?.getLocalUser()

                if(user == null){
                    user = User()
                    LoggedUser.setId(this@SettingActivity, "1")

                    user?.id = "1"
                    user?.lastCity = getString(R.string.city)
                    user?.location = true
                    user?.latitudine = 0.0
                    user?.longitudine = 0.0
                    user?.temperature = 0
                    user?.windSpeed = 0
                    user?.hasChronology = true

                    realm?.saveAsync(user, {

                    }, {
                        it.log(TAG)
                    })
                }

                // Presets the switch to the stored wind index before the observer is attached; the
                // cast expects a non-null windSpeed.
                alertLayout?.sticky_switch_temp?.setState(user?.windSpeed as Int)

                when (user?.windSpeed) {
                    0 -> alertLayout?.unit_measure_txt?.text = getString(R.string.miles_hour)
                    1 -> alertLayout?.unit_measure_txt?.text = getString(R.string.km_hour)
                    2 -> alertLayout?.unit_measure_txt?.text = getString(R.string.mtr_per_second)
                }

                alertLayout?.sticky_switch_temp?.addSwitchObserver(object: RMTristateSwitch.RMTristateSwitchObserver {
                    override fun onCheckStateChange(switchView: RMTristateSwitch?, state: Int) {
                        when(state){
                            0 -> {
                                pickedUnit = 0
                                alertLayout?.unit_measure_txt?.text = getString(R.string.miles_hour)
                            }
                            1 -> {
                                pickedUnit = 1
                                alertLayout?.unit_measure_txt?.text = getString(R.string.km_hour)
                            }
                            2 -> {
                                pickedUnit = 2
                                alertLayout?.unit_measure_txt?.text = getString(R.string.mtr_per_second)
                            }
                        }
                    }
                })

                realm = RealmHelper.getRealm()

                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, which ->
                            realm = RealmHelper.getRealm()
                            user = realm?.getLocalUser()

                            // Resets the switch to the stored value just before the dialog closes;
                            // pickedUnit is left unchanged, so the check below still sees the
                            // pick.
                            alertLayout?.sticky_switch_temp?.setState(user?.windSpeed as Int)
                            // Example: stored windSpeed 0 (miles per hour) and the switch moved to
                            // state 2 store 2, and the label then shows metres per second.
                            if (pickedUnit == 0) {
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.windSpeed = 0
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    // Updated only after a successful write, as in the temperature
                                    // dialog.
                                    wind_speed_txt?.text = resources.getString(R.string.miles_hour)
                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            } else if (pickedUnit == 1) {
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.windSpeed = 1
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    wind_speed_txt?.text = resources.getString(R.string.km_hour)
                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            } else if (pickedUnit == 2) {
                                realm?.execAsync({
                                    user = it.getLocalUser()
                                    user?.windSpeed = 2
                                    it.copyToRealmOrUpdate(user)
                                }, {
                                    realm = RealmHelper.getRealm()
                                    user = realm?.getLocalUser()

                                    wind_speed_txt?.text = resources.getString(R.string.mtr_per_second)
                                }, {
                                    it.log(TAG + "realmAsincError")
                                })
                            }
                        }).setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                            dialog.cancel()
                        })

                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        })
    }

    // Asks for confirmation, then removes every stored RootDarkSky record in a single async
    // transaction. The user record is left as it is. The success callback is empty, so nothing on
    // this screen changes after the delete.
    fun deleteRealmDB() {
        linear_db?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View) {

                val alertDialogBuilder = AlertDialog.Builder(this@SettingActivity, R.style.AlertDialogCustom)
                alertDialogBuilder.setTitle("Cancellare il DataBase ?")
                alertDialogBuilder.setMessage("Cancellando il DB, perderai tutte le previsioni precedenti")
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("Cancella",  DialogInterface.OnClickListener { dialog, id ->
                            realm = RealmHelper.getRealm()
                            realm?.execAsync({
                                // deleteAllFromRealm needs a write transaction, which is why the
                                // query and the delete run inside the execAsync block and not on
                                // the activity's realm directly.
                                it.where(RootDarkSky::class.java)?.findAll()?.deleteAllFromRealm()

                            }, {
                            }, {
                                it.log(TAG)
                            })
                        })
                        .setNegativeButton(getString(R.string.cancel),  DialogInterface.OnClickListener { dialog, id ->
                            dialog.cancel()
                        })

                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()

            }
        })

    }

    // Shows a fixed information dialog whose only button dismisses it; nothing is read or saved.
    fun dialogAboutMe() {
        linear_about_me?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View) {
                val builder = AlertDialog.Builder(this@SettingActivity)
                builder.setTitle("App ufficiale Meteo360")
                builder.setMessage("App realizzata da Mario Rossi per facilitare la visione delle previsioni metereologiche e le statistiche tra esse !\nPer comunicare eventuali bug o suggerimenti, inviare una mail a:\ninfo@meteo.example\nGrazie !")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()

                        })
                val alert = builder.create()
                alert.show()
            }
        })

    }

    // Replaces the default back behavior: it starts MainActivity, applies a fade transition right
    // after the start call, and finishes this activity so it is not left in the back stack.
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    // Only the Realm instance held last by the realm field is passed to destroy; the instances
    // replaced earlier by reassignment are not passed.
    override fun onDestroy() {
        super.onDestroy()
        realm?.destroy()
    }


}
