/*
 * Declares paired Realm accessors for one current-conditions record: each realmGet$ returns a
 * field and the matching realmSet$ stores it, under one field name and one type.
 */
package io.realm;

/**
 * Every value is a boxed type, so any getter may return null and any setter accepts null; callers
 * unboxing into int or double must check first.
 */
public interface CurrentlyDarkSkyRealmProxyInterface {
    /**
     * time is an Integer, so a value set here must fit in -2147483648 to 2147483647, unlike the
     * Long time fields of the hourly and daily entries.
     */
    public Integer realmGet$time();
    public void realmSet$time(Integer value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public Integer realmGet$nearestStormDistance();
    public void realmSet$nearestStormDistance(Integer value);
    public Integer realmGet$windBearing();
    public void realmSet$windBearing(Integer value);
    public String realmGet$precipType();
    public void realmSet$precipType(String value);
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
    public Double realmGet$precipIntensityError();
    public void realmSet$precipIntensityError(Double value);
    public Double realmGet$precipIntensity();
    public void realmSet$precipIntensity(Double value);
    public Double realmGet$humidity();
    public void realmSet$humidity(Double value);
    public Double realmGet$pressure();
    public void realmSet$pressure(Double value);
    public Double realmGet$visibility();
    public void realmSet$visibility(Double value);
}
