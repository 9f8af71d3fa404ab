/*
 * Declares Realm accessors for a forecast's root record, which ties its id, latitude, longitude,
 * timezone, offset, city, nation and date fields to one current, one hourly and one daily block.
 */
package io.realm;

import com.britezo.meteo360.model.model.forecast.DarkSky.CurrentlyDarkSky;
import com.britezo.meteo360.model.model.forecast.DarkSky.DailyDarkSky;
import com.britezo.meteo360.model.model.forecast.DarkSky.HourlyDarkSky;

public interface RootDarkSkyRealmProxyInterface {
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    /**
     * currently, daily and hourly are single linked objects rather than lists; the per-hour and
     * per-day entries live in the RealmList inside the hourly and daily blocks.
     */
    public CurrentlyDarkSky realmGet$currently();
    public void realmSet$currently(CurrentlyDarkSky value);
    public String realmGet$actualDate();
    public void realmSet$actualDate(String value);
    public DailyDarkSky realmGet$daily();
    public void realmSet$daily(DailyDarkSky value);
    public Integer realmGet$offset();
    public void realmSet$offset(Integer value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$nation();
    public void realmSet$nation(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public HourlyDarkSky realmGet$hourly();
    public void realmSet$hourly(HourlyDarkSky value);
}
