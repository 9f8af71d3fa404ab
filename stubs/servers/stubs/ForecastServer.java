/*
 * Stand-in for the forecast service (GET forecast/{key}/{latitude},{longitude}), in US units (°F,
 * mph): the current conditions, 49 hourly points from the current hour and 8 days from today,
 * worked out from the position and the time. It is warmer towards the equator, in the local summer
 * and in the afternoon; clouds, rain, wind and pressure vary with the place and the hours.
 */
package stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ForecastServer extends JsonServer {

    private static final Map<String, String> SUMMARIES = new HashMap<>();

    static {
        SUMMARIES.put("clear-day", "Clear");
        SUMMARIES.put("clear-night", "Clear");
        SUMMARIES.put("partly-cloudy-day", "Partly Cloudy");
        SUMMARIES.put("partly-cloudy-night", "Partly Cloudy");
        SUMMARIES.put("cloudy", "Overcast");
        SUMMARIES.put("wind", "Breezy");
        SUMMARIES.put("rain", "Rain");
        SUMMARIES.put("snow", "Snow");
    }

    @Override
    Object answer(String path, Map<String, String> query) {
        // Any key in the path is accepted and the query is never read, whereas the forecast
        // service checks the key and takes options such as units and exclude from the query.
        String[] position = path.substring(path.lastIndexOf('/') + 1).split(",");
        if (!path.contains("/forecast/") || position.length != 2) {
            throw new IllegalArgumentException("expected forecast/{key}/{latitude},{longitude}, not " + path);
        }
        double lat = Double.parseDouble(position[0]);
        double lng = Double.parseDouble(position[1]);
        long now = System.currentTimeMillis() / 1000;
        int offset = (int) Math.round(lng / 15);
        List<Object> hours = new ArrayList<>();
        for (int i = 0; i < 49; i++) hours.add(point(lat, lng, now - now % 3600 + i * 3600L));
        long midnight = (now + offset * 3600L) / 86400 * 86400 - offset * 3600L;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 8; i++) days.add(day(lat, lng, offset, midnight + i * 86400L));
        Map<String, Object> currently = point(lat, lng, now);
        currently.put("time", (int) now);
        currently.put("nearestStormDistance", (int) (200 * noise(lat + lng, now / 21600)));
        // The answer carries no minutely block, flags or alerts, which the forecast service can
        // include.
        return map("latitude", lat, "longitude", lng,
                "timezone", offset == 0 ? "UTC" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset),
                "offset", offset, "currently", currently,
                "hourly", block(hours), "daily", block(days));
    }

    private static Map<String, Object> block(List<Object> data) {
        String icon = (String) ((Map<?, ?>) data.get(0)).get("icon");
        return map("summary", SUMMARIES.get(icon), "icon", icon, "data", data);
    }

    /** °F: the day's mean by latitude and season, plus the hour of the local solar day. */
    private static double temperature(double lat, double lng, long time) {
        double dayOfYear = time / 86400.0 % 365.2425;
        double celsius = 28 - 0.5 * Math.abs(lat)
                + 0.3 * lat * Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.2425)
                + 5 * Math.cos(2 * Math.PI * (solarHour(lng, time) - 15) / 24);
        return celsius * 9 / 5 + 32;
    }

    private static double solarHour(double lng, long time) {
        return ((time % 86400) / 3600.0 + lng / 15 + 24) % 24;
    }

    /** A value in [0, 1) that changes with the place and every six hours. */
    private static double noise(double seed, long block) {
        double x = Math.sin(seed * 12.9898 + block * 78.233) * 43758.5453;
        return x - Math.floor(x);
    }

    /** The conditions at one time. */
    private static Map<String, Object> point(double lat, double lng, long time) {
        long block = time / 21600;
        double cloud = noise(lat * 3 + lng, block);
        double rain = Math.max(0, (cloud - 0.55) / 0.45);
        double wind = 2 + 22 * noise(lat - lng, block);
        double humidity = 0.35 + 0.6 * cloud;
        double temperature = temperature(lat, lng, time);
        double hour = solarHour(lng, time);
        String icon = icon(cloud, rain, wind, temperature, hour < 6 || hour >= 20);
        Map<String, Object> point = map("time", time, "summary", SUMMARIES.get(icon), "icon", icon,
                "precipIntensity", round(rain * 0.1, 3), "precipProbability", round(rain, 2),
                "temperature", round(temperature, 2),
                "apparentTemperature", round(temperature < 50 ? temperature - wind / 2 : temperature + (humidity - 0.5) * 6, 2),
                "dewPoint", round(temperature - (1 - humidity) * 36, 2), "humidity", round(humidity, 2),
                "pressure", round(1013 + 12 * (0.5 - cloud), 1), "windSpeed", round(wind, 2),
                "windBearing", (int) (360 * noise(lng, block)), "cloudCover", round(cloud, 2),
                "visibility", round(10 - 7 * rain, 2), "ozone", round(280 + 60 * noise(lat + lng, block), 1));
        if (rain > 0) point.put("precipType", temperature <= 32 ? "snow" : "rain");
        return point;
    }

    private static String icon(double cloud, double rain, double wind, double temperature, boolean night) {
        if (rain > 0.5) return temperature <= 32 ? "snow" : "rain";
        if (wind > 20) return "wind";
        if (cloud > 0.8) return "cloudy";
        if (cloud > 0.5) return night ? "partly-cloudy-night" : "partly-cloudy-day";
        return night ? "clear-night" : "clear-day";
    }

    /** One day from local midnight: the weather at noon, its extremes, sunrise and sunset. */
    private static Map<String, Object> day(double lat, double lng, int offset, long midnight) {
        Map<String, Object> day = point(lat, lng, midnight + 12 * 3600);
        long coldest = midnight;
        long warmest = midnight;
        for (long time = midnight; time < midnight + 86400; time += 3600) {
            if (temperature(lat, lng, time) < temperature(lat, lng, coldest)) coldest = time;
            if (temperature(lat, lng, time) > temperature(lat, lng, warmest)) warmest = time;
        }
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (midnight / 86400.0 % 365.2425 - 81) / 365.2425);
        double cosHourAngle = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(declination)));
        double halfDay = Math.toDegrees(Math.acos(cosHourAngle)) / 15 * 3600;
        long noon = midnight + (long) ((12 - (lng / 15 - offset)) * 3600);
        day.put("time", midnight);
        day.put("sunriseTime", noon - (long) halfDay);
        day.put("sunsetTime", noon + (long) halfDay);
        day.put("moonPhase", round((midnight / 86400.0 - 6.8) / 29.530588 % 1, 2));
        day.put("temperatureMin", round(temperature(lat, lng, coldest), 2));
        day.put("temperatureMinTime", (int) coldest);
        day.put("temperatureMax", round(temperature(lat, lng, warmest), 2));
        day.put("temperatureMaxTime", (int) warmest);
        day.put("apparentTemperatureMin", round(temperature(lat, lng, coldest) - 2, 2));
        day.put("apparentTemperatureMinTime", (int) coldest);
        day.put("apparentTemperatureMax", round(temperature(lat, lng, warmest) + 1, 2));
        day.put("apparentTemperatureMaxTime", (int) warmest);
        // The day's highest intensity is the noon value here, not the highest over the whole day
        // as the service reports it.
        day.put("precipIntensityMax", day.get("precipIntensity"));
        day.put("precipIntensityMaxTime", (int) (midnight + 12 * 3600));
        day.remove("temperature");
        day.remove("apparentTemperature");
        return day;
    }

    private static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }
}
