/*
 * One unit of work over the database. It takes the config map from DaoMaster and makes a private
 * copy of each DAO config with its own identity scope. It then builds both DAOs on those copies
 * and registers them by entity class for the session's generic insert, load and query methods.
 */
package com.renralix.advertisie.joint.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.renralix.advertisie.joint.greendao.entity.FileCacheData;
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData;

/**
 * Holds the DAOs of one session, in the form greenDAO's generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileCacheDataDaoConfig;
    private final DaoConfig gameUnZipDataDaoConfig;

    private final FileCacheDataDao fileCacheDataDao;
    private final GameUnZipDataDao gameUnZipDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same master map.
        fileCacheDataDaoConfig = daoConfigMap.get(FileCacheDataDao.class).clone();
        fileCacheDataDaoConfig.initIdentityScope(type);

        gameUnZipDataDaoConfig = daoConfigMap.get(GameUnZipDataDao.class).clone();
        gameUnZipDataDaoConfig.initIdentityScope(type);

        fileCacheDataDao = new FileCacheDataDao(fileCacheDataDaoConfig, this);
        gameUnZipDataDao = new GameUnZipDataDao(gameUnZipDataDaoConfig, this);

        registerDao(FileCacheData.class, fileCacheDataDao);
        registerDao(GameUnZipData.class, gameUnZipDataDao);
    }
    
    /**
     * Empties both identity caches, so later loads read fresh objects from the database instead of
     * returning cached instances.
     */
    public void clear() {
        fileCacheDataDaoConfig.clearIdentityScope();
        gameUnZipDataDaoConfig.clearIdentityScope();
    }

    public FileCacheDataDao getFileCacheDataDao() {
        return fileCacheDataDao;
    }

    public GameUnZipDataDao getGameUnZipDataDao() {
        return gameUnZipDataDao;
    }

}
