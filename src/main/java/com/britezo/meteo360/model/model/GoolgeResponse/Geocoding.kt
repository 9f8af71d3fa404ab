package com.britezo.meteo360.model.model.GoolgeResponse

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The geocoding reply, for an address or for a position: the places found, best first.
 */
open class Geocoding {

    @JsonProperty("results")
    var result: List<Result>? = null

    open class Result {

        @JsonProperty("address_components")
        var addressComponents: List<AddressComponent>? = null

        @JsonProperty("geometry")
        var geometry: Geometry? = null

    }

    /**
     * A part of the address; its types say which, for example locality or country.
     */
    open class AddressComponent {

        @JsonProperty("long_name")
        var longName: String? = null

        @JsonProperty("types")
        var types: List<String>? = null

    }

    open class Geometry {

        @JsonProperty("location")
        var location: Location? = null

    }

    open class Location {

        @JsonProperty("lat")
        var lat: Double? = null

        @JsonProperty("lng")
        var lng: Double? = null

    }
}
