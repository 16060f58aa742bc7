/*
 * Client socket that connects in its constructor and starts a FilesSocketTask on its own thread.
 * The task gets this object both as its socket and as its callback interface for quit state,
 * logging and close. beforeRun runs before the task's thread starts and afterConnect after it, so
 * subclasses can prepare state or react once the transfer has begun.
 */
package com.zalsavia.mediaroom.socket.common.socket.big;

import com.zalsavia.mediaroom.util.WebToolUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class AbstractFilesSocketClient extends Socket implements FilesSocketInterface {

    private boolean quit = false;

    protected FilesSocketTask fst;

    public AbstractFilesSocketClient() {
    }

    /**
     * Only connects; no task or thread is started, so close here just closes the bare socket.
     */
    public AbstractFilesSocketClient(String ip, Integer port, Boolean forSuper) throws UnknownHostException, IOException, InterruptedException {
        super(ip, port);
    }

    public AbstractFilesSocketClient(String ip, Integer port) throws UnknownHostException, IOException, InterruptedException {
        // Defaults both inRead and utf8 to true.
        this(ip, port, true, true);
    }

    public AbstractFilesSocketClient(String ip, Integer port, Boolean inRead, Boolean utf8) throws UnknownHostException, IOException, InterruptedException {
        super(ip, port);
        info("Cliect[port:" + getLocalPort() + "] 成功连接服务端 [" + ip + ":" + port + "] 成功！");
        fst = new FilesSocketTask(this, WebToolUtils.getLocalIP(), this, inRead, utf8);
        beforeRun();
        new Thread(fst).start();
        afterConnect();
    }

    public void beforeRun() {

    }

    public void afterConnect() {

    }

    @Override
    public Boolean getQuit() {
        return quit;
    }

    @Override
    public String getFilePath() {
        return null;
    }

    @Override
    public void info(String info) {
        System.out.println("客户端 - " + info);
    }

    @Override
    public void error(String error) {
        System.err.println("客户端 - " + error);
    }

    @Override
    public void error(String msg, Throwable error) {
        System.err.println("客户端 - " + msg + " - " + error);
    }

    @Override
    public void afterReceive(String ip) {

    }

    @Override
    public void close() {
        // Closing the task's input stream closes this socket, and so calls this method, again.
        if (quit) {
            return;
        }
        // Set before the task is closed, so the nested call coming back from the task returns at
        // the check above and the socket is closed once.
        quit = true;
        if (fst != null) {
            fst.close();
        }
        try {
            super.close();
        } catch (IOException e) {
            error("客户端 - [关闭失败] " + e.getMessage());
        }
    }
}
