package com.zalsavia.mediaroom.socket.common.socket.big;

/**
 * Callbacks used by FilesSocketTask: the quit flag, the save path, logging, and a hook after
 * receiving. Both the client socket and the server implement it.
 */
public interface FilesSocketInterface {

    /**
     * 获取退出标识
     */
    public Boolean getQuit();

    /**
     * 获取文件保存路径
     */
    public String getFilePath();

    /**
     * 消息打印信息
     */
    public void info(String info);

    /**
     * 打印信息
     *
     * @param error
     */
    public void error(String error);

    /**
     * 打印信息
     *
     * @param msg
     * @param error
     */
    public void error(String msg, Throwable error);

    /**
     * 接收完成后的操作
     *
     * @param ip
     */
    public void afterReceive(String ip);

    public void close();

}
