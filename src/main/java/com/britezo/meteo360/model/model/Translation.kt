package com.britezo.meteo360.model.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The translation reply: the translated texts, in the order they were sent.
 */
open class Translation {

    @JsonProperty("text")
    var text: List<String>? = null

}
