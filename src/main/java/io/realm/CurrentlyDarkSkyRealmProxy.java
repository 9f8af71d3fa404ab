/*
 * Binds the CurrentlyDarkSky model to the Realm table class_CurrentlyDarkSky, whose eighteen
 * nullable columns hold three integer, three string and twelve double fields. A proxy instance
 * reads and writes one table row through proxyState, using column positions cached in
 * CurrentlyDarkSkyColumnInfo, which validateTable builds after checking the stored table against
 * the expected schema. realm$injectObjectContext must run before any accessor, because it supplies
 * the realm, row and column info that every getter and setter reads. The static methods move data
 * in and out: JSON objects and streams become new rows, unmanaged objects become rows through
 * copy, insert or insertOrUpdate, and rows come back out as unmanaged objects through
 * createDetachedCopy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.britezo.meteo360.model.model.forecast.DarkSky.CurrentlyDarkSky;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of CurrentlyDarkSky: it extends the model so callers can use it wherever the model
 * is expected, but each realmGet$ and realmSet$ override goes to the bound table row instead of
 * Java fields. Identity for equals and hashCode is the row it points at, not the field values it
 * returns.
 */
public class CurrentlyDarkSkyRealmProxy extends CurrentlyDarkSky
        implements RealmObjectProxy, CurrentlyDarkSkyRealmProxyInterface {

    /**
     * Holds the table column position of each of the eighteen fields, so accessors can index the
     * row directly instead of looking a column up by name on every call. One instance is built per
     * opened table by validateTable and handed to proxies through the object context.
     */
    static final class CurrentlyDarkSkyColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each of these eighteen positions is filled in the constructor or by copyColumnInfoFrom;
         * accessors use them as the column argument of every Row and Table call, so a stale value
         * would make a getter or setter touch the wrong column.
         */
        public long timeIndex;
        public long summaryIndex;
        public long iconIndex;
        public long nearestStormDistanceIndex;
        public long precipIntensityIndex;
        public long precipIntensityErrorIndex;
        public long precipProbabilityIndex;
        public long precipTypeIndex;
        public long temperatureIndex;
        public long apparentTemperatureIndex;
        public long dewPointIndex;
        public long humidityIndex;
        public long windSpeedIndex;
        public long windBearingIndex;
        public long visibilityIndex;
        public long cloudCoverIndex;
        public long pressureIndex;
        public long ozoneIndex;

        /**
         * Resolves every field's column by name in the given table, in the same order as
         * FIELD_NAMES and the schema, and records the same name-to-position pairs in the base
         * class map so generic code can find a column by field name. The path argument is passed
         * along with each lookup, which gives the resolver the file location of the table being
         * checked.
         */
        CurrentlyDarkSkyColumnInfo(String path, Table table) {
            // The initial capacity of 18 equals the number of fields recorded below.
            final Map<String, Long> indicesMap = new HashMap<>(18);
            // The class name and field name are given as plain strings; if a field is renamed in
            // the model, both this lookup and the matching string in validateTable and
            // createRealmObjectSchema must change together.
            this.timeIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "time");
            indicesMap.put("time", this.timeIndex);

            this.summaryIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "summary");
            indicesMap.put("summary", this.summaryIndex);

            this.iconIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "icon");
            indicesMap.put("icon", this.iconIndex);

            this.nearestStormDistanceIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "nearestStormDistance");
            indicesMap.put("nearestStormDistance", this.nearestStormDistanceIndex);

            this.precipIntensityIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "precipIntensity");
            indicesMap.put("precipIntensity", this.precipIntensityIndex);

            this.precipIntensityErrorIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "precipIntensityError");
            indicesMap.put("precipIntensityError", this.precipIntensityErrorIndex);

            this.precipProbabilityIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "precipProbability");
            indicesMap.put("precipProbability", this.precipProbabilityIndex);

            this.precipTypeIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "precipType");
            indicesMap.put("precipType", this.precipTypeIndex);

            this.temperatureIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "temperature");
            indicesMap.put("temperature", this.temperatureIndex);

            this.apparentTemperatureIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "apparentTemperature");
            indicesMap.put("apparentTemperature", this.apparentTemperatureIndex);

            this.dewPointIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "dewPoint");
            indicesMap.put("dewPoint", this.dewPointIndex);

            this.humidityIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "humidity");
            indicesMap.put("humidity", this.humidityIndex);

            this.windSpeedIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "windSpeed");
            indicesMap.put("windSpeed", this.windSpeedIndex);

            this.windBearingIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "windBearing");
            indicesMap.put("windBearing", this.windBearingIndex);

            this.visibilityIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "visibility");
            indicesMap.put("visibility", this.visibilityIndex);

            this.cloudCoverIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "cloudCover");
            indicesMap.put("cloudCover", this.cloudCoverIndex);

            this.pressureIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "pressure");
            indicesMap.put("pressure", this.pressureIndex);

            this.ozoneIndex = getValidColumnIndex(path, table, "CurrentlyDarkSky", "ozone");
            indicesMap.put("ozone", this.ozoneIndex);

            // Hands the completed map to the base class only after all eighteen entries are in, so
            // the base class never sees a partly filled map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every cached column position with those of another info object of the same
         * kind, so proxies holding this instance see the new positions without being rebuilt. The
         * field list here must stay in step with the field declarations; a field left out would
         * keep its old position while the map below changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if an info object for a different model class is
            // passed in; there is no fallback path.
            final CurrentlyDarkSkyColumnInfo otherInfo = (CurrentlyDarkSkyColumnInfo) other;
            this.timeIndex = otherInfo.timeIndex;
            this.summaryIndex = otherInfo.summaryIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.nearestStormDistanceIndex = otherInfo.nearestStormDistanceIndex;
            this.precipIntensityIndex = otherInfo.precipIntensityIndex;
            this.precipIntensityErrorIndex = otherInfo.precipIntensityErrorIndex;
            this.precipProbabilityIndex = otherInfo.precipProbabilityIndex;
            this.precipTypeIndex = otherInfo.precipTypeIndex;
            this.temperatureIndex = otherInfo.temperatureIndex;
            this.apparentTemperatureIndex = otherInfo.apparentTemperatureIndex;
            this.dewPointIndex = otherInfo.dewPointIndex;
            this.humidityIndex = otherInfo.humidityIndex;
            this.windSpeedIndex = otherInfo.windSpeedIndex;
            this.windBearingIndex = otherInfo.windBearingIndex;
            this.visibilityIndex = otherInfo.visibilityIndex;
            this.cloudCoverIndex = otherInfo.cloudCoverIndex;
            this.pressureIndex = otherInfo.pressureIndex;
            this.ozoneIndex = otherInfo.ozoneIndex;

            // Takes over the other object's name map as well, keeping lookups by name consistent
            // with the long fields set above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone so callers get a
         * CurrentlyDarkSkyColumnInfo without a cast; the copy itself comes from the base class,
         * and implementing Cloneable is what lets that call succeed.
         */
        @Override
        public final CurrentlyDarkSkyColumnInfo clone() {
            return (CurrentlyDarkSkyColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for the bound row; set once in realm$injectObjectContext and read by every
     * accessor. Null until injection, so any accessor called before then fails with
     * NullPointerException.
     */
    private CurrentlyDarkSkyColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded-field list for this proxy. Its null
     * test in realm$injectObjectContext is what makes injection run only once per instance.
     */
    private ProxyState<CurrentlyDarkSky> proxyState;
    /**
     * Field names in schema order, shared by all instances; wrapping it with
     * Collections.unmodifiableList means callers of getFieldNames cannot add, remove or reorder
     * entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("time");
        fieldNames.add("summary");
        fieldNames.add("icon");
        fieldNames.add("nearestStormDistance");
        fieldNames.add("precipIntensity");
        fieldNames.add("precipIntensityError");
        fieldNames.add("precipProbability");
        fieldNames.add("precipType");
        fieldNames.add("temperature");
        fieldNames.add("apparentTemperature");
        fieldNames.add("dewPoint");
        fieldNames.add("humidity");
        fieldNames.add("windSpeed");
        fieldNames.add("windBearing");
        fieldNames.add("visibility");
        fieldNames.add("cloudCover");
        fieldNames.add("pressure");
        fieldNames.add("ozone");
        // Built once when the class loads; the order here matches the column order used by
        // createRealmObjectSchema and the ColumnInfo constructor.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects proxyState to be set already by realm$injectObjectContext; once construction is
     * marked finished, setters stop taking their under-construction branch and go straight to the
     * row with the managed write path.
     */
    CurrentlyDarkSkyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-instance setup out of the object context held by BaseRealm.objectContext:
     * column info, realm, row, whether default values may be written, and which fields to exclude.
     * The context must be filled for this object before this runs, since every value is read from
     * it without a null check.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState already exists keeps a second call from replacing the
        // row binding of a proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }
        // The context is shared state read at this moment; the values it holds when this line runs
        // are what the proxy keeps for its whole life.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CurrentlyDarkSkyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CurrentlyDarkSky>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Order matters only in that proxyState must be created before these setters are called on
        // it; the row and realm it receives are the ones every getter and setter below uses.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell and otherwise narrows the stored long to an int; a stored value
     * outside the int range wraps, so 4294967303 (2^32 + 7) comes back as 7. checkIfValid runs
     * first so a closed realm or invalid object is reported before the row is read.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test is needed because a long cannot carry null; without it a null cell would
        // come back as a number instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.timeIndex)) {
            return null;
        }
        // Integer.valueOf boxes the narrowed int so the method can return null in the branch above
        // and a value here.
        return Integer.valueOf((int) proxyState.getRow$realm().getLong(columnInfo.timeIndex));
    }

    /**
     * Writes one nullable integer column in one of two modes: while the object is still under
     * construction it writes through the table with the default-value flag, or skips the write
     * entirely when defaults are rejected; afterwards it checks validity and writes through the
     * row.
     */
    public void realmSet$time(Integer value) {
        // isUnderConstruction is true until the constructor calls setConstructionFinished, so this
        // branch catches writes made while the model class sets its own initial values.
        if (proxyState.isUnderConstruction()) {
            // When the creating code rejects defaults, any initial value the model assigns is
            // dropped here, leaving the new row as created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the row's table with the row's position rather than through the
            // Row object, which is what lets the trailing true flag be passed.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed and widened to long for storage, so 90 is stored as 90L
                // and read back unchanged by the getter above.
                row.getTable().setLong(columnInfo.timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, validity is checked before writing so a write to a deleted or closed
        // object is reported rather than applied.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeIndex);
        } else {
            // Null was handled on the previous branch, so unboxing here cannot throw.
            proxyState.getRow$realm().setLong(columnInfo.timeIndex, value);
        }
    }

    /**
     * Reads the string straight from the row with no isNull test, unlike the numeric getters,
     * which need one because a long or double has no null value of its own.
     */
    public String realmGet$summary() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.summaryIndex);
    }

    /**
     * Same two-mode pattern as realmSet$time, but with string writes; null is stored as a null
     * cell rather than an empty string, so the getter returns null again.
     */
    public void realmSet$summary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.summaryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.summaryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.summaryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.summaryIndex, value);
        }
    }

    /**
     * String column read directly from the row after the validity check, as for summary.
     */
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Under construction with defaults accepted, the value goes through the table with the default
     * flag; afterwards it goes through the row after a validity check, null becoming a null cell.
     */
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
        }
    }

    /**
     * Same narrowing as realmGet$time: the stored long is cast to int, so values outside the int
     * range wrap, and a null cell gives null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$nearestStormDistance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nearestStormDistanceIndex)) {
            return null;
        }
        return Integer.valueOf((int) proxyState.getRow$realm().getLong(columnInfo.nearestStormDistanceIndex));
    }

    /**
     * Writes a nullable integer; a non-null value is widened to long, so a distance of 12 is
     * stored as 12L, and null clears the cell.
     */
    public void realmSet$nearestStormDistance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nearestStormDistanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.nearestStormDistanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nearestStormDistanceIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.nearestStormDistanceIndex, value);
        }
    }

    /**
     * Double columns need the isNull test for the same reason as integer columns; a non-null cell
     * is boxed to Double on return.
     */
    public Double realmGet$precipIntensity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precipIntensityIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.precipIntensityIndex);
    }

    /**
     * The first of twelve double setters that share one shape: skip during construction unless
     * defaults are accepted, otherwise write through the table with the default flag, and after
     * construction check validity and write through the row.
     */
    public void realmSet$precipIntensity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precipIntensityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.precipIntensityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precipIntensityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.precipIntensityIndex, value);
        }
    }

    /**
     * Returns null for a null cell, else the stored double boxed.
     */
    public Double realmGet$precipIntensityError() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precipIntensityErrorIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.precipIntensityErrorIndex);
    }

    /**
     * Same double-writing shape as realmSet$precipIntensity, targeting precipIntensityErrorIndex;
     * a null value clears the cell in both modes.
     */
    public void realmSet$precipIntensityError(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precipIntensityErrorIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.precipIntensityErrorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precipIntensityErrorIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.precipIntensityErrorIndex, value);
        }
    }

    /**
     * Stored values are returned exactly as written; no range is enforced here, so any double the
     * setter received comes back.
     */
    public Double realmGet$precipProbability() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precipProbabilityIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.precipProbabilityIndex);
    }

    /**
     * Accepts any double, including values outside any expected range, since neither branch checks
     * the number before storing it.
     */
    public void realmSet$precipProbability(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precipProbabilityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.precipProbabilityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precipProbabilityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.precipProbabilityIndex, value);
        }
    }

    /**
     * Third string column; like summary and icon it has no separate null test.
     */
    public String realmGet$precipType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.precipTypeIndex);
    }

    /**
     * Stores a string or a null cell; the under-construction branch differs from the managed
     * branch only in going through the table with the default flag.
     */
    public void realmSet$precipType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precipTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.precipTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precipTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.precipTypeIndex, value);
        }
    }

    /**
     * Returns the stored double or null; no unit conversion happens here, so callers get exactly
     * what was written.
     */
    public Double realmGet$temperature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.temperatureIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.temperatureIndex);
    }

    /**
     * Same double-writing shape; unboxing in the non-null branches is safe because null is handled
     * first in each mode.
     */
    public void realmSet$temperature(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.temperatureIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.temperatureIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.temperatureIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.temperatureIndex, value);
        }
    }

    /**
     * Returns the stored double or null after the validity check.
     */
    public Double realmGet$apparentTemperature() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.apparentTemperatureIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.apparentTemperatureIndex);
    }

    /**
     * Writes through the table during construction and through the row afterwards; the column is
     * chosen by apparentTemperatureIndex, so a wrong position in the column info would silently
     * write to another field.
     */
    public void realmSet$apparentTemperature(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apparentTemperatureIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.apparentTemperatureIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apparentTemperatureIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.apparentTemperatureIndex, value);
        }
    }

    /**
     * Null cell gives null, otherwise the stored double.
     */
    public Double realmGet$dewPoint() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dewPointIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.dewPointIndex);
    }

    /**
     * Same double setter shape; a dropped write during construction leaves the row as created.
     */
    public void realmSet$dewPoint(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dewPointIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.dewPointIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dewPointIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.dewPointIndex, value);
        }
    }

    /**
     * Reads the humidity double or null; the value is not scaled or checked.
     */
    public Double realmGet$humidity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.humidityIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.humidityIndex);
    }

    /**
     * Stores the double as given; with defaults rejected, any initial value from the model class
     * is ignored.
     */
    public void realmSet$humidity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.humidityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.humidityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.humidityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.humidityIndex, value);
        }
    }

    /**
     * Returns null for a null cell, else the stored double.
     */
    public Double realmGet$windSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.windSpeedIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.windSpeedIndex);
    }

    /**
     * Same double setter shape, targeting windSpeedIndex.
     */
    public void realmSet$windSpeed(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.windSpeedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.windSpeedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.windSpeedIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.windSpeedIndex, value);
        }
    }

    /**
     * The third integer column; narrowing from long to int follows the same rule as time, so only
     * values inside the int range read back unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$windBearing() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.windBearingIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits; a bearing stored as 270 comes back as 270.
        return Integer.valueOf((int) proxyState.getRow$realm().getLong(columnInfo.windBearingIndex));
    }

    /**
     * Widens a non-null Integer to long for storage and stores null as a null cell, in both the
     * construction and the managed branch.
     */
    public void realmSet$windBearing(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.windBearingIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.windBearingIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.windBearingIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.windBearingIndex, value);
        }
    }

    /**
     * Returns the stored double or null.
     */
    public Double realmGet$visibility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.visibilityIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.visibilityIndex);
    }

    /**
     * Same double setter shape, targeting visibilityIndex.
     */
    public void realmSet$visibility(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visibilityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.visibilityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.visibilityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.visibilityIndex, value);
        }
    }

    /**
     * Returns the stored double or null with no scaling.
     */
    public Double realmGet$cloudCover() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cloudCoverIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.cloudCoverIndex);
    }

    /**
     * Same double setter shape, targeting cloudCoverIndex.
     */
    public void realmSet$cloudCover(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cloudCoverIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.cloudCoverIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cloudCoverIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.cloudCoverIndex, value);
        }
    }

    /**
     * Returns the stored double or null.
     */
    public Double realmGet$pressure() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pressureIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.pressureIndex);
    }

    /**
     * Same double setter shape, targeting pressureIndex.
     */
    public void realmSet$pressure(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pressureIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.pressureIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pressureIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.pressureIndex, value);
        }
    }

    /**
     * Last of the eighteen getters; returns the stored double or null.
     */
    public Double realmGet$ozone() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ozoneIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.ozoneIndex);
    }

    /**
     * Last of the eighteen setters, with the same two-mode double pattern.
     */
    public void realmSet$ozone(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ozoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.ozoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ozoneIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.ozoneIndex, value);
        }
    }

    /**
     * Adds the CurrentlyDarkSky class and its eighteen fields to the schema only when absent, and
     * otherwise returns the existing entry, so calling it twice never defines the class twice.
     * Field types here must match the checks in validateTable: INTEGER for the three Integer
     * fields, STRING for the three String fields and DOUBLE for the rest.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Existence is tested by class name, so an existing entry is returned as is even if its
        // fields differ from those listed below.
        if (!realmSchema.contains("CurrentlyDarkSky")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CurrentlyDarkSky");
            // The three false flags leave each field without primary key, index or required
            // marking, which is why validateTable later insists that no primary key exists and
            // that every column is nullable.
            realmObjectSchema.add("time", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("summary", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("icon", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nearestStormDistance", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("precipIntensity", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("precipIntensityError", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("precipProbability", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("precipType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("temperature", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("apparentTemperature", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("dewPoint", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("humidity", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("windSpeed", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("windBearing", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("visibility", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("cloudCover", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("pressure", RealmFieldType.DOUBLE, false, false, false);
            realmObjectSchema.add("ozone", RealmFieldType.DOUBLE, false, false, false);
            return realmObjectSchema;
        }
        // Reached only when the class already exists; its fields are not compared with the list
        // above.
        return realmSchema.get("CurrentlyDarkSky");
    }

    /**
     * Checks an opened table against what this proxy expects and returns the column info on
     * success, throwing RealmMigrationNeededException at the first mismatch. The checks run in a
     * fixed order: table exists, column count, no primary key, then for each field in turn that it
     * exists, has the right type and is nullable.
     */
    public static CurrentlyDarkSkyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix returned by getTableName; without the table
        // nothing else can be checked, so this throws at once.
        if (!sharedRealm.hasTable("class_CurrentlyDarkSky")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CurrentlyDarkSky' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CurrentlyDarkSky");
        // Read once and used both for the count check and as the loop bound below.
        final long columnCount = table.getColumnCount();
        // Worked cases: 18 columns passes straight on; 17 throws; 20 with allowExtraColumns true
        // logs a debug message and continues; 20 with it false throws.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
            }
            // Extra columns are tolerated only on request; the per-field checks below then look up
            // the eighteen known names and never touch the extra ones.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, so each field check below is a single lookup
        // instead of a scan of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves all eighteen column positions before the field checks, because the nullability
        // checks below need positions, not names.
        final CurrentlyDarkSkyColumnInfo columnInfo = new CurrentlyDarkSkyColumnInfo(sharedRealm.getPath(), table);

        // A primary key is rejected outright, matching the schema definition in
        // createRealmObjectSchema that marks no field as primary.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Missing field, wrong type and non-nullable column each get their own exception, so the
        // message tells which of the three is wrong for which field.
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'time' in existing Realm file.");
        }
        // The model declares time as Integer, which can be null, so a column that refuses nulls
        // cannot hold every value the proxy may write.
        if (!table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'time' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }

        // String fields get the same three checks; only the message wording for the nullability
        // failure differs from the numeric fields.
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        // summary is declared as a String that may be null, so the stored column must accept null
        // too.
        if (!table.isColumnNullable(columnInfo.summaryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nearestStormDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nearestStormDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nearestStormDistance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'nearestStormDistance' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nearestStormDistanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nearestStormDistance' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'nearestStormDistance' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("precipIntensity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'precipIntensity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("precipIntensity") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'precipIntensity' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.precipIntensityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'precipIntensity' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'precipIntensity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("precipIntensityError")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'precipIntensityError' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("precipIntensityError") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'precipIntensityError' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.precipIntensityErrorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'precipIntensityError' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'precipIntensityError' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("precipProbability")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'precipProbability' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("precipProbability") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'precipProbability' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.precipProbabilityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'precipProbability' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'precipProbability' or migrate using RealmObjectSchema.setNullable().");
        }

        // precipType follows the same three checks as summary and icon.
        if (!columnTypes.containsKey("precipType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'precipType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("precipType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'precipType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.precipTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'precipType' is required. Either set @Required to field 'precipType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("temperature")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'temperature' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("temperature") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'temperature' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.temperatureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'temperature' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'temperature' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("apparentTemperature")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'apparentTemperature' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apparentTemperature") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'apparentTemperature' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.apparentTemperatureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'apparentTemperature' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'apparentTemperature' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dewPoint")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dewPoint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dewPoint") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'dewPoint' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dewPointIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dewPoint' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dewPoint' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("humidity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'humidity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("humidity") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'humidity' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.humidityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'humidity' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'humidity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("windSpeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'windSpeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("windSpeed") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'windSpeed' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.windSpeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'windSpeed' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'windSpeed' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("windBearing")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'windBearing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("windBearing") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'windBearing' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.windBearingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'windBearing' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'windBearing' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("visibility")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visibility' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visibility") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'visibility' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.visibilityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'visibility' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'visibility' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cloudCover")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cloudCover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cloudCover") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'cloudCover' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cloudCoverIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cloudCover' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'cloudCover' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pressure")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pressure' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pressure") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'pressure' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pressureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pressure' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pressure' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ozone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ozone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ozone") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'ozone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ozoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ozone' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ozone' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every one of the eighteen fields passed all three checks.
        return columnInfo;
    }

    /**
     * Must stay equal to the name checked in validateTable, since both refer to the same stored
     * table.
     */
    public static String getTableName() {
        return "class_CurrentlyDarkSky";
    }

    /**
     * Returns the shared unmodifiable list, so every caller sees the same order and no caller can
     * change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from a JSONObject, one key at a time. A key that
     * is absent leaves the field as the new object set it; a key present with JSON null sets the
     * field to null; any other value is converted by the org.json getter for its type. The update
     * argument is not read here, so every call creates a new object.
     */
    @SuppressWarnings("cast")
    public static CurrentlyDarkSky createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is left out of the default-value handling during
        // creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Passing true lets the model's own initial values reach the row, so a key missing from
        // the JSON leaves whatever the model assigned.
        CurrentlyDarkSky obj = realm.createObjectInternal(CurrentlyDarkSky.class, true, excludeFields);
        final CurrentlyDarkSkyRealmProxyInterface objProxy = (CurrentlyDarkSkyRealmProxyInterface) obj;
        // has separates an absent key from one whose value is JSON null, which isNull detects
        // next; without this split, a missing key would clear the field.
        if (json.has("time")) {
            if (json.isNull("time")) {
                objProxy.realmSet$time(null);
            } else {
                // getInt converts a numeric value to int, so 12.7 becomes 12, and throws
                // JSONException when the value cannot be read as a number; the exception
                // propagates to the caller.
                objProxy.realmSet$time((int) json.getInt("time"));
            }
        }
        if (json.has("summary")) {
            if (json.isNull("summary")) {
                objProxy.realmSet$summary(null);
            } else {
                // getString returns the text of the value; the field receives that text.
                objProxy.realmSet$summary((String) json.getString("summary"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("nearestStormDistance")) {
            if (json.isNull("nearestStormDistance")) {
                objProxy.realmSet$nearestStormDistance(null);
            } else {
                objProxy.realmSet$nearestStormDistance((int) json.getInt("nearestStormDistance"));
            }
        }
        if (json.has("precipIntensity")) {
            if (json.isNull("precipIntensity")) {
                objProxy.realmSet$precipIntensity(null);
            } else {
                objProxy.realmSet$precipIntensity((double) json.getDouble("precipIntensity"));
            }
        }
        if (json.has("precipIntensityError")) {
            if (json.isNull("precipIntensityError")) {
                objProxy.realmSet$precipIntensityError(null);
            } else {
                objProxy.realmSet$precipIntensityError((double) json.getDouble("precipIntensityError"));
            }
        }
        if (json.has("precipProbability")) {
            if (json.isNull("precipProbability")) {
                objProxy.realmSet$precipProbability(null);
            } else {
                objProxy.realmSet$precipProbability((double) json.getDouble("precipProbability"));
            }
        }
        if (json.has("precipType")) {
            if (json.isNull("precipType")) {
                objProxy.realmSet$precipType(null);
            } else {
                objProxy.realmSet$precipType((String) json.getString("precipType"));
            }
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                objProxy.realmSet$temperature(null);
            } else {
                objProxy.realmSet$temperature((double) json.getDouble("temperature"));
            }
        }
        if (json.has("apparentTemperature")) {
            if (json.isNull("apparentTemperature")) {
                objProxy.realmSet$apparentTemperature(null);
            } else {
                objProxy.realmSet$apparentTemperature((double) json.getDouble("apparentTemperature"));
            }
        }
        if (json.has("dewPoint")) {
            if (json.isNull("dewPoint")) {
                objProxy.realmSet$dewPoint(null);
            } else {
                objProxy.realmSet$dewPoint((double) json.getDouble("dewPoint"));
            }
        }
        if (json.has("humidity")) {
            if (json.isNull("humidity")) {
                objProxy.realmSet$humidity(null);
            } else {
                objProxy.realmSet$humidity((double) json.getDouble("humidity"));
            }
        }
        if (json.has("windSpeed")) {
            if (json.isNull("windSpeed")) {
                objProxy.realmSet$windSpeed(null);
            } else {
                objProxy.realmSet$windSpeed((double) json.getDouble("windSpeed"));
            }
        }
        if (json.has("windBearing")) {
            if (json.isNull("windBearing")) {
                objProxy.realmSet$windBearing(null);
            } else {
                objProxy.realmSet$windBearing((int) json.getInt("windBearing"));
            }
        }
        if (json.has("visibility")) {
            if (json.isNull("visibility")) {
                objProxy.realmSet$visibility(null);
            } else {
                objProxy.realmSet$visibility((double) json.getDouble("visibility"));
            }
        }
        if (json.has("cloudCover")) {
            if (json.isNull("cloudCover")) {
                objProxy.realmSet$cloudCover(null);
            } else {
                objProxy.realmSet$cloudCover((double) json.getDouble("cloudCover"));
            }
        }
        if (json.has("pressure")) {
            if (json.isNull("pressure")) {
                objProxy.realmSet$pressure(null);
            } else {
                objProxy.realmSet$pressure((double) json.getDouble("pressure"));
            }
        }
        if (json.has("ozone")) {
            if (json.isNull("ozone")) {
                objProxy.realmSet$ozone(null);
            } else {
                objProxy.realmSet$ozone((double) json.getDouble("ozone"));
            }
        }
        // Keys other than the eighteen field names are never read and so are ignored.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged CurrentlyDarkSky and then copies it
     * into the realm, returning the managed copy. Names are matched in whatever order the stream
     * gives them; a repeated name simply overwrites the earlier value because each match calls the
     * setter again.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CurrentlyDarkSky createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Building an unmanaged object first keeps the realm untouched until the whole JSON object
        // has been read; if reading throws IOException, nothing has been written.
        CurrentlyDarkSky obj = new CurrentlyDarkSky();
        final CurrentlyDarkSkyRealmProxyInterface objProxy = (CurrentlyDarkSkyRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject and endObject
        // bracket the loop so the reader is left just after this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("time")) {
                // A null token must still be consumed with skipValue, otherwise the next nextName
                // call would find the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$time(null);
                } else {
                    // nextInt throws if the token cannot be read as an int; the exception ends the
                    // parse with nothing stored.
                    objProxy.realmSet$time((int) reader.nextInt());
                }
            } else if (name.equals("summary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$summary(null);
                } else {
                    objProxy.realmSet$summary((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("nearestStormDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nearestStormDistance(null);
                } else {
                    objProxy.realmSet$nearestStormDistance((int) reader.nextInt());
                }
            } else if (name.equals("precipIntensity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$precipIntensity(null);
                } else {
                    objProxy.realmSet$precipIntensity((double) reader.nextDouble());
                }
            } else if (name.equals("precipIntensityError")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$precipIntensityError(null);
                } else {
                    objProxy.realmSet$precipIntensityError((double) reader.nextDouble());
                }
            } else if (name.equals("precipProbability")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$precipProbability(null);
                } else {
                    objProxy.realmSet$precipProbability((double) reader.nextDouble());
                }
            } else if (name.equals("precipType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$precipType(null);
                } else {
                    objProxy.realmSet$precipType((String) reader.nextString());
                }
            } else if (name.equals("temperature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$temperature(null);
                } else {
                    objProxy.realmSet$temperature((double) reader.nextDouble());
                }
            } else if (name.equals("apparentTemperature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$apparentTemperature(null);
                } else {
                    objProxy.realmSet$apparentTemperature((double) reader.nextDouble());
                }
            } else if (name.equals("dewPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dewPoint(null);
                } else {
                    objProxy.realmSet$dewPoint((double) reader.nextDouble());
                }
            } else if (name.equals("humidity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$humidity(null);
                } else {
                    objProxy.realmSet$humidity((double) reader.nextDouble());
                }
            } else if (name.equals("windSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$windSpeed(null);
                } else {
                    objProxy.realmSet$windSpeed((double) reader.nextDouble());
                }
            } else if (name.equals("windBearing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$windBearing(null);
                } else {
                    objProxy.realmSet$windBearing((int) reader.nextInt());
                }
            } else if (name.equals("visibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$visibility(null);
                } else {
                    objProxy.realmSet$visibility((double) reader.nextDouble());
                }
            } else if (name.equals("cloudCover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cloudCover(null);
                } else {
                    objProxy.realmSet$cloudCover((double) reader.nextDouble());
                }
            } else if (name.equals("pressure")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pressure(null);
                } else {
                    objProxy.realmSet$pressure((double) reader.nextDouble());
                }
            } else if (name.equals("ozone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ozone(null);
                } else {
                    objProxy.realmSet$ozone((double) reader.nextDouble());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader stays in step for whatever follows in the
        // stream.
        reader.endObject();
        // copyToRealm creates the managed row from the fully filled unmanaged object, and the
        // managed result replaces the local reference before returning.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed object for the given one: throws if it belongs to a realm on another
     * thread, returns it unchanged if it is already managed by a realm at the same path, returns
     * the cached copy if this call chain already copied it, and otherwise makes a new copy.
     */
    public static CurrentlyDarkSky copyOrUpdate(Realm realm, CurrentlyDarkSky object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects from another thread's realm are refused with IllegalArgumentException, since
        // their row cannot be read from this thread; unmanaged objects have a null realm and pass
        // this test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this realm file, so no copy is made and the
        // original is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The context value is fetched but the branches below do not read it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so the same
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CurrentlyDarkSky) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all eighteen fields from the source through its getters,
     * returning the cached copy instead if this source was copied earlier in the same operation.
     */
    public static CurrentlyDarkSky copy(Realm realm, CurrentlyDarkSky newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CurrentlyDarkSky) cachedRealmObject;
        } else {
            // rejecting default values
            CurrentlyDarkSky realmObject = realm.createObjectInternal(CurrentlyDarkSky.class, false, Collections.<String>emptyList());
            // The copy is cached before its fields are filled, so a later request for the same
            // source during this operation reuses it rather than creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Reading through the proxy interface works for both unmanaged models and other
            // proxies, since both implement these realmGet$ methods.
            final CurrentlyDarkSkyRealmProxyInterface realmObjectSource = (CurrentlyDarkSkyRealmProxyInterface) newObject;
            final CurrentlyDarkSkyRealmProxyInterface realmObjectCopy = (CurrentlyDarkSkyRealmProxyInterface) realmObject;
            // Because the object was created with defaults rejected, these explicit copies are the
            // only values written; each getter's null passes straight through as a null cell.
            realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
            realmObjectCopy.realmSet$summary(realmObjectSource.realmGet$summary());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$nearestStormDistance(realmObjectSource.realmGet$nearestStormDistance());
            realmObjectCopy.realmSet$precipIntensity(realmObjectSource.realmGet$precipIntensity());
            realmObjectCopy.realmSet$precipIntensityError(realmObjectSource.realmGet$precipIntensityError());
            realmObjectCopy.realmSet$precipProbability(realmObjectSource.realmGet$precipProbability());
            realmObjectCopy.realmSet$precipType(realmObjectSource.realmGet$precipType());
            realmObjectCopy.realmSet$temperature(realmObjectSource.realmGet$temperature());
            realmObjectCopy.realmSet$apparentTemperature(realmObjectSource.realmGet$apparentTemperature());
            realmObjectCopy.realmSet$dewPoint(realmObjectSource.realmGet$dewPoint());
            realmObjectCopy.realmSet$humidity(realmObjectSource.realmGet$humidity());
            realmObjectCopy.realmSet$windSpeed(realmObjectSource.realmGet$windSpeed());
            realmObjectCopy.realmSet$windBearing(realmObjectSource.realmGet$windBearing());
            realmObjectCopy.realmSet$visibility(realmObjectSource.realmGet$visibility());
            realmObjectCopy.realmSet$cloudCover(realmObjectSource.realmGet$cloudCover());
            realmObjectCopy.realmSet$pressure(realmObjectSource.realmGet$pressure());
            realmObjectCopy.realmSet$ozone(realmObjectSource.realmGet$ozone());
            return realmObject;
        }
    }

    /**
     * Adds one row for an unmanaged object and writes its non-null fields straight through the
     * native table, returning the row position. An object already managed by a realm at the same
     * path is not copied; its existing row position is returned instead.
     */
    public static long insert(Realm realm, CurrentlyDarkSky object, Map<RealmModel, Long> cache) {
        // The already-managed case returns before touching the cache, so the caller's cache gets
        // no entry for it from this method.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are looked up once and reused for all eighteen
        // field writes below.
        Table table = realm.getTable(CurrentlyDarkSky.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column info comes from the realm's schema rather than from any proxy, since the source
        // object may be unmanaged and have none.
        CurrentlyDarkSkyColumnInfo columnInfo = (CurrentlyDarkSkyColumnInfo) realm.schema.getColumnInfo(CurrentlyDarkSky.class);
        // Adds exactly one empty row and returns its position; all writes below target this
        // position.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row position lets later callers map this source object to the row it was
        // written to.
        cache.put(object, rowIndex);
        // The Integer is read as a Number so longValue can widen it for the native call; 42 is
        // written as 42L.
        Number realmGet$time = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$time();
        if (realmGet$time != null) {
            // The trailing false passes the non-default form of the write, unlike the true used by
            // the setters during construction.
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time.longValue(), false);
        }
        // Null fields are skipped, so those cells keep whatever the new empty row holds;
        // insertOrUpdate differs by writing null explicitly.
        String realmGet$summary = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
        }
        String realmGet$icon = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        Number realmGet$nearestStormDistance = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$nearestStormDistance();
        if (realmGet$nearestStormDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, realmGet$nearestStormDistance.longValue(), false);
        }
        Double realmGet$precipIntensity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensity();
        if (realmGet$precipIntensity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, realmGet$precipIntensity, false);
        }
        Double realmGet$precipIntensityError = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensityError();
        if (realmGet$precipIntensityError != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, realmGet$precipIntensityError, false);
        }
        Double realmGet$precipProbability = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipProbability();
        if (realmGet$precipProbability != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, realmGet$precipProbability, false);
        }
        String realmGet$precipType = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipType();
        if (realmGet$precipType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, realmGet$precipType, false);
        }
        Double realmGet$temperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$temperature();
        if (realmGet$temperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureIndex, rowIndex, realmGet$temperature, false);
        }
        Double realmGet$apparentTemperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$apparentTemperature();
        if (realmGet$apparentTemperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, realmGet$apparentTemperature, false);
        }
        Double realmGet$dewPoint = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$dewPoint();
        if (realmGet$dewPoint != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dewPointIndex, rowIndex, realmGet$dewPoint, false);
        }
        Double realmGet$humidity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$humidity();
        if (realmGet$humidity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.humidityIndex, rowIndex, realmGet$humidity, false);
        }
        Double realmGet$windSpeed = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windSpeed();
        if (realmGet$windSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, realmGet$windSpeed, false);
        }
        Number realmGet$windBearing = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windBearing();
        if (realmGet$windBearing != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.windBearingIndex, rowIndex, realmGet$windBearing.longValue(), false);
        }
        Double realmGet$visibility = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$visibility();
        if (realmGet$visibility != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
        }
        Double realmGet$cloudCover = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$cloudCover();
        if (realmGet$cloudCover != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, realmGet$cloudCover, false);
        }
        Double realmGet$pressure = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$pressure();
        if (realmGet$pressure != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pressureIndex, rowIndex, realmGet$pressure, false);
        }
        Double realmGet$ozone = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$ozone();
        if (realmGet$ozone != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ozoneIndex, rowIndex, realmGet$ozone, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are fetched once, then each object
     * from the iterator gets its own row unless it was already handled.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CurrentlyDarkSky.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Hoisting these lookups out of the loop means a large batch pays for them once.
        CurrentlyDarkSkyColumnInfo columnInfo = (CurrentlyDarkSkyColumnInfo) realm.schema.getColumnInfo(CurrentlyDarkSky.class);
        CurrentlyDarkSky object = null;
        while (objects.hasNext()) {
            object = (CurrentlyDarkSky) objects.next();
            // Objects already present in the cache are skipped, so an object that appears twice in
            // the iterator produces only one row.
            if(!cache.containsKey(object)) {
                // Objects managed by a realm at the same path get their existing row position
                // cached and no new row, then the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the body writes non-null fields in the same way as the single-object
                // insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Number realmGet$time = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time.longValue(), false);
                }
                String realmGet$summary = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
                }
                String realmGet$icon = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                }
                Number realmGet$nearestStormDistance = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$nearestStormDistance();
                if (realmGet$nearestStormDistance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, realmGet$nearestStormDistance.longValue(), false);
                }
                Double realmGet$precipIntensity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensity();
                if (realmGet$precipIntensity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, realmGet$precipIntensity, false);
                }
                Double realmGet$precipIntensityError = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensityError();
                if (realmGet$precipIntensityError != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, realmGet$precipIntensityError, false);
                }
                Double realmGet$precipProbability = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipProbability();
                if (realmGet$precipProbability != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, realmGet$precipProbability, false);
                }
                String realmGet$precipType = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipType();
                if (realmGet$precipType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, realmGet$precipType, false);
                }
                Double realmGet$temperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$temperature();
                if (realmGet$temperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureIndex, rowIndex, realmGet$temperature, false);
                }
                Double realmGet$apparentTemperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$apparentTemperature();
                if (realmGet$apparentTemperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, realmGet$apparentTemperature, false);
                }
                Double realmGet$dewPoint = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$dewPoint();
                if (realmGet$dewPoint != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dewPointIndex, rowIndex, realmGet$dewPoint, false);
                }
                Double realmGet$humidity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$humidity();
                if (realmGet$humidity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.humidityIndex, rowIndex, realmGet$humidity, false);
                }
                Double realmGet$windSpeed = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windSpeed();
                if (realmGet$windSpeed != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, realmGet$windSpeed, false);
                }
                Number realmGet$windBearing = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windBearing();
                if (realmGet$windBearing != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.windBearingIndex, rowIndex, realmGet$windBearing.longValue(), false);
                }
                Double realmGet$visibility = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$visibility();
                if (realmGet$visibility != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
                }
                Double realmGet$cloudCover = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$cloudCover();
                if (realmGet$cloudCover != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, realmGet$cloudCover, false);
                }
                Double realmGet$pressure = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$pressure();
                if (realmGet$pressure != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pressureIndex, rowIndex, realmGet$pressure, false);
                }
                Double realmGet$ozone = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$ozone();
                if (realmGet$ozone != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ozoneIndex, rowIndex, realmGet$ozone, false);
                }
            }
        }
    }

    /**
     * Adds a row for an unmanaged object like insert does, but writes every field, storing null
     * explicitly where the source value is null. The model has no primary key, so there is no
     * existing row to look up; each unmanaged object gets a fresh row, while one already managed
     * at the same path returns its current row position.
     */
    public static long insertOrUpdate(Realm realm, CurrentlyDarkSky object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CurrentlyDarkSky.class);
        long tableNativePtr = table.getNativeTablePointer();
        CurrentlyDarkSkyColumnInfo columnInfo = (CurrentlyDarkSkyColumnInfo) realm.schema.getColumnInfo(CurrentlyDarkSky.class);
        // A new empty row is added on every call that reaches this line; nothing searches for a
        // matching row first.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Number realmGet$time = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time.longValue(), false);
        } else {
            // Writing null explicitly here, instead of skipping, is the difference from insert:
            // the cell's final state does not depend on what the empty row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        String realmGet$summary = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
        }
        String realmGet$icon = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        Number realmGet$nearestStormDistance = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$nearestStormDistance();
        if (realmGet$nearestStormDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, realmGet$nearestStormDistance.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, false);
        }
        Double realmGet$precipIntensity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensity();
        if (realmGet$precipIntensity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, realmGet$precipIntensity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, false);
        }
        Double realmGet$precipIntensityError = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensityError();
        if (realmGet$precipIntensityError != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, realmGet$precipIntensityError, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, false);
        }
        Double realmGet$precipProbability = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipProbability();
        if (realmGet$precipProbability != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, realmGet$precipProbability, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, false);
        }
        String realmGet$precipType = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipType();
        if (realmGet$precipType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, realmGet$precipType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, false);
        }
        Double realmGet$temperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$temperature();
        if (realmGet$temperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureIndex, rowIndex, realmGet$temperature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temperatureIndex, rowIndex, false);
        }
        Double realmGet$apparentTemperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$apparentTemperature();
        if (realmGet$apparentTemperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, realmGet$apparentTemperature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, false);
        }
        Double realmGet$dewPoint = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$dewPoint();
        if (realmGet$dewPoint != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dewPointIndex, rowIndex, realmGet$dewPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dewPointIndex, rowIndex, false);
        }
        Double realmGet$humidity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$humidity();
        if (realmGet$humidity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.humidityIndex, rowIndex, realmGet$humidity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.humidityIndex, rowIndex, false);
        }
        Double realmGet$windSpeed = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windSpeed();
        if (realmGet$windSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, realmGet$windSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, false);
        }
        Number realmGet$windBearing = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windBearing();
        if (realmGet$windBearing != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.windBearingIndex, rowIndex, realmGet$windBearing.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.windBearingIndex, rowIndex, false);
        }
        Double realmGet$visibility = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$visibility();
        if (realmGet$visibility != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibilityIndex, rowIndex, false);
        }
        Double realmGet$cloudCover = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$cloudCover();
        if (realmGet$cloudCover != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, realmGet$cloudCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, false);
        }
        Double realmGet$pressure = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$pressure();
        if (realmGet$pressure != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pressureIndex, rowIndex, realmGet$pressure, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pressureIndex, rowIndex, false);
        }
        Double realmGet$ozone = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$ozone();
        if (realmGet$ozone != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ozoneIndex, rowIndex, realmGet$ozone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ozoneIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with shared lookups outside the loop and the same skip rules as
     * the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CurrentlyDarkSky.class);
        long tableNativePtr = table.getNativeTablePointer();
        CurrentlyDarkSkyColumnInfo columnInfo = (CurrentlyDarkSkyColumnInfo) realm.schema.getColumnInfo(CurrentlyDarkSky.class);
        CurrentlyDarkSky object = null;
        while (objects.hasNext()) {
            object = (CurrentlyDarkSky) objects.next();
            // The cache check runs first, so a repeated object in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets one new row; all eighteen fields are then written,
                // null or not.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Number realmGet$time = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time.longValue(), false);
                } else {
                    // Explicit null writes keep every column of the new row set from the source,
                    // matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
                }
                String realmGet$summary = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$summary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryIndex, rowIndex, realmGet$summary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.summaryIndex, rowIndex, false);
                }
                String realmGet$icon = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                Number realmGet$nearestStormDistance = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$nearestStormDistance();
                if (realmGet$nearestStormDistance != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, realmGet$nearestStormDistance.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nearestStormDistanceIndex, rowIndex, false);
                }
                Double realmGet$precipIntensity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensity();
                if (realmGet$precipIntensity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, realmGet$precipIntensity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precipIntensityIndex, rowIndex, false);
                }
                Double realmGet$precipIntensityError = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipIntensityError();
                if (realmGet$precipIntensityError != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, realmGet$precipIntensityError, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precipIntensityErrorIndex, rowIndex, false);
                }
                Double realmGet$precipProbability = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipProbability();
                if (realmGet$precipProbability != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, realmGet$precipProbability, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precipProbabilityIndex, rowIndex, false);
                }
                String realmGet$precipType = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$precipType();
                if (realmGet$precipType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, realmGet$precipType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precipTypeIndex, rowIndex, false);
                }
                Double realmGet$temperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$temperature();
                if (realmGet$temperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureIndex, rowIndex, realmGet$temperature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.temperatureIndex, rowIndex, false);
                }
                Double realmGet$apparentTemperature = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$apparentTemperature();
                if (realmGet$apparentTemperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, realmGet$apparentTemperature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.apparentTemperatureIndex, rowIndex, false);
                }
                Double realmGet$dewPoint = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$dewPoint();
                if (realmGet$dewPoint != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dewPointIndex, rowIndex, realmGet$dewPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dewPointIndex, rowIndex, false);
                }
                Double realmGet$humidity = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$humidity();
                if (realmGet$humidity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.humidityIndex, rowIndex, realmGet$humidity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.humidityIndex, rowIndex, false);
                }
                Double realmGet$windSpeed = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windSpeed();
                if (realmGet$windSpeed != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, realmGet$windSpeed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.windSpeedIndex, rowIndex, false);
                }
                Number realmGet$windBearing = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$windBearing();
                if (realmGet$windBearing != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.windBearingIndex, rowIndex, realmGet$windBearing.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.windBearingIndex, rowIndex, false);
                }
                Double realmGet$visibility = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$visibility();
                if (realmGet$visibility != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visibilityIndex, rowIndex, false);
                }
                Double realmGet$cloudCover = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$cloudCover();
                if (realmGet$cloudCover != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, realmGet$cloudCover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cloudCoverIndex, rowIndex, false);
                }
                Double realmGet$pressure = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$pressure();
                if (realmGet$pressure != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pressureIndex, rowIndex, realmGet$pressure, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pressureIndex, rowIndex, false);
                }
                Double realmGet$ozone = ((CurrentlyDarkSkyRealmProxyInterface) object).realmGet$ozone();
                if (realmGet$ozone != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ozoneIndex, rowIndex, realmGet$ozone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ozoneIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged CurrentlyDarkSky holding the same eighteen values as the given object,
     * or null when the object is null or the depth limit is passed. With maxDepth 0, depth 0 is
     * copied and depth 1 returns null. The cache keeps one unmanaged copy per source along with
     * the shallowest depth at which it was made.
     */
    public static CurrentlyDarkSky createDetachedCopy(CurrentlyDarkSky realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Checked before the cache, so an object past the depth limit returns null even if it was
        // copied at a shallower depth earlier.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A hit means this source was already detached during this call chain; reusing the entry
        // keeps one unmanaged copy per source.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CurrentlyDarkSky unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CurrentlyDarkSky)cachedObject.object;
            }
            // Reached when the object is now met shallower than before, for example cached at
            // depth 2 and met at depth 1; the same unmanaged object is refilled below and its
            // recorded depth drops to 1.
            unmanagedObject = (CurrentlyDarkSky)cachedObject.object;
            // Lowering minDepth means a later visit at depth 1 or deeper returns the cached copy
            // at once.
            cachedObject.minDepth = currentDepth;
        } else {
            // The fresh copy is cached before its fields are filled, so any repeat visit during
            // the copy finds this entry.
            unmanagedObject = new CurrentlyDarkSky();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final CurrentlyDarkSkyRealmProxyInterface unmanagedCopy = (CurrentlyDarkSkyRealmProxyInterface) unmanagedObject;
        final CurrentlyDarkSkyRealmProxyInterface realmSource = (CurrentlyDarkSkyRealmProxyInterface) realmObject;
        // Values are read through the managed getters, so each read runs a validity check on the
        // source; nulls pass through unchanged.
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$summary(realmSource.realmGet$summary());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$nearestStormDistance(realmSource.realmGet$nearestStormDistance());
        unmanagedCopy.realmSet$precipIntensity(realmSource.realmGet$precipIntensity());
        unmanagedCopy.realmSet$precipIntensityError(realmSource.realmGet$precipIntensityError());
        unmanagedCopy.realmSet$precipProbability(realmSource.realmGet$precipProbability());
        unmanagedCopy.realmSet$precipType(realmSource.realmGet$precipType());
        unmanagedCopy.realmSet$temperature(realmSource.realmGet$temperature());
        unmanagedCopy.realmSet$apparentTemperature(realmSource.realmGet$apparentTemperature());
        unmanagedCopy.realmSet$dewPoint(realmSource.realmGet$dewPoint());
        unmanagedCopy.realmSet$humidity(realmSource.realmGet$humidity());
        unmanagedCopy.realmSet$windSpeed(realmSource.realmGet$windSpeed());
        unmanagedCopy.realmSet$windBearing(realmSource.realmGet$windBearing());
        unmanagedCopy.realmSet$visibility(realmSource.realmGet$visibility());
        unmanagedCopy.realmSet$cloudCover(realmSource.realmGet$cloudCover());
        unmanagedCopy.realmSet$pressure(realmSource.realmGet$pressure());
        unmanagedCopy.realmSet$ozone(realmSource.realmGet$ozone());

        return unmanagedObject;
    }

    /**
     * Renders all eighteen fields in schema order as {name:value} pairs inside CurrentlyDarkSky =
     * [...], with the word null for null fields; for example a record might start CurrentlyDarkSky
     * = [{time:null},{summary:Clear},...]. Each getter is called twice per field, once for the
     * test and once for the value.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text instead, since reading any field of a deleted or
        // closed object would fail the validity check in its getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix and the comma-separated braces below fix the output format; code that parses
        // this text would depend on that exact layout.
        StringBuilder stringBuilder = new StringBuilder("CurrentlyDarkSky = [");
        stringBuilder.append("{time:");
        // The ternary converts a null field into the literal text null, so the output always has a
        // value after each colon.
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nearestStormDistance:");
        stringBuilder.append(realmGet$nearestStormDistance() != null ? realmGet$nearestStormDistance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipIntensity:");
        stringBuilder.append(realmGet$precipIntensity() != null ? realmGet$precipIntensity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipIntensityError:");
        stringBuilder.append(realmGet$precipIntensityError() != null ? realmGet$precipIntensityError() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipProbability:");
        stringBuilder.append(realmGet$precipProbability() != null ? realmGet$precipProbability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipType:");
        stringBuilder.append(realmGet$precipType() != null ? realmGet$precipType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature() != null ? realmGet$temperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apparentTemperature:");
        stringBuilder.append(realmGet$apparentTemperature() != null ? realmGet$apparentTemperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dewPoint:");
        stringBuilder.append(realmGet$dewPoint() != null ? realmGet$dewPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{humidity:");
        stringBuilder.append(realmGet$humidity() != null ? realmGet$humidity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windSpeed:");
        stringBuilder.append(realmGet$windSpeed() != null ? realmGet$windSpeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windBearing:");
        stringBuilder.append(realmGet$windBearing() != null ? realmGet$windBearing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibility:");
        stringBuilder.append(realmGet$visibility() != null ? realmGet$visibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudCover:");
        stringBuilder.append(realmGet$cloudCover() != null ? realmGet$cloudCover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pressure:");
        stringBuilder.append(realmGet$pressure() != null ? realmGet$pressure() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ozone:");
        stringBuilder.append(realmGet$ozone() != null ? realmGet$ozone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so static methods can reach its realm and row through the
     * RealmObjectProxy interface; returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row position, the same three values equals compares,
     * so two proxies for one row hash alike whatever their field values. Field values take no
     * part, so changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 at each step mixes the three parts in order; a null
        // path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row position into an int by XORing its high and low halves; position 5
        // has a zero high half, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from realms at the same path, point into tables of the
     * same name and sit at the same row position; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a plain CurrentlyDarkSky with equal values never
        // equals a proxy, and a proxy never equals an unmanaged object.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe because the class test above already matched.
        CurrentlyDarkSkyRealmProxy aCurrentlyDarkSky = (CurrentlyDarkSkyRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCurrentlyDarkSky.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCurrentlyDarkSky.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row position check comes last, after path and table name agree, since the same
        // position in different tables or files names different rows.
        if (proxyState.getRow$realm().getIndex() != aCurrentlyDarkSky.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
