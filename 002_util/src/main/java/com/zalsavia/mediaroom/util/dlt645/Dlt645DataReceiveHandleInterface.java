/*
 * Defines the callbacks that receive decoded meter values: one method per quantity, each taking
 * the meter id and the value. Every value is a Float except for state, which takes a Boolean. The
 * method names mirror the read methods of Dlt645Utils, and Dlt645DataReceiveHandle implements each
 * callback by printing the pair.
 */
package com.zalsavia.mediaroom.util.dlt645;

/**
 * dlt645解析数据接收处理接口
 */
public interface Dlt645DataReceiveHandleInterface {

    void activePower(String id, Float value);

    void reactivePower(String id, Float value);

    void activeElectric(String id, Float value);

    void reactiveElectric(String id, Float value);

    void electricCurrent(String id, Float value);   // 电流

    void voltage(String id, Float value);

    void state(String id, Boolean flag);

    /**
     * The numbered variants 2 to 4 are distinct methods, not overloads, so an implementation must
     * handle each level on its own.
     */
    void overvoltageThreshold(String id, Float value);

    void overvoltageThreshold2(String id, Float value);

    void overvoltageThreshold3(String id, Float value);

    void overvoltageThreshold4(String id, Float value);

    void overvoltageDelay(String id, Float value);

    void overvoltageDelay2(String id, Float value);

    void overvoltageDelay3(String id, Float value);

    void overvoltageDelay4(String id, Float value);

    void overvoltageRecover(String id, Float value);

    void undervoltageThreshold(String id, Float value);

    void undervoltageDelay(String id, Float value);

    void undervoltageRecover(String id, Float value);

    void overcurrentThreshold(String id, Float value);

    void overcurrentDelay(String id, Float value);

    void overcurrentRecover(String id, Float value);
}
