/*
 * Writes bytes to the client's socket. send is synchronized, so concurrent callers do not
 * interleave their writes; it works only while the client flag is set, and a failed write is
 * reported, breaks the connection, closes the client and returns false.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.IOUtils;

import java.io.OutputStream;
import java.net.Socket;

/**
 * SocketClient 发送类
 * 
 * @see SocketClient
 */
public class ClientSend {

    /**
     * socket客户端
     */
    private AbstractSocketClient sc = null;
    /**
     * 输出流
     */
    private OutputStream output = null;

    /**
     * socket连接
     */
    private Socket socket = null;

    /**
     * 抽象输出
     * 
     * @see SocketOutputable
     */
    private SocketOutputable sopt;

    /**
     * 构造函数
     * 
     * @param sc
     *            SocketClient
     * @param sopt
     *            SocketOutputable
     */
    protected ClientSend(AbstractSocketClient sc, SocketOutputable sopt) {
        this.sc = sc;
        this.socket = sc.getSocket();
        this.sopt = sopt;
    }

    /**
     * 关闭发送
     */
    protected void close() {
        // Closes the stream only if a send is in progress, since send clears the reference when it
        // finishes.
        IOUtils.close(output);
        output = null;
    }

    /**
     * 信息发送服务器(字节)
     * 
     * @param bytes
     *            信息内容
     * @return 是否发送成功
     */
    protected synchronized boolean send(byte[] bytes) {
        // A client whose flag is cleared returns false without touching the socket.
        if (sc.getFlag()) {
            boolean tempb = true;
            try {
                // The stream is fetched on every call and cleared in finally.
                output = socket.getOutputStream();
                output.write(bytes);
                output.flush();
            } catch (Exception e) {
                sopt.clientSendCaught(sc.ip, sc.port, bytes, e);
                tempb = false;
                // 链接中断
                sc.connectBreak("output.write.Exception:" + e.toString());
                // A write failure closes the whole client, not only this sender.
                sc.close();
            } finally {
                output = null;
            }
            return tempb;
        } else {
            return false;
        }
    }

}
