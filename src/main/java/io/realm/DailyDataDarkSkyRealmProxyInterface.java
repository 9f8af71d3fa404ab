/*
 * Declares paired Realm accessors for one day's forecast entry; each realmGet$ reads and each
 * realmSet$ writes the field of the same name, typed as a boxed Integer, Long, Double or String,
 * so null is allowed.
 */
package io.realm;

public interface DailyDataDarkSkyRealmProxyInterface {
    /**
     * The *MaxTime and *MinTime timestamps are Integer, so a value set here must fit in 32 bits,
     * while time, sunriseTime and sunsetTime are Long; copying a value from one kind to the other
     * needs a range check.
     */
    public Integer realmGet$precipIntensityMaxTime();
    public void realmSet$precipIntensityMaxTime(Integer value);
    public Integer realmGet$temperatureMinTime();
    public void realmSet$temperatureMinTime(Integer value);
    public Integer realmGet$apparentTemperatureMinTime();
    public void realmSet$apparentTemperatureMinTime(Integer value);
    public Integer realmGet$windBearing();
    public void realmSet$windBearing(Integer value);
    public Double realmGet$moonPhase();
    public void realmSet$moonPhase(Double value);
    public Double realmGet$apparentTemperatureMin();
    public void realmSet$apparentTemperatureMin(Double value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public Double realmGet$precipProbability();
    public void realmSet$precipProbability(Double value);
    public Double realmGet$windSpeed();
    public void realmSet$windSpeed(Double value);
    /**
     * sunsetTime, sunriseTime and time are Long, so these three can hold values above
     * Integer.MAX_VALUE (2147483647).
     */
    public Long realmGet$sunsetTime();
    public void realmSet$sunsetTime(Long value);
    public Double realmGet$ozone();
    public void realmSet$ozone(Double value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public Long realmGet$sunriseTime();
    public void realmSet$sunriseTime(Long value);
    public Double realmGet$humidity();
    public void realmSet$humidity(Double value);
    public Long realmGet$time();
    public void realmSet$time(Long value);
    /**
     * Getters return a boxed Double, so assigning temperatureMax to a double unboxes it and throws
     * NullPointerException when the field is null.
     */
    public Double realmGet$temperatureMax();
    public void realmSet$temperatureMax(Double value);
    public Integer realmGet$apparentTemperatureMaxTime();
    public void realmSet$apparentTemperatureMaxTime(Integer value);
    public Double realmGet$precipIntensityMax();
    public void realmSet$precipIntensityMax(Double value);
    public Double realmGet$dewPoint();
    public void realmSet$dewPoint(Double value);
    public Double realmGet$cloudCover();
    public void realmSet$cloudCover(Double value);
    public Double realmGet$precipIntensity();
    public void realmSet$precipIntensity(Double value);
    public Double realmGet$pressure();
    public void realmSet$pressure(Double value);
    public Double realmGet$temperatureMin();
    public void realmSet$temperatureMin(Double value);
    public String realmGet$precipType();
    public void realmSet$precipType(String value);
    public Double realmGet$visibility();
    public void realmSet$visibility(Double value);
    public Double realmGet$apparentTemperatureMax();
    public void realmSet$apparentTemperatureMax(Double value);
    public Integer realmGet$temperatureMaxTime();
    public void realmSet$temperatureMaxTime(Integer value);
}
