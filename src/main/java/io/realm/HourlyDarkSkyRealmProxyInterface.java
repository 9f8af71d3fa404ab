/*
 * Declares Realm accessors for an hourly forecast block: a summary, an icon name and a RealmList
 * of the hour-by-hour entries.
 */
package io.realm;

import com.britezo.meteo360.model.model.forecast.DarkSky.HourlyDataDarkSky;

public interface HourlyDarkSkyRealmProxyInterface {
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public RealmList<HourlyDataDarkSky> realmGet$data();
    public void realmSet$data(RealmList<HourlyDataDarkSky> value);
}
