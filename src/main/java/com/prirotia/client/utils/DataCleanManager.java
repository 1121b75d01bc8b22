/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * the two trees recursively, and the total size is turned into a KB, MB or GB string.
 */
package com.prirotia.client.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存的大小和清除：内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    // Deletes what the folder holds; the folder itself stays.
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteDir(file);
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file, so a file adds its own length.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * 格式化大小：不足1K为"0K"，其余为 KB/MB/GB，保留两位小数
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        int i = 0;
        // Example: 1536 bytes is 1.5 KB, giving "1.50KB"; 5242880 bytes is 5120 KB, divided once
        // to 5 MB, giving "5.00MB". The unit stops at GB, so larger sizes keep growing the GB
        // number.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return BigDecimal.valueOf(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
