/*
 * Declares Realm accessors for a daily forecast block: a summary, an icon name and a RealmList
 * holding the individual day entries.
 */
package io.realm;

import com.britezo.meteo360.model.model.forecast.DarkSky.DailyDataDarkSky;

public interface DailyDarkSkyRealmProxyInterface {
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public RealmList<DailyDataDarkSky> realmGet$data();
    public void realmSet$data(RealmList<DailyDataDarkSky> value);
}
