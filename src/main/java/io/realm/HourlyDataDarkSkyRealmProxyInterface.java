/*
 * Declares paired Realm accessors for one hour's forecast entry, with the same getter and setter
 * pairing as the day entries but without sunrise, sunset, moon phase or min and max fields.
 */
package io.realm;

public interface HourlyDataDarkSkyRealmProxyInterface {
    /**
     * time is a Long here, while the current-conditions record types its time as Integer; copying
     * an hourly time into that field needs the value to fit in 32 bits.
     */
    public Long realmGet$time();
    public void realmSet$time(Long value);
    public Integer realmGet$windBearing();
    public void realmSet$windBearing(Integer value);
    public Double realmGet$cloudCover();
    public void realmSet$cloudCover(Double value);
    public Double realmGet$dewPoint();
    public void realmSet$dewPoint(Double value);
    public Double realmGet$apparentTemperature();
    public void realmSet$apparentTemperature(Double value);
    public Double realmGet$precipProbability();
    public void realmSet$precipProbability(Double value);
    public Double realmGet$windSpeed();
    public void realmSet$windSpeed(Double value);
    public Double realmGet$ozone();
    public void realmSet$ozone(Double value);
    public Double realmGet$temperature();
    public void realmSet$temperature(Double value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public Double realmGet$humidity();
    public void realmSet$humidity(Double value);
    public Double realmGet$precipIntensity();
    public void realmSet$precipIntensity(Double value);
    public Double realmGet$pressure();
    public void realmSet$pressure(Double value);
    public String realmGet$precipType();
    public void realmSet$precipType(String value);
    public Double realmGet$visibility();
    public void realmSet$visibility(Double value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
}
