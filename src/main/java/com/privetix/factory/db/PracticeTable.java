/*
 * Column names for search_record; ID maps to the uid column, not to the primary key.
 */
package com.privetix.factory.db;

/**
 * 用于数据库
 */

public class PracticeTable {
    public static final String TABLE_NAME = "search_record";
    public static final String NAME= "name";
    public static final String ID="uid";
}
