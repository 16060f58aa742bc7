/*
 * Base class for command DTOs; its toString renders the object as JSON through
 * JsonUtils.objectToJson.
 */
package com.zalsavia.mediaroom.util.bean;

import com.zalsavia.mediaroom.util.JsonUtils;

import java.io.Serializable;

/**
 * 指令dto父类
 */
public class BaseCmdDto implements Serializable {

    public BaseCmdDto() {
    }

    @Override
    public String toString() {
        return JsonUtils.objectToJson(this);
    }
}
