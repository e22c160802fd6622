// Stands in for the afinal library (net.tsz.afinal), written for this project.
package net.tsz.afinal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Keeps entity objects in the SQLite database "afinal.db". Each class gets a table, made on first
 * use: named by @Table or by the class name with '.' as '_', one column per non-static,
 * non-transient, non-final field of a plain type (String, numbers, boolean). The key is the @Id
 * field, else an int field "_id" or "id"; a numeric key is an autoincrement one, left out of an
 * insert while 0 and set on the object after save. Where and order-by strings are the caller's SQL.
 */
public class FinalDb {

	private static final Map<Class<?>, Entity> ENTITIES = new ConcurrentHashMap<Class<?>, Entity>();
	private static FinalDb instance;

	private final Context context;
	private final SQLiteDatabase db;
	private final Set<String> tables = new HashSet<String>();

	private FinalDb(Context context) {
		this.context = context;
		db = context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
	}

	public static synchronized FinalDb create(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app || !instance.db.isOpen()) {
			instance = new FinalDb(app);
		}
		return instance;
	}

	/**
	 * After the insert, the generated row id is written into the entity's numeric key. In afinal,
	 * save leaves the key untouched, and saveBindId is the call that sets it.
	 */
	public void save(Object entity) {
		Entity e = table(entity.getClass());
		long row = db.insertOrThrow(e.name, null, e.values(entity, false));
		if (e.autoKey) {
			e.set(entity, e.key, row);
		}
	}

	/** INSERT OR REPLACE keyed on the entity's key column. */
	public void replaceBindId(Object entity) {
		Entity e = table(entity.getClass());
		db.replaceOrThrow(e.name, null, e.values(entity, true));
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		return findAllByWhere(clazz, strWhere, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
		Entity e = table(clazz);
		Cursor c = db.query(e.name, null, empty(strWhere) ? null : strWhere, null, null, null,
				empty(orderBy) ? null : orderBy);
		List<T> list = new ArrayList<T>();
		try {
			while (c.moveToNext()) {
				list.add(e.read(clazz, c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		db.delete(table(clazz).name, empty(strWhere) ? null : strWhere, null);
	}

	private static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	private synchronized Entity table(Class<?> clazz) {
		Entity e = ENTITIES.get(clazz);
		if (e == null) {
			e = new Entity(clazz);
			ENTITIES.put(clazz, e);
		}
		if (tables.add(e.name)) {
			db.execSQL(e.createSql());
		}
		return e;
	}

	/** How a class maps to its table. */
	private static class Entity {
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		final List<String> columns = new ArrayList<String>();
		Field key;
		boolean autoKey;

		Entity(Class<?> clazz) {
			Table t = clazz.getAnnotation(Table.class);
			name = t != null ? t.name() : clazz.getName().replace('.', '_');
			for (Field f : clazz.getDeclaredFields()) {
				int mod = f.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod)
						|| f.isSynthetic() || sqlType(f.getType()) == null) {
					continue;
				}
				f.setAccessible(true);
				Id id = f.getAnnotation(Id.class);
				fields.add(f);
				columns.add(id != null ? id.column() : f.getName());
				if (id != null) {
					key = f;
				}
			}
			for (Field f : fields) {
				if (key == null && (f.getName().equals("_id") || f.getName().equals("id"))
						&& (f.getType() == int.class || f.getType() == Integer.class)) {
					key = f;
				}
			}
			autoKey = key != null && !"TEXT".equals(sqlType(key.getType()));
		}

		String createSql() {
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
			for (int i = 0; i < fields.size(); i++) {
				Field f = fields.get(i);
				sb.append(i > 0 ? ", \"" : "\"").append(columns.get(i)).append("\" ")
						.append(sqlType(f.getType()));
				if (f == key) {
					sb.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			return sb.append(")").toString();
		}

		ContentValues values(Object entity, boolean withKey) {
			ContentValues cv = new ContentValues();
			for (int i = 0; i < fields.size(); i++) {
				Field f = fields.get(i);
				Object v;
				try {
					v = f.get(entity);
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
				if (f == key && autoKey && !withKey && (v == null || ((Number) v).longValue() == 0)) {
					continue;
				}
				String col = columns.get(i);
				if (v == null) {
					cv.putNull(col);
				} else if (v instanceof Boolean) {
					cv.put(col, (Boolean) v ? 1 : 0);
				} else if (v instanceof Double || v instanceof Float) {
					cv.put(col, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					cv.put(col, ((Number) v).longValue());
				} else {
					cv.put(col, v.toString());
				}
			}
			return cv;
		}

		<T> T read(Class<T> clazz, Cursor c) {
			try {
				Constructor<T> ctor = clazz.getDeclaredConstructor();
				ctor.setAccessible(true);
				T obj = ctor.newInstance();
				for (int i = 0; i < fields.size(); i++) {
					int idx = c.getColumnIndex(columns.get(i));
					if (idx < 0 || c.isNull(idx)) {
						continue;
					}
					Class<?> type = fields.get(i).getType();
					set(obj, fields.get(i), "TEXT".equals(sqlType(type)) ? (Object) c.getString(idx)
							: "REAL".equals(sqlType(type)) ? (Object) c.getDouble(idx) : (Object) c.getLong(idx));
				}
				return obj;
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
		}

		/** Sets a field from a String, Long or Double column value, converted to the field's type. */
		void set(Object obj, Field f, Object v) {
			Class<?> t = f.getType();
			Number n = v instanceof Number ? (Number) v : null;
			try {
				if (t == String.class) {
					f.set(obj, v.toString());
				} else if (t == char.class || t == Character.class) {
					f.set(obj, v.toString().length() > 0 ? v.toString().charAt(0) : '\0');
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(obj, n.longValue() != 0);
				} else if (t == int.class || t == Integer.class) {
					f.set(obj, n.intValue());
				} else if (t == long.class || t == Long.class) {
					f.set(obj, n.longValue());
				} else if (t == short.class || t == Short.class) {
					f.set(obj, n.shortValue());
				} else if (t == byte.class || t == Byte.class) {
					f.set(obj, n.byteValue());
				} else if (t == float.class || t == Float.class) {
					f.set(obj, n.floatValue());
				} else {
					f.set(obj, n.doubleValue());
				}
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}

		static String sqlType(Class<?> t) {
			if (t == String.class || t == char.class || t == Character.class) {
				return "TEXT";
			}
			if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
				return "REAL";
			}
			if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class
					|| t == Byte.class || t == Boolean.class) {
				return "INTEGER";
			}
			// A field of any other type, such as java.util.Date, gets no column here, so it is
			// never stored or read back. afinal does store date fields.
			return null;
		}
	}
}
