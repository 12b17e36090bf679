/*
 * Sets up the greenDAO database for a single entity DAO, StarDBRecordDao, and builds its table by
 * reflection over that DAO's Properties fields. A DaoMaster wraps an open Database and registers
 * the DAO's config. Each newSession returns a DaoSession over that database and that config map.
 * The open helpers call createAllTables for a new file, and DevOpenHelper drops and rebuilds the
 * table on upgrade.
 */
package com.ixvivio.asiair.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Master of schema version 1: knows the StarDBRecord table and creates sessions. The star database
 * is copied from the assets before it is opened, so its table usually exists already.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Version passed to the helpers; a file with a lower version triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates the table of StarDBRecordDao: one column per property, the id being SQLite's rowid.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        List<Property> properties = new ArrayList<>();
        // getFields lists public fields and field.get(null) reads them as static values; an access
        // error stops table creation.
        for (Field field : StarDBRecordDao.Properties.class.getFields()) {
            try {
                properties.add((Property) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Sorting by ordinal fixes the column order, whatever order reflection returned.
        Collections.sort(properties, (a, b) -> a.ordinal - b.ordinal);
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            sql.append("IF NOT EXISTS ");
        }
        sql.append('"').append(StarDBRecordDao.TABLENAME).append("\" (");
        boolean first = true;
        for (Property property : properties) {
            if (property.primaryKey) {
                continue;
            }
            // The first flag keeps a comma off the front of the column list.
            if (!first) {
                sql.append(", ");
            }
            first = false;
            // A primary key at ordinal 0, a String at 1 and a double at 2 give CREATE TABLE IF NOT
            // EXISTS "T" ("A" TEXT, "B" REAL); where T and the quoted names come from the DAO. Any
            // type other than String, Double or double becomes INTEGER.
            String type = property.type == String.class ? "TEXT"
                    : (property.type == Double.class || property.type == double.class) ? "REAL" : "INTEGER";
            sql.append('"').append(property.columnName).append("\" ").append(type);
        }
        sql.append(");");
        db.execSQL(sql.toString());
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + StarDBRecordDao.TABLENAME + "\"");
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the file through DevOpenHelper, so a version change drops the table.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering fills daoConfigMap, from which every session is built.
        registerDaoClass(StarDBRecordDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls createAllTables when the database is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // true adds IF NOT EXISTS, so a table already in the file is left alone.
            createAllTables(db, true);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop comes before onCreate, so the table is rebuilt empty with the current
            // columns.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
