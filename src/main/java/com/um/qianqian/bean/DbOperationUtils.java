/*
 * Wraps the shared DaoManager session with insert, query, update and delete helpers for
 * HistoryBean rows. The constructor stores and initialises the manager in a static field, and
 * every method, static or not, reads it, so an instance must be built before any call. Failures
 * are caught and turned into a false result, except in insert and the queries.
 */
package com.um.qianqian.bean;

import android.content.Context;

import java.util.List;

public class DbOperationUtils {
    private static final String TAG = "DbOperationUtils";

    /**
     * Static and shared by every instance; each new instance calls init on the manager again.
     */
    private static DaoManager mManager;

    public DbOperationUtils(Context context){

        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入一条数据
     *
     * @param ident IDbean
     */
    public static boolean insertIdent(HistoryBean ident) {
        boolean flag = false;
        // insert returns the new row id, so any value other than -1 counts as success.
        flag = mManager.getDaoSession().getHistoryBeanDao().insert(ident) != -1;
        return flag;
    }

    /**
     * 查找表中所有数据
     */
    public static List<HistoryBean> queryAllIdent() {
        return mManager.getDaoSession().loadAll(HistoryBean.class);
    }


    /**
     * 更新一条数据
     */
    public static boolean updateIdent(HistoryBean ident) {
        boolean flag = false;
        // An exception from the session is printed and turned into false rather than passed to the
        // caller.
        try {
            mManager.getDaoSession().update(ident);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 清空表中所有数据
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(HistoryBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除一条数据
     */
    public boolean deleteIdent(HistoryBean ident) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(ident);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入多条数据，在事务中操作
     */
    public boolean insertMultIdent(final List<HistoryBean> identList) {
        boolean flag = false;
        try {
            // All inserts run in one transaction, so an exception part way through rolls back the
            // earlier ones and the method returns false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (HistoryBean ident : identList) {
                        // A row whose key already exists is replaced instead of causing a failure.
                        mManager.getDaoSession().insertOrReplace(ident);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据长整型主键查询
     */
    public HistoryBean queryIdentById(long key) {
        // Returns null when no row has this key.
        return mManager.getDaoSession().load(HistoryBean.class, key);
    }

    /**
     * 原生查询方法
     * @param where sql语句
     * @param selectionArg 参数
     */
    public  List<HistoryBean> queryIdentByNativeSql(String where, String[] selectionArg) {
        // The where text is appended after the table's SELECT clause, so it must begin with WHERE
        // or another clause, with ? placeholders filled from selectionArg.
        return mManager.getDaoSession().queryRaw(HistoryBean.class, where, selectionArg);
    }




    /**
     * 根据主键id查询
     */
    public HistoryBean queryIdentById(String key) {
        return mManager.getDaoSession().load(HistoryBean.class, key);
    }
}
