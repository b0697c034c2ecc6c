// Stand-in for LitePal (org.litepal.LitePal): keeps LitePalSupport models in SQLite (litepal.db),
// one table per model class named after it, one column per field of a plain type (numbers,
// boolean, String) plus the row id. Values always go in as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> CREATED = new HashSet<>();

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        // a new application (process) opens its own database
        helper = null;
        CREATED.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            Context ctx = context != null ? context : Utils.getApp();
            helper = new SQLiteOpenHelper(ctx, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = table(modelClass);
        List<T> result = new ArrayList<>();
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder("id in (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = in.append(')').toString();
        }
        try (Cursor cursor = db.query(tableName(modelClass), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor));
            }
        }
        return result;
    }

    /** Deletes the rows matching conditions (a where clause with ? and then its values), or all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions != null && conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(tableName(modelClass), where, args);
    }

    /** LitePalSupport.save(): inserts the model, or updates its row. */
    public static boolean saveModel(LitePalSupport model) {
        SQLiteDatabase db = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String column = field.getName().toLowerCase();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = tableName(model.getClass());
        if (model.getBaseObjId() > 0
                && db.update(table, values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        model.assignBaseObjId(id);
        return true;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static boolean isColumnType(Class<?> type) {
        return type.isPrimitive() && type != char.class && type != byte.class
                || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !isColumnType(field.getType())
                        || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table made if it is not there yet. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        String table = tableName(modelClass);
        if (CREATED.add(table)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                String sqlType = type == String.class ? "text"
                        : type == float.class || type == double.class || type == Float.class || type == Double.class ? "real" : "integer";
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                }
            }
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }
}
