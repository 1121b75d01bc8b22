/*
 * Holds one saved search text for the RECORD_INFO table. id stays null until the record is
 * inserted, and then RecordInfoDao writes the new row id back through setId.
 */
package com.prirotia.client.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索记录
 */
@Entity
public class RecordInfo {

    @Id(autoincrement = true)
    private Long id;
    // 搜索的内容
    private String content;

    public RecordInfo(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public RecordInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
