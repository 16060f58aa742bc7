/*
 * Categories a log matcher targets; MatchUtils groups matchers and panels by them.
 */
package com.zalsavia.mediaroom.socket.design.log.deal;

public enum TypeError {
    ERROR, WARN, CONTROL, STATE, CONNECT, MES
}
