/*
 * Base activity that inflates an optional layout on creation, and asks for a second back press
 * before leaving when Init.activityCounter is 1.
 */
package com.britezo.meteo360.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.britezo.meteo360.R
import com.britezo.meteo360.application.Init

open class BackpressActivity : AppCompatActivity() {
    var snackbar: Snackbar? = null
    /**
     * Subclasses must assign this before super.onCreate runs, because both onCreate overloads read
     * it once to call setContentView.
     */
    var layout : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout?.let { setContentView(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        layout?.let { setContentView(it) }
    }

    override fun onBackPressed() {
        when {
            // The first press shows the click_again snackbar; a press while it is still showing
            // falls through to super and leaves normally.
            Init.activityCounter == 1 && snackbar == null -> {
                val content = findViewById<View>(android.R.id.content)
                snackbar = Snackbar.make(content, R.string.click_again, Snackbar.LENGTH_SHORT)
                snackbar?.show()
                snackbar?.addCallback(object : Snackbar.Callback() {
                    override fun onShown(sb: Snackbar?) { }
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Clearing the field on dismissal re-arms the prompt for the next press.
                        this@BackpressActivity.snackbar = null
                    }
                })
            }
            else -> super.onBackPressed()
        }
    }
}
