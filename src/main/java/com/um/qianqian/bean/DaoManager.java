package com.um.qianqian.bean;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one greenDAO session of the app's local database.
 */
public class DaoManager {
    private static final String DB_NAME = "history.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the database (creating its tables) on the first call; later calls keep the session.
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null) {
            return;
        }
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context.getApplicationContext(), DB_NAME, 1) {
            @Override
            public void onCreate(Database db) {
                HistoryBeanDao.createTable(db, true);
            }
        };
        Database db = helper.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(HistoryBeanDao.class, new DaoConfig(db, HistoryBeanDao.class));
        mDaoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
