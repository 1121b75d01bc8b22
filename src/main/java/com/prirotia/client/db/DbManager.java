/*
 * Lazily opens the greenDAO database file on first call and, from then on, returns the same
 * DaoSession held in a static field.
 */
package com.prirotia.client.db;

import android.content.Context;

import com.prirotia.client.greendao.DaoMaster;
import com.prirotia.client.greendao.DaoSession;

/**
 * 数据库管理：第一次使用时打开数据库
 */
public class DbManager {

    private static final String DB_NAME = "record.db";
    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context keeps the cached session from holding on to whichever
            // Activity happened to pass itself in.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
