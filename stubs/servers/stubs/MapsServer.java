/*
 * Stand-in for the maps service over the cities of stubs/data/cities.tsv: place autocomplete
 * (place/autocomplete/json?input=…), geocoding of an address (geocode/json?address=…) and reverse
 * geocoding of a position to the nearest city (geocode/json?latlng=…). A city is found by its name
 * or by its Italian name.
 */
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MapsServer extends JsonServer {

    private static final class City {
        final String name;
        final String province;
        final String country;
        final double lat;
        final double lng;

        City(String[] row) {
            name = row[0];
            province = row[1];
            country = row[2];
            lat = Double.parseDouble(row[3]);
            lng = Double.parseDouble(row[4]);
        }

        String description() {
            return name + ", " + province + ", " + country;
        }
    }

    private final List<City> cities = new ArrayList<>();
    private final Map<String, String> italian;

    MapsServer(Map<String, String> italian) {
        this.italian = italian;
        for (String[] row : rows("/cities.tsv")) cities.add(new City(row));
    }

    @Override
    Object answer(String path, Map<String, String> query) {
        // No key is read from the query, unlike the maps services, which answer REQUEST_DENIED
        // without a valid one.
        if (path.endsWith("/place/autocomplete/json")) return predictions(lower(query.getOrDefault("input", "")));
        if (!path.endsWith("/geocode/json")) throw new IllegalArgumentException("unknown method " + path);
        City city = query.containsKey("latlng") ? nearest(query.get("latlng")) : address(lower(query.getOrDefault("address", "")));
        List<Object> results = new ArrayList<>();
        if (city != null) {
            // Each address component lacks short_name and the result lacks place_id and types,
            // fields the geocoding service includes.
            results.add(map("address_components", Arrays.asList(
                    map("long_name", city.name, "types", Arrays.asList("locality", "political")),
                    map("long_name", city.province, "types", Arrays.asList("administrative_area_level_2", "political")),
                    map("long_name", city.country, "types", Arrays.asList("country", "political"))),
                    "formatted_address", city.description(),
                    "geometry", map("location", map("lat", city.lat, "lng", city.lng))));
        }
        return map("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** The cities whose description or Italian name starts with the input, then those that contain it. */
    private Map<String, Object> predictions(String input) {
        List<Object> starting = new ArrayList<>();
        List<Object> containing = new ArrayList<>();
        for (City city : input.isEmpty() ? new ArrayList<City>() : cities) {
            String description = lower(city.description());
            String italianName = lower(italian.getOrDefault(city.name, city.name));
            // A prediction holds only its description, without the place_id and matched substrings
            // that the autocomplete service adds.
            Map<String, Object> prediction = map("description", city.description());
            if (description.startsWith(input) || italianName.startsWith(input)) starting.add(prediction);
            else if (description.contains(input) || italianName.contains(input)) containing.add(prediction);
        }
        starting.addAll(containing);
        return map("predictions", starting, "status", starting.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** The city whose description is the address, or whose name or Italian name is its first part. */
    private City address(String address) {
        String first = address.split(",")[0].trim();
        for (City city : cities) {
            if (lower(city.description()).equals(address) || lower(city.name).equals(first)
                    || lower(italian.getOrDefault(city.name, city.name)).equals(first)) return city;
        }
        return null;
    }

    private City nearest(String latLng) {
        String[] parts = latLng.split(",");
        double lat = Double.parseDouble(parts[0]);
        double lng = Double.parseDouble(parts[1]);
        return cities.stream().min(Comparator.comparingDouble(city ->
                Math.pow(city.lat - lat, 2) + Math.pow((city.lng - lng) * Math.cos(Math.toRadians(lat)), 2))).orElse(null);
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.ROOT).trim();
    }
}
