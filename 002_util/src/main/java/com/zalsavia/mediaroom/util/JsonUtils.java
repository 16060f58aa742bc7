/*
 * Converts objects to and from JSON through one shared Gson, reading and writing dates as
 * "yyyy-MM-dd HH:mm:ss"; fromJsonObject does exactly what jsonToBean does.
 */
package com.zalsavia.mediaroom.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON工具类（按字段映射，无需无参构造或setter）
 */
public class JsonUtils {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String objectToJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJsonObject(String json, Class<T> clazz) {
        return jsonToBean(json, clazz);
    }
}
