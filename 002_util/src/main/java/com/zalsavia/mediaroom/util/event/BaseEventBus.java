package com.zalsavia.mediaroom.util.event;

/**
 * Events passed to post go to objects added by register until unregister removes them.
 */
public interface BaseEventBus {

    /**
     * 注册对象监听
     *
     * @param object 要注册的监听对象
     */
    void register(Object object);

    /**
     * 注销对象监听
     *
     * @param object 要注销的监听对象
     */
    void unregister(Object object);

    /**
     * 发送事件
     *
     * @param event the event to send to subscribers.
     */
    void post(Object event);
}
