/*
 * Argument checks that throw with a formatted message. check throws IllegalArgumentException,
 * checkConfig throws NoSuchConfigException, and notNull is check applied to whether the object is
 * null.
 */
package com.zalsavia.mediaroom.util.fluent;

/**
 * 参数校验，消息中的{}依次替换为参数
 */
public class Args {

    public static void notNull(Object obj, String name) {
        check(obj != null, "{} 不能为空", name);
    }

    public static void checkConfig(boolean expression, String msg, Object... args) {
        if (!expression) {
            throw new NoSuchConfigException(format(msg, args));
        }
    }

    public static void check(boolean expression, String msg, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(msg, args));
        }
    }

    private static String format(String msg, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            // Placeholders are filled left to right, so format("{} of {}", 1) gives "1 of {}".
            // Arguments beyond the last placeholder are dropped by the break.
            int at = msg.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(msg, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(msg.substring(from)).toString();
    }
}
