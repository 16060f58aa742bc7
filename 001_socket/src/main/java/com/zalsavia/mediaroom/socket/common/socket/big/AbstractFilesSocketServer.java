/*
 * Listening server that binds its port and then, still inside the constructor, accepts clients in
 * a loop. Each client gets a FilesSocketTask on a new thread, with this object as the task's
 * callback interface. The constructor does not return while the loop runs. quit is never set in
 * this class, so the loop ends only when an exception leaves it, and an IOException is reported
 * through error.
 */
package com.zalsavia.mediaroom.socket.common.socket.big;

import com.zalsavia.mediaroom.util.WebToolUtils;

import java.io.IOException;
import java.math.RoundingMode;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DecimalFormat;

public class AbstractFilesSocketServer extends ServerSocket implements FilesSocketInterface {

    public static DecimalFormat df = null;

    static {
        df = new DecimalFormat("#0.0");
        //设置保留位数
        df.setRoundingMode(RoundingMode.HALF_UP);
        df.setMinimumFractionDigits(1);
        df.setMaximumFractionDigits(1);
    }

    private boolean quit = false;

    public AbstractFilesSocketServer(int port, Boolean inRead, Boolean utf8) throws IOException {
        super(port);
        // beforeRun, afterAccept and the logging methods are called from here during construction,
        // before a subclass's own field initializers have run.
        load(inRead, utf8);
    }

    public AbstractFilesSocketServer(int port) throws IOException {
        this(port, true, true);
    }

    public void load(Boolean inRead, Boolean utf8) {
        try {
            info("【文件上传】服务器：" + WebToolUtils.getLocalIP() + " 正在运行中...");
            while (!quit) {
                //接收客户端请求
                Socket client = accept();
                info("客户端 [" + client.getInetAddress().getHostAddress() + ":" + client.getPort() + "] 上线");
                //把客户端请求丢给另一线程处理
                FilesSocketTask fst = new FilesSocketTask(client, client.getInetAddress().getHostAddress(), getInstance(), inRead, utf8);
                // beforeRun sees the task before its thread starts, while afterAccept may run when
                // the task is already working.
                beforeRun(fst);
                new Thread(fst).start();
                afterAccept(fst);
            }
        } catch (IOException e) {
            error("客户端连接异常", e);
        }
    }

    public void beforeRun(FilesSocketTask fst) {

    }

    public void afterAccept(FilesSocketTask fst) {

    }

    private FilesSocketInterface getInstance() {
        return this;
    }

    public String getFormatFileSize(long length) {
        // Tries GB, then MB, then KB, using the first unit that gives at least 1, with one decimal
        // rounded half up; e.g. 1536 bytes is below 1 MB, gives 1.5 KB and returns "1.5KB", while
        // 500 bytes returns "500B".
        double size = ((double) length / (1024 * 1024 * 1024));// 单位：GB
        if (size >= 1) {
            return df.format(size) + "GB";
        }
        size = ((double) length / (1024 * 1024)); // 单位：MB
        if (size >= 1) {
            return df.format(size) + "MB";
        }
        size = ((double) length / (1024)); // 单位：KB
        if (size >= 1) {
            return df.format(size) + "KB";
        }
        return length + "B"; // 单位：B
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
        System.out.println("服务端 - " + info);
    }

    @Override
    public void error(String error) {
        System.err.println("服务端 - " + error);
    }

    @Override
    public void error(String msg, Throwable error) {
        System.err.println("服务端 - " + msg + " - " + error);
    }

    @Override
    public void afterReceive(String ip) {
    }

    @Override
    public void close() {

    }
}
