/*
 * Insertion-ordered LinkedHashMap whose toString yields its JSON via JsonUtils; matrix scenes use
 * it for interfaces.
 */
package com.zalsavia.mediaroom.util.bean.cmd.tabsp_matrix;

import com.zalsavia.mediaroom.util.JsonUtils;

import java.util.LinkedHashMap;

/**
 * 矩阵接口
 */
public class TabspMatrixInterfacesDto<K, V> extends LinkedHashMap<K, V> {

    @Override
    public String toString() {
        return JsonUtils.objectToJson(this);
    }
}
