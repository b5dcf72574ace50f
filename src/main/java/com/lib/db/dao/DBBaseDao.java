/*
 * Reads, writes and deletes beans of one class in the table DatabaseHelper builds for it. The
 * constructor takes the class from a sample instance and creates the table when needed.
 * getByParams builds a parameterised query and fills new beans field by field, and addOrUpdate
 * turns a bean into ContentValues. column checks every name a caller passes against the bean's
 * fields before it enters SQL.
 */
package com.lib.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lib.db.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通用 DAO of one bean class (see DatabaseHelper for the table); values always go as parameters.
 */
public class DBBaseDao<T> {

    private final Class<T> mBeanClass;
    private final DatabaseHelper mHelper;

    @SuppressWarnings("unchecked")
    public DBBaseDao(Context context, T prototype) {
        // The runtime class of the prototype decides the table and its columns, so an instance of
        // a subclass gets the subclass's own table.
        mBeanClass = (Class<T>) prototype.getClass();
        mHelper = DatabaseHelper.getHelper(context).addBean(mBeanClass);
    }

    /** Rows whose columns equal the values of where (all rows for null), ordered by orderBy when given. */
    public List<T> getByParams(Map<String, Object> where, String orderBy, boolean asc) throws Exception {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (where != null) {
            for (Map.Entry<String, Object> e : where.entrySet()) {
                // Example: {state=1, url=x} gives "state = ? AND url = ?" with arguments "1" and
                // "x"; a Boolean goes as "1" or "0", matching how addOrUpdate stores it.
                selection.append(selection.length() == 0 ? "" : " AND ").append(column(e.getKey())).append(" = ?");
                args.add(String.valueOf(e.getValue() instanceof Boolean ? ((Boolean) e.getValue() ? 1 : 0) : e.getValue()));
            }
        }
        String order = TextUtils.isEmpty(orderBy) ? null : column(orderBy) + (asc ? " ASC" : " DESC");
        List<T> beans = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(DatabaseHelper.tableName(mBeanClass), null,
                selection.length() == 0 ? null : selection.toString(), args.toArray(new String[0]), null, null, order);
        try {
            while (cursor.moveToNext()) {
                // newInstance needs a no-argument constructor; a column that is absent or NULL
                // leaves the field at its default value.
                T bean = mBeanClass.newInstance();
                for (Field f : DatabaseHelper.columns(mBeanClass)) {
                    int i = cursor.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    if (i < 0 || cursor.isNull(i)) continue;
                    if (t == String.class) f.set(bean, cursor.getString(i));
                    else if (t == int.class) f.setInt(bean, cursor.getInt(i));
                    else if (t == long.class) f.setLong(bean, cursor.getLong(i));
                    else if (t == boolean.class) f.setBoolean(bean, cursor.getInt(i) != 0);
                    else if (t == float.class) f.setFloat(bean, cursor.getFloat(i));
                    else f.setDouble(bean, cursor.getDouble(i));
                }
                beans.add(bean);
            }
        } finally {
            cursor.close();
        }
        return beans;
    }

    /** Inserts the bean, or replaces the row with its id when the id is above 0; returns the row id. */
    public int addOrUpdate(T bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : DatabaseHelper.columns(mBeanClass)) {
                Object v = f.get(bean);
                // An id of 0 or less is left out so that SQLite assigns a new one; an id above 0
                // is written, and CONFLICT_REPLACE then replaces the row already holding it.
                if ("id".equals(f.getName()) && ((Number) v).longValue() <= 0) continue;
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The row id is narrowed to int; insertWithOnConflict gives -1 when the insert fails.
        return (int) mHelper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.tableName(mBeanClass), null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int deleteById(int id) {
        // Returns the number of rows removed, 0 when no row has that id.
        return mHelper.getWritableDatabase().delete(DatabaseHelper.tableName(mBeanClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** A column name from the bean's fields; anything else is refused. */
    private String column(String name) {
        for (Field f : DatabaseHelper.columns(mBeanClass)) {
            // The name is returned only after it matches a stored field, which keeps map keys and
            // orderBy from putting arbitrary text into the SQL.
            if (f.getName().equals(name)) return name;
        }
        throw new IllegalArgumentException("no column " + name);
    }
}
