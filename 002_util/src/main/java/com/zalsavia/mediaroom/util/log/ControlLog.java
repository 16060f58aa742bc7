package com.zalsavia.mediaroom.util.log;

/**
 * 控制日志
 */
public class ControlLog {
}
