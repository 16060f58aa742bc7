/*
 * Unchecked exception carrying only a message about missing configuration.
 */
package com.zalsavia.mediaroom.util.fluent;

/**
 * 没有此配置的异常
 * 
 */
public class NoSuchConfigException extends RuntimeException {

    public NoSuchConfigException(String message) {
        super(message);
    }
}
