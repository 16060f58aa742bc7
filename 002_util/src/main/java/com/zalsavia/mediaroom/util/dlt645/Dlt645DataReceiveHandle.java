/*
 * Receives decoded meter values through Dlt645DataReceiveHandleInterface, with one callback per
 * quantity, each keyed by a meter id string. Every callback here does the same thing: it writes
 * one line to System.err made of the id, a hyphen, then the value. No state is kept between calls,
 * so callbacks may arrive in any order and may repeat. To act on a value instead of printing it,
 * replace the body of the matching method.
 */
package com.zalsavia.mediaroom.util.dlt645;

/**
 * dlt645解析数据接收处理
 */
public class Dlt645DataReceiveHandle implements Dlt645DataReceiveHandleInterface {

    @Override
    public void activePower(String id, Float value) {
        // String concatenation turns a null id or value into the text null instead of throwing, so
        // a missing reading still prints, for example 1804180048-null.
        System.err.println(id + "-" + value);
    }

    @Override
    public void reactivePower(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void activeElectric(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void reactiveElectric(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void electricCurrent(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void voltage(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    /**
     * This is the only callback that takes a Boolean rather than a Float, so it prints true or
     * false after the id. Its name matches Dlt645Utils.getState.
     */
    @Override
    public void state(String id, Boolean flag) {
        System.err.println(id + "-" + flag);
    }

    /**
     * The four overvoltage thresholds and the four overvoltage delays below are separate
     * callbacks. Each numbered level reaches its own method, even though all of them print in the
     * same way.
     */
    @Override
    public void overvoltageThreshold(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageThreshold2(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageThreshold3(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageThreshold4(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageDelay(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageDelay2(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageDelay3(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageDelay4(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overvoltageRecover(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void undervoltageThreshold(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void undervoltageDelay(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void undervoltageRecover(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overcurrentThreshold(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overcurrentDelay(String id, Float value) {
        System.err.println(id + "-" + value);
    }

    @Override
    public void overcurrentRecover(String id, Float value) {
        System.err.println(id + "-" + value);
    }
}
