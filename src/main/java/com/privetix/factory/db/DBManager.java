/*
 * Opens the app's SQLite file through SQLiteOpenHelper and hands table creation to
 * MigrationHelper. onUpgrade does nothing, so with DB_VERSION at 1 the schema is built only when
 * the file is first created.
 */
package com.privetix.factory.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privetix.common.utils.LogUtil;

/**
 * 用于数据库
 */
public class DBManager extends SQLiteOpenHelper{
    public static String DB_NAME = "ielts_record.db";
    private static final int DB_VERSION =1;

    public DBManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        LogUtil.logI(getClass().getSimpleName(),"CODE = "+DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MigrationHelper.getInstance().onCreate(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
