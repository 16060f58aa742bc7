package com.zalsavia.mediaroom.util.log;

/**
 * 监听控制命令回复
 *
 */
public interface ControlListener {

    /**
     * 协议转换码返回离线命令
     */
    void txOutline(ControlLog log);

    /**
     * 无相关配置信息的协议转换
     */
    void noConfigTx(ControlLog log);

    /**
     * 设备控制通知数据离线
     */
    void suOutline(ControlLog log);

    /**
     * 设备控制通知收到回复-超时
     */
    void suTimeout(ControlLog log);

    /**
     * 回复命令错误
     */
    void deviceAlarm(ControlLog log);

    /**
     * 命令转换完成
     */
    void cmdOver(ControlLog log);
}
