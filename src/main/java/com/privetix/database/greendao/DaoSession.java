/*
 * Sets up one greenDAO session over a single Database with a DAO for each of the two video record
 * entities. The constructor clones each DAO's shared config, gives the clone an identity scope of
 * the requested type, builds the DAO on it and registers it under its entity class. The two DAOs
 * share the session's database, while each keeps its own identity cache in its cloned config.
 * clear() empties both caches without touching stored rows.
 */
package com.privetix.database.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.privetix.database.greendao.VideoProcessDataDao;
import com.privetix.database.greendao.VideoPlayRecordDataDao;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; they own this session's identity scopes, so
     * clear() works through them.
     */
    private final DaoConfig videoProcessDataDaoConfig;
    private final DaoConfig videoPlayRecordDataDaoConfig;

    private final VideoProcessDataDao videoProcessDataDao;
    private final VideoPlayRecordDataDao videoPlayRecordDataDao;

    /**
     * daoConfigMap must hold an entry for both DAO classes; a missing one makes get return null
     * and clone throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first and scoping the clone keeps the scope private to this session, so two
        // sessions built from the same map do not share cached entities.
        videoProcessDataDaoConfig = daoConfigMap.get(VideoProcessDataDao.class).clone();
        videoProcessDataDaoConfig.initIdentityScope(type);

        videoPlayRecordDataDaoConfig = daoConfigMap.get(VideoPlayRecordDataDao.class).clone();
        videoPlayRecordDataDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, since it takes that
        // config in its constructor.
        videoProcessDataDao = new VideoProcessDataDao(videoProcessDataDaoConfig, this);
        videoPlayRecordDataDao = new VideoPlayRecordDataDao(videoPlayRecordDataDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic entity calls can
        // find the right DAO.
        registerDao(VideoProcessData.class, videoProcessDataDao);
        registerDao(VideoPlayRecordData.class, videoPlayRecordDataDao);
    }

    /**
     * Only drops cached entity instances, so later loads read from the database again; table
     * contents stay as they are.
     */
    public void clear() {
        videoProcessDataDaoConfig.clearIdentityScope();
        videoPlayRecordDataDaoConfig.clearIdentityScope();
    }

    public VideoProcessDataDao getVideoProcessDataDao() {
        return videoProcessDataDao;
    }

    public VideoPlayRecordDataDao getVideoPlayRecordDataDao() {
        return videoPlayRecordDataDao;
    }

}
