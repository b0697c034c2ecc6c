/*
 * Holds the greenDAO session for the HistoryBean table. The constructor copies that DAO's config
 * from the supplied map, gives the copy an identity scope of the requested type, builds
 * HistoryBeanDao on it and registers it, so the session's generic load, update and delete calls
 * for HistoryBean go to this DAO.
 */
package com.um.qianqian.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyBeanDaoConfig;

    private final HistoryBeanDao historyBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for HistoryBeanDao, or get returns null and clone throws;
        // cloning gives this session its own config and identity scope.
        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);

        registerDao(HistoryBean.class, historyBeanDao);
    }
    
    /**
     * Empties the cached entities of the identity scope, so later loads read rows again from the
     * database.
     */
    public void clear() {
        historyBeanDaoConfig.clearIdentityScope();
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

}
