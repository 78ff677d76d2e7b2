/*
 * Keeps one process-wide holder for the greenDAO database file RECORD_VIDEO_DB and hands out a
 * shared DaoMaster and DaoSession. getDaoSession builds the master on first use, and the master
 * opens the database through a helper. closeConnection releases the helper and drops the session,
 * so the next getDaoSession call opens both again from scratch.
 */
package com.privetix.database.greendao.manager;

import com.privetix.database.greendao.DaoMaster;
import com.privetix.database.greendao.DaoSession;
import com.privetix.factory.Factory;

import org.greenrobot.greendao.database.Database;

/**
 * 单利管理获得dao
 **/
public class VideoDaoManager {

    private static final String DB_NAME = "RECORD_VIDEO_DB";
    /**
     * Created eagerly when the class loads, so getInstance only returns the existing object.
     */
    private static volatile VideoDaoManager manager = new VideoDaoManager();

    private DaoMaster.OpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private static final String TAG = "VideoDaoManager";

    public static VideoDaoManager getInstance() {
        return manager;
    }

    private VideoDaoManager() {
        setDebug();
    }

    /**
     * 获取可写数据库
     */
    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            // Factory.app() must already return a valid context when the first DAO access happens,
            // because the helper is built from it here.
            mHelper = new DaoMaster.OpenHelper(Factory.app(), DB_NAME, null) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // 保留已有数据，只创建缺少的表
                    DaoMaster.createAllTables(db, true);
                }
            };
            // getWritableDatabase opens or creates the file, and it is the point where the
            // helper's create or upgrade callbacks run.
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster();
            }
            // Every caller shares this session and its entity cache until closeDaoSession clears
            // it.
            mDaoSession = mDaoMaster.newSession();

        }
        return mDaoSession;
    }

    public void closeConnection() {
        // closeHelper also nulls mDaoMaster, so after this getDaoMaster builds a new helper and
        // reopens the file.
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
            mDaoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            // Clearing empties the session's cached entities before the reference is dropped.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void setDebug() {
    }
}
