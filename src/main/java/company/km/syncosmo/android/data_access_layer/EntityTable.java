/*
 * Maps one entity class onto one SQLite table by reflection. The constructor picks the columns
 * from the public non-static, non-transient fields, and create builds the table from them. For
 * writes, toValues turns an object into row values and keyClause into a key filter; for reads,
 * read and fromColumn turn cursor rows back into new objects. The primary-key columns given to the
 * constructor drive update and delete, so every key must name a public field. The repositories
 * hold one instance per table and pass in the database on each call.
 */
package company.km.syncosmo.android.data_access_layer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * One SQLite table holding one entity class. Each public instance field is a column of the same
 * name; numbers and strings are stored as they are, any other field type as a JSON text. Values
 * always go to SQLite as parameters.
 */
class EntityTable<T> {
    private static final Gson GSON = new Gson();

    private final Class<T> _type;
    private final String _name;
    private final String[] _keys;
    private final List<Field> _fields = new ArrayList<>();

    /**
     * @param keys the columns of the primary key
     */
    EntityTable(Class<T> type, String name, String... keys) {
        _type = type;
        _name = name;
        _keys = keys;
        // getFields returns only public fields, inherited ones included, so private helper fields
        // never become columns; static and transient public fields are skipped as well.
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                _fields.add(field);
            }
        }
    }

    void create(SQLiteDatabase db) {
        // Builds, for example, "CREATE TABLE IF NOT EXISTS stats_device (DeviceId TEXT, Velocity
        // INTEGER, Type INTEGER, PRIMARY KEY (DeviceId))", with the columns in _fields order. The
        // table name and keys are joined in as text, so they must be valid SQL identifiers.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(_name).append(" (");
        for (Field field : _fields) {
            sql.append(field.getName()).append(' ').append(columnType(field.getType())).append(", ");
        }
        sql.append("PRIMARY KEY (").append(String.join(", ", _keys)).append("))");
        db.execSQL(sql.toString());
    }

    private static String columnType(Class<?> type) {
        // Only primitive boolean maps to INTEGER here. Any class not listed, enums and nested
        // objects included, becomes TEXT and is written as JSON by toValues.
        if (type == int.class || type == long.class || type == Integer.class || type == Long.class || type == boolean.class)
            return "INTEGER";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class)
            return "REAL";
        return "TEXT";
    }

    /**
     * Inserts the row, replacing one with the same key.
     */
    void insert(SQLiteDatabase db, T entity) {
        // CONFLICT_REPLACE deletes the row with the same primary key and writes the new one, so
        // every column is overwritten rather than merged.
        db.insertWithOnConflict(_name, null, toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    void update(SQLiteDatabase db, T entity) {
        List<String> args = new ArrayList<>();
        // Affects only the row whose key columns match. When no such row exists nothing is
        // written, so a new entity has to go through insert.
        db.update(_name, toValues(entity), keyClause(entity, args), args.toArray(new String[0]));
    }

    void delete(SQLiteDatabase db, T entity) {
        List<String> args = new ArrayList<>();
        db.delete(_name, keyClause(entity, args), args.toArray(new String[0]));
    }

    /**
     * Rows matching the where clause (null for all), whose '?' take the given arguments.
     */
    List<T> query(SQLiteDatabase db, String where, String... args) {
        return read(db.query(_name, null, where, args, null, null, null));
    }

    T first(SQLiteDatabase db, String where, String... args) {
        // All matching rows are read before the first is taken; without an ORDER BY, which row
        // comes first is up to SQLite.
        List<T> items = query(db, where, args);
        return items.isEmpty() ? null : items.get(0);
    }

    List<T> read(Cursor cursor) {
        List<T> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Needs an accessible no-argument constructor. Each row gets a fresh object, so a
                // field whose column is missing or NULL keeps the constructor's default.
                T entity = _type.getDeclaredConstructor().newInstance();
                for (Field field : _fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, fromColumn(cursor, index, field));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked exceptions so callers need not declare them;
            // the finally block still closes the cursor.
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object fromColumn(Cursor cursor, int index, Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == String.class) return cursor.getString(index);
        // Any other type is parsed from its JSON text using the field's generic type, so a List<X>
        // field comes back as a list of X rather than as raw maps.
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }

    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : _fields) {
                // Primitive fields come back boxed here, so an int field reaches the Integer
                // branch, and a boolean is stored as 1 or 0.
                Object value = field.get(entity);
                String column = field.getName();
                if (value == null) values.putNull(column);
                else if (value instanceof Integer) values.put(column, (Integer) value);
                else if (value instanceof Long) values.put(column, (Long) value);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Float) values.put(column, (Float) value);
                else if (value instanceof Double) values.put(column, (Double) value);
                else if (value instanceof String) values.put(column, (String) value);
                else values.put(column, GSON.toJson(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The where clause that finds the entity's row by its key; a null key value matches NULL.
     */
    private String keyClause(T entity, List<String> args) {
        List<String> terms = new ArrayList<>();
        try {
            for (String key : _keys) {
                // Example with keys DeviceId, Identifier and BlobAction and a null Identifier: the
                // clause is "DeviceId = ? AND Identifier IS NULL AND BlobAction = ?" with args
                // [deviceId, "3"]. IS NULL is needed because "= NULL" never matches in SQL. A key
                // that is not a public field makes getField throw.
                Object value = _type.getField(key).get(entity);
                if (value == null) {
                    terms.add(key + " IS NULL");
                } else {
                    terms.add(key + " = ?");
                    args.add(String.valueOf(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return String.join(" AND ", terms);
    }
}
