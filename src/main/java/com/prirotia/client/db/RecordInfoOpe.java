/*
 * Static helpers that create, save, delete, update and query RecordInfo rows through greenDAO.
 * Each method gets the shared DaoSession from DbManager with the given Context, takes its
 * RecordInfoDao and makes a single DAO call, so nothing is kept here between calls. The list
 * insert puts all rows in one transaction, and the paged query turns a zero-based page index into
 * a row offset.
 */
package com.prirotia.client.db;

import android.content.Context;

import com.prirotia.client.entity.RecordInfo;
import com.prirotia.client.greendao.DaoSession;
import com.prirotia.client.greendao.RecordInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 表操作
 */
public class RecordInfoOpe {

    /**
     * 添加对象
     *
     * @param recordInfo
     * @param context
     */
    public static void insertData(Context context, RecordInfo recordInfo) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        dao.insert(recordInfo);
    }

    /**
     * 添加大量对象
     *
     * @param recordInfoList
     * @param context
     */
    public static void insertData(Context context, List<RecordInfo> recordInfoList) {
        // A null or empty list returns without touching the database, so callers may pass either.
        if (recordInfoList != null && recordInfoList.size() > 0) {
            DaoSession session = DbManager.getDaoSession(context);
            RecordInfoDao dao = session.getRecordInfoDao();
            // insertInTx writes every row inside one transaction, so a failure on any row rolls
            // back the whole batch instead of leaving part of it stored.
            dao.insertInTx(recordInfoList);
        }
    }


    /**
     * 保存
     *
     * @param recordInfo
     * @param context
     */
    public static void saveData(Context context, RecordInfo recordInfo) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        // save updates when the entity already has a key and inserts otherwise, unlike insertData,
        // which always inserts.
        dao.save(recordInfo);
    }

    /**
     * 删除对象
     *
     * @param recordInfo
     * @param context
     */
    public static void deleteData(Context context, RecordInfo recordInfo) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        dao.delete(recordInfo);
    }

    /**
     * 根据Key删除对象
     *
     * @param id
     * @param context
     */
    public static void deleteByKeyData(Context context, long id) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        // Deletes the row whose primary key equals id, so the entity does not have to be loaded
        // first.
        dao.deleteByKey(id);
    }

    /**
     * 删除全部数据
     *
     * @param context
     */
    public static void deleteAllData(Context context) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        dao.deleteAll();
    }

    /**
     * 修改对象
     *
     * @param recordInfo
     * @param context
     */
    public static void updateData(Context context, RecordInfo recordInfo) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        dao.update(recordInfo);
    }

    /**
     * 查询全部的对象
     *
     * @return
     */
    public static List<RecordInfo> queryAll(Context context) {
        DaoSession session = DbManager.getDaoSession(context);
        RecordInfoDao dao = session.getRecordInfoDao();
        QueryBuilder<RecordInfo> builder = dao.queryBuilder();
        // No condition or ordering is added, so this loads every row into memory in the database's
        // default order.
        return builder.build().list();
    }

    /**
     * 分页查询
     *
     * @param pageIndex
     * @param pageSize
     * @param context
     * @return
     */
    public static List<RecordInfo> queryPaging(int pageIndex, int pageSize, Context context) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        RecordInfoDao infoDao = daoSession.getRecordInfoDao();
        // pageIndex counts from zero: with pageSize 20, page 0 reads rows 0-19 and page 2 skips 40
        // rows. No order is set, so what a page holds follows the table's natural row order.
        List<RecordInfo> listMsg = infoDao.queryBuilder()
                .offset(pageIndex * pageSize)
                .limit(pageSize).list();
        return listMsg;
    }

}
