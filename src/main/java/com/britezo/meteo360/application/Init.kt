/*
 * Initialises Realm once at app start and keeps a process-wide count of live activities in a
 * companion field. Lifecycle callbacks registered in onCreate raise the count on each activity
 * creation and lower it on each destruction.
 */
package com.britezo.meteo360.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.realm.Realm

/**
 * The app's Application: it opens Realm and counts the app's activities that are alive, created and
 * not yet destroyed, in activityCounter.
 */
class Init : Application() {

    companion object {
        /**
         * Shared by the whole process and reset in onCreate, so reads made before onCreate runs
         * are not meaningful.
         */
        var activityCounter = 0
    }

    override fun onCreate() {
        super.onCreate()
        // Realm.init must run before any Realm instance is opened elsewhere in the app.
        Realm.init(this)
        activityCounter = 0
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                activityCounter++
            }

            override fun onActivityDestroyed(activity: Activity?) {
                activityCounter--
            }

            override fun onActivityStarted(activity: Activity?) {}
            override fun onActivityResumed(activity: Activity?) {}
            override fun onActivityPaused(activity: Activity?) {}
            override fun onActivityStopped(activity: Activity?) {}
            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
        })
    }
}
