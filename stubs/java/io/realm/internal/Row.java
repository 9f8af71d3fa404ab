/* Stand-in for Realm's io.realm.internal.Row: one row of a Table, read and written by column. */
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    /**
     * A cell never set reads as null, so this unboxing throws, unlike Realm, where a new row holds
     * 0 in a required integer column.
     */
    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public double getDouble(long columnIndex) {
        return (Double) table.get(columnIndex, index);
    }

    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }

    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }

    public void setDouble(long columnIndex, double value) {
        table.setDouble(columnIndex, index, value, false);
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }
}
