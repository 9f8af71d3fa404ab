/*
 * Passes each Throwable it receives to log with the label "errorBanale".
 */
package com.britezo.meteo360.activity

import com.britezo.meteo360.log
import io.reactivex.functions.Consumer

object ErrorBanaleConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        log(it, "errorBanale")
    }
}
