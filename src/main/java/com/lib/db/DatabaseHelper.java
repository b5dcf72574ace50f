/*
 * Keeps one SQLiteOpenHelper for the app and builds tables on demand from bean classes by
 * reflection. columns decides which fields are stored, and addBean turns them into a CREATE TABLE
 * statement. DBBaseDao uses both, plus tableName, to read and write rows. onCreate does nothing
 * because tables appear only when addBean runs.
 */
package com.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库: one table per registered bean class, named after the class, one column per instance field
 * (int, long, boolean, float, double, String); a field "id" is the auto-increment key.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper sHelper;

    private DatabaseHelper(Context context) {
        super(context, "lib_db.db", null, 1);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (sHelper == null) {
            // The application context is held so that this long-lived singleton keeps no Activity
            // alive.
            sHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the bean's table when it is missing. */
    public synchronized DatabaseHelper addBean(Class<?> beanClass) {
        // An existing table is never altered, so fields added later get no column. Example: fields
        // id, name:String, score:double and ok:boolean give (id INTEGER PRIMARY KEY AUTOINCREMENT,
        // name TEXT, score REAL, ok INTEGER).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(beanClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(beanClass)) {
            if (!"id".equals(field.getName())) {
                Class<?> t = field.getType();
                sql.append(", ").append(field.getName()).append(t == String.class ? " TEXT"
                        : t == float.class || t == double.class ? " REAL" : " INTEGER");
            }
        }
        getWritableDatabase().execSQL(sql.append(')').toString());
        return this;
    }

    public static String tableName(Class<?> beanClass) {
        return beanClass.getSimpleName();
    }

    /** The instance fields stored as columns. */
    public static List<Field> columns(Class<?> beanClass) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields sees only the class's own fields, so inherited fields and boxed types
        // such as Integer get no column.
        for (Field field : beanClass.getDeclaredFields()) {
            Class<?> t = field.getType();
            int m = field.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !field.isSynthetic() && (t == String.class || t == int.class
                    || t == long.class || t == boolean.class || t == float.class || t == double.class)) {
                // Lets DBBaseDao read and set private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
