/*
 * Lazily creates and hands out one DaoManager, which in turn opens the database LGW_IELTS_DB once
 * and keeps a single DaoMaster and DaoSession. getDaoSession calls getDaoMaster itself, so callers
 * may ask for the session first. Both getters lock on the manager, so the first open happens only
 * once even under concurrent calls.
 */
package com.privetix.lgwietls.greendao.manger;

import android.content.Context;

import com.privetix.lgwietls.greendao.DaoMaster;
import com.privetix.lgwietls.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 单例管理获得dao（练习时长、下载记录、话题浏览记录）
 **/
public class DaoManager {

    private static final String DB_NAME = "LGW_IELTS_DB";
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a manager that is only partly built.
     */
    private static volatile DaoManager manager;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    /**
     * The context is not used here; the database is opened only later, in getDaoMaster.
     */
    public static DaoManager getInstance(Context context) {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    /**
     * 获取可写数据库，第一次调用时用应用的 context 打开
     */
    public synchronized DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            // The helper is given the application context, so it does not hold on to the calling
            // Activity. On a version bump, only tables that do not exist yet are created; existing
            // tables keep their rows and their current columns.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME, null) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // 保留已有数据，只创建缺少的表
                    DaoMaster.createAllTables(db, true);
                }
            };
            // getWritableDatabase opens or creates the file and runs any needed create or upgrade
            // step before the master is built.
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * Both getters lock on this manager, and Java locks are reentrant, so the nested call to
     * getDaoMaster here cannot deadlock.
     */
    public synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster(context).newSession();
        }
        return mDaoSession;
    }
}
