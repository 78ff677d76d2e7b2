/*
 * Creates the search_record table and can add columns to existing tables; getInstance lazily
 * builds one shared instance.
 */
package com.privetix.factory.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 用于数据库
 */

public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {

        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    /**
     * 更新数据表
     */
    public void upgradeTables(SQLiteDatabase db, String tableName, String item, String type) {
        try {
            // Any failure, such as adding a column that already exists, is printed and ignored, so
            // callers get no signal.
            db.execSQL("alter table " + tableName + " add " + item + " " + type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase, boolean isNotExist) {
        StringBuilder searchRecord = new StringBuilder();
        // With isNotExist false, the statement fails if the table already exists; true makes
        // repeat calls harmless.
        searchRecord.append("CREATE TABLE ")
                .append(isNotExist ? "IF NOT EXISTS " : " ")
                .append("search_record (ID INT PRIMARY KEY,uid int,name int);");
        sqLiteDatabase.execSQL(searchRecord.toString());

    }
}
