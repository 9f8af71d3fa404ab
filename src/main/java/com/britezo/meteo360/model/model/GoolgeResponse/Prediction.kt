package com.britezo.meteo360.model.model.GoolgeResponse

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The place autocomplete reply: the places whose description matches the typed text.
 */
open class Prediction {

    @JsonProperty("predictions")
    var predictions: List<Place>? = null

    open class Place {

        @JsonProperty("description")
        var description: String? = null

    }
}
