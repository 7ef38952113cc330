/*
 * Replacement for LitePal (org.litepal), which no registry here serves: save() stores the
 * object's fields as a row of the table named after its class, creating the table when absent.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        String table = getClass().getSimpleName();
        List<String> columns = new ArrayList<>();
        ContentValues values = new ContentValues();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(this);
                Class<?> type = field.getType();
                if (type == boolean.class || type == Boolean.class) {
                    columns.add(field.getName() + " INTEGER");
                    values.put(field.getName(), Boolean.TRUE.equals(value) ? 1 : 0);
                } else if (type == int.class || type == long.class || type == Integer.class || type == Long.class) {
                    columns.add(field.getName() + " INTEGER");
                    values.put(field.getName(), value == null ? null : ((Number) value).longValue());
                } else if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
                    columns.add(field.getName() + " REAL");
                    values.put(field.getName(), value == null ? null : ((Number) value).doubleValue());
                } else {
                    columns.add(field.getName() + " TEXT");
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        try {
            // An existing table is kept as it is, so a field added later has no column and the
            // insert fails, whereas LitePal upgrades its tables from the mapping in litepal.xml.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + String.join(", ", columns) + ")");
            // The new row's id is not written back to the object, so saving it again inserts
            // another row, where LitePal would update the row already saved.
            return db.insert(table, null, values) != -1;
        } finally {
            db.close();
        }
    }
}
