/*
 * Opens a greenDAO session on one database that owns a single StarDBRecordDao, registered for
 * StarDBRecord entities. Each session clones the shared config, so its identity scope, set up with
 * the given type, belongs to this session alone.
 */
package com.ixvivio.asiair.db;

import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig starDBRecordDaoConfig;

    private final StarDBRecordDao starDBRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for StarDBRecordDao.class, or get returns null and clone
        // throws.
        starDBRecordDaoConfig = daoConfigMap.get(StarDBRecordDao.class).clone();
        starDBRecordDaoConfig.initIdentityScope(type);

        starDBRecordDao = new StarDBRecordDao(starDBRecordDaoConfig, this);

        registerDao(StarDBRecord.class, starDBRecordDao);
    }
    
    /**
     * Empties only this session's identity scope, so cached StarDBRecord instances are dropped and
     * later loads build them again from rows.
     */
    public void clear() {
        starDBRecordDaoConfig.clearIdentityScope();
    }

    public StarDBRecordDao getStarDBRecordDao() {
        return starDBRecordDao;
    }

}
