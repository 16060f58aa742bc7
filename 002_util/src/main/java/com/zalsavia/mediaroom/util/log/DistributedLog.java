/*
 * Records log values in a distributed store by key and field.
 */
package com.zalsavia.mediaroom.util.log;

import java.util.Collection;
import java.util.Map;

/**
 * 分布式日志，按key、field记录日志内容；<p/>
 * 每条key的过期时间为一周，防止记录永远存在。
 *
 */
public interface DistributedLog {

    /**
     * Prefix for the distributed log keys.
     */
    String KEY = "log:distributed:";
    /**
     * 604800 seconds is 7 × 24 × 3600, one week.
     */
    int EXPIRE_IN_SECONDS = 604800;

    void log(Collection<String> keys, String field, String value);

    void log(String key, String field, String value);

    Map<String, String> get(Collection<String> keys, String field);
}
