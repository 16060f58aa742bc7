/*
 * Returns a uniform int in [0, bound) from the calling thread's generator; ThreadLocalRandom
 * rejects a bound of zero or less.
 */
package com.zalsavia.mediaroom.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机数工具类
 */
public class RandomUtils {

    /**
     * 0（含）到bound（不含）的随机数
     */
    public static int getRandom(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }
}
