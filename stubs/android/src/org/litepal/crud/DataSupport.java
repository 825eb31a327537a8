// Stand-in for org.litepal.crud.DataSupport of LitePal (not served by any registry): the base of model
// classes kept in SQLite. Each model class has a table of its simple name, made when first used, with an
// "id" key and one column per non-static, non-transient field of a type the models use (String, int,
// long, boolean), named as the field. Conditions are a where clause with "?" followed by
// its values, which go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final String DATABASE_NAME = "litepal.db";
    private static Context sDatabaseContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<String> sTables = new HashSet<>();

    /** The row this object was saved as or read from; 0 until then. */
    private long baseObjId;

    /** Fields that updateAll writes although they hold their default value. */
    private transient Set<String> fieldsToSetToDefault = new HashSet<>();

    /** Inserts this object as a new row, or updates its row once it has one. */
    public boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = values(this, false);
        if (baseObjId > 0) {
            db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long rowId = db.insert(getClass().getSimpleName(), null, values);
            if (rowId == -1) {
                return false;
            }
            baseObjId = rowId;
        }
        return true;
    }

    /** Has updateAll write this field with its default value (0, false, null) too. */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }

    /** Writes the fields of this object that differ from their defaults, and those set to default, into every row that matches. */
    public int updateAll(String... conditions) {
        ContentValues values = values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return database(getClass()).update(getClass().getSimpleName(), values, whereClause(conditions), whereArgs(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), whereClause(conditions), whereArgs(conditions));
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String orderBy) {
        SQLiteDatabase db = database(modelClass);
        String[] selection = null;
        if (columns != null) {
            List<String> wanted = new ArrayList<>(Arrays.asList(columns));
            wanted.add("id");
            selection = wanted.toArray(new String[0]);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(modelClass.getSimpleName(), selection, whereClause(conditions), whereArgs(conditions), null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database of the application's context, with the table of modelClass in it. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (sDatabase == null || sDatabaseContext != context) {
            sDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            sDatabaseContext = context;
            sTables.clear();
        }
        String table = modelClass.getSimpleName();
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            sDatabase.execSQL(sql.append(")").toString());
        }
        return sDatabase;
    }

    /** The stored fields of a model class and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !isStored(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isStored(Class<?> type) {
        return type == String.class || type == int.class || type == long.class || type == boolean.class;
    }

    /** The column values of a model; with changedOnly, only the fields that differ from their defaults. */
    private static ContentValues values(DataSupport model, boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (changedOnly && (value == null || Integer.valueOf(0).equals(value)
                        || Long.valueOf(0).equals(value) || Boolean.FALSE.equals(value))
                        && !model.fieldsToSetToDefault.contains(name)) {
                    continue;
                }
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == long.class) {
            return cursor.getLong(index);
        }
        return cursor.getInt(index) != 0;
    }
}
