/*
 * Keeps one process-wide writable connection and offers per-user search history operations on the
 * search_record table. getInstance lazily builds the single instance from Factory.app(), which
 * opens the database in the constructor. Every method scopes its rows by the uid that
 * Account.getUid() returns at call time.
 */
package com.privetix.factory.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privetix.factory.Factory;
import com.privetix.factory.persistence.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于数据库
 */
public class DBUtil {
    private static DBUtil instance;
    private DBManager dbManager;
    private static SQLiteDatabase sqLiteDatabase;

    public static DBUtil getInstance(){
        if(instance==null){
            synchronized (DBUtil.class){
                if(instance==null){
                    instance = new DBUtil(Factory.app());
                }
            }
        }
        return instance;
    }

    private DBUtil(Context context){
        dbManager = new DBManager(context);
        // Opening here runs DBManager.onCreate on first use, so the table exists before any query.
        sqLiteDatabase = dbManager.getWritableDatabase();
    }

    public List<String> querySearchResult(){
        List<String> result = new ArrayList<>();
        // The uid is an int, so it is concatenated without quotes; there is no ORDER BY, so row
        // order is left to SQLite.
        String sql = "SELECT * FROM " + PracticeTable.TABLE_NAME +" WHERE uid =" + Account.getUid();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        if(cursor!=null){
            while (cursor.moveToNext()){
                // The name column holds the searchText passed to addSearchRecord.
                result.add(cursor.getString( cursor.getColumnIndex(PracticeTable.NAME)));
            }
            cursor.close();
        }
        return result;
    }

    public void addSearchRecord(String searchText){
        ContentValues contentValues = new ContentValues();
        contentValues.put(PracticeTable.NAME,searchText);
        int uid = Account.getUid();
        contentValues.put(PracticeTable.ID, uid);
        // Updating first keeps the call from adding duplicates. Adding "gmat" for uid 7 inserts
        // one row; adding it again matches that row, returns 1 and inserts nothing.
        int num = sqLiteDatabase.update(PracticeTable.TABLE_NAME,contentValues,PracticeTable.NAME + "=? and "+PracticeTable.ID+"=?",new String[]{String.valueOf(searchText),
                String.valueOf(uid)});
        if (num == 0) { //第一次插入
            sqLiteDatabase.insert(PracticeTable.TABLE_NAME, null, contentValues);
        }
    }

    public void deleteSearchRecord(String searchText){
        ContentValues contentValues = new ContentValues();
        contentValues.put(PracticeTable.NAME, searchText);
        int uid = Account.getUid();
        sqLiteDatabase.delete(PracticeTable.TABLE_NAME,PracticeTable.NAME + "=? and "+PracticeTable.ID+"=?",new String[]{String.valueOf(searchText),
                String.valueOf(uid)});
    }
}
