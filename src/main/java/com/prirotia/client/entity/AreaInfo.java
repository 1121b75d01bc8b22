/*
 * Response holder for a city list: getObject() yields the list directly, and each entry pairs a
 * city code with its display name.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 城市列表的返回数据
 */
public class AreaInfo {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * 一个城市
     */
    public static class ObjectBean {

        private String code;// 城市编码
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
