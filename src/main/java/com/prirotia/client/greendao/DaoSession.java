/*
 * Builds the greenDAO session for the RecordInfo table. It clones the shared DAO config, gives
 * that copy its own identity scope, creates the RecordInfoDao on it and registers that DAO for the
 * entity class. clear() empties the scope, so entities loaded later are read afresh from the
 * database.
 */
package com.prirotia.client.greendao;

import com.prirotia.client.entity.RecordInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordInfoDaoConfig;

    private final RecordInfoDao recordInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the master config and from other
        // sessions.
        recordInfoDaoConfig = daoConfigMap.get(RecordInfoDao.class).clone();
        recordInfoDaoConfig.initIdentityScope(type);

        recordInfoDao = new RecordInfoDao(recordInfoDaoConfig, this);

        registerDao(RecordInfo.class, recordInfoDao);
    }

    public void clear() {
        recordInfoDaoConfig.clearIdentityScope();
    }

    public RecordInfoDao getRecordInfoDao() {
        return recordInfoDao;
    }

}
