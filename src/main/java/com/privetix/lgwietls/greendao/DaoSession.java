/*
 * Holds one DAO per entity type, each with a per-session copy of its configuration. The
 * constructor takes the configs that DaoMaster registered and clones each one so this session gets
 * its own identity scope. It builds the DAOs on those copies and registers each under its entity
 * class. clear empties all three identity scopes together.
 */
package com.privetix.lgwietls.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.privetix.lgwietls.greendao.bean.DownloadRecordData;
import com.privetix.lgwietls.greendao.bean.PracticeTimeData;
import com.privetix.lgwietls.greendao.bean.TopicRecordData;

import com.privetix.lgwietls.greendao.DownloadRecordDataDao;
import com.privetix.lgwietls.greendao.PracticeTimeDataDao;
import com.privetix.lgwietls.greendao.TopicRecordDataDao;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies; their identity scopes live as long as this session.
     */
    private final DaoConfig downloadRecordDataDaoConfig;
    private final DaoConfig practiceTimeDataDaoConfig;
    private final DaoConfig topicRecordDataDaoConfig;

    private final DownloadRecordDataDao downloadRecordDataDao;
    private final PracticeTimeDataDao practiceTimeDataDao;
    private final TopicRecordDataDao topicRecordDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for every DAO class, as DaoMaster's constructor registers
        // them. A missing entry would make get return null and clone throw. Cloning keeps this
        // session's cache apart from other sessions.
        downloadRecordDataDaoConfig = daoConfigMap.get(DownloadRecordDataDao.class).clone();
        // The scope type chosen in DaoMaster.newSession decides whether repeated loads share
        // objects.
        downloadRecordDataDaoConfig.initIdentityScope(type);

        practiceTimeDataDaoConfig = daoConfigMap.get(PracticeTimeDataDao.class).clone();
        practiceTimeDataDaoConfig.initIdentityScope(type);

        topicRecordDataDaoConfig = daoConfigMap.get(TopicRecordDataDao.class).clone();
        topicRecordDataDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs have identity scopes, since each DAO takes its
        // scope from the config it is given.
        downloadRecordDataDao = new DownloadRecordDataDao(downloadRecordDataDaoConfig, this);
        practiceTimeDataDao = new PracticeTimeDataDao(practiceTimeDataDaoConfig, this);
        topicRecordDataDao = new TopicRecordDataDao(topicRecordDataDaoConfig, this);

        // Maps each entity class to its DAO so that session-level calls with an entity, such as
        // insert or delete, reach the right DAO.
        registerDao(DownloadRecordData.class, downloadRecordDataDao);
        registerDao(PracticeTimeData.class, practiceTimeDataDao);
        registerDao(TopicRecordData.class, topicRecordDataDao);
    }

    public void clear() {
        // Drops the cached entities so later loads read rows again; objects already handed out
        // keep their current state.
        downloadRecordDataDaoConfig.clearIdentityScope();
        practiceTimeDataDaoConfig.clearIdentityScope();
        topicRecordDataDaoConfig.clearIdentityScope();
    }

    public DownloadRecordDataDao getDownloadRecordDataDao() {
        return downloadRecordDataDao;
    }

    public PracticeTimeDataDao getPracticeTimeDataDao() {
        return practiceTimeDataDao;
    }

    public TopicRecordDataDao getTopicRecordDataDao() {
        return topicRecordDataDao;
    }

}
