/*
 * Receive loop for a client connection. While the owning client's flag is set, it reads up to
 * bytesLength bytes at a time, hands the raw chunk to sc.receive(bytes) and then to pack(), which
 * rebuilds messages. With splitFlag, bytes wait in cacheBytes until splitString appears, and each
 * complete message passes sc.filter before reaching the two sc.receive(msg…) methods. End of
 * stream or a read failure is reported to sopt, then connectBreak is called and the client closed.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;

/**
 * SocketClient 接收线程类
 * 
 * @see SocketClient
 */
public class ClientReceive implements Runnable {
    /**
     * socket客户端
     */
    private AbstractSocketClient sc = null;
    /**
     * 输入流
     */
    private InputStream input = null;
    /**
     * 线程标识
     */
    private boolean flag = false;

    protected void setFlag(boolean flag) {
        // Only read when the loop checks it; clearing it pauses reading without leaving the loop.
        this.flag = flag;
    }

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
     * 接收
     */
    private Integer bytesLength;

    /**
     * 构造函数
     * 
     * @param sc
     *            SocketClient
     * @param sopt
     *            SocketOutputable
     */
    protected ClientReceive(AbstractSocketClient sc, SocketOutputable sopt, Integer bytesLength) {
        this.sc = sc;
        this.socket = sc.getSocket();
        this.sopt = sopt;
        // Starts enabled, so reading begins as soon as run() is entered.
        this.flag = true;
        this.bytesLength = bytesLength;
    }

    /**
     * 关闭接收线程
     */
    protected void close() {
        // Clears the flag so no further read starts, then closes and drops the stream.
        this.flag = false;
        IOUtils.close(input);
        input = null;
    }

    int count = 0;

    @Override
    public void run() {
        try {
            while (StringUtils.checkObj(sc) && sc.getFlag()) {
                // 接收通讯内容
                if (flag) {
                    // count is reset so it equals exactly what this read returned.
                    count = 0;

                    input = new DataInputStream(socket.getInputStream());
                    byte[] b = new byte[bytesLength];
                    count += this.input.read(b);
                    // -1 means the peer closed the stream.
                    if (count == -1) {
                        // 链接中断
                        sopt.clientInputCaught(sc.ip, sc.port);
                        sc.connectBreak("output.readOut.Exception:count == -1");
                        sc.close();
                        // After closing, the loop condition re-checks sc.getFlag().
                        continue;
                    }
                    // Only the bytes actually read are copied, so resultB never carries the unused
                    // tail of b.
                    byte[] resultB = new byte[count];
                    for (int i = 0; i < count; i++) {
                        resultB[i] = b[i];
                    }
                    // 客户端处理信息
                    try {
                        // lastConnectTime records the time of each received chunk.
                        sc.lastConnectTime = new Date();
                        sc.receive(resultB);
                        pack(resultB);
                    } catch (Exception e) {
                        sopt.clientReceiveCaught(sc.ip, sc.port, e);
                    }
                    input = null;
                }
            }
        } catch (Exception e) {
            // 链接中断
            sopt.clientConnectCaught(sc.ip, sc.port, e);
            sc.connectBreak("output.readOut.Exception:" + e.toString());
            sc.close();
        }
    }

    /**
     * 内部过滤识别
     * 
     * @param msg
     *            消息
     * @param bytes
     *            消息bytes
     */
    private void receive(String msg, byte[] bytes) {
        // filter returning true means no inner command matched, so both receive hooks get the
        // message.
        if (sc.filter(msg, bytes)) {
            sc.receive(msg, bytes);
            sc.receive(msg);
        }
    }

    /**
     * 缓存byte数据
     */
    byte[] cacheBytes = new byte[0];

    /**
     * 数据包处理
     * 
     * @param bytes
     *            接收到的所有内容
     */
    public void pack(byte[] bytes) {
        try {
            // 若要拆包处理
            if (sc.splitFlag) {
                // 合并缓存
                bytes = StringUtils.mergeBytes(cacheBytes, bytes);
                // 清空缓存
                cacheBytes = new byte[0];
                // 按照分割符拆分信息
                int index = sc.indexOfSplit(bytes);
                // Example with separator "|": "ab|cd|e" gives index 2 and end 3, delivers "ab"
                // with bytes "ab|", and recurses on "cd|e", which delivers "cd" and caches "e".
                if (index >= 0) {
                    // The separator is measured in the client's encoding so end falls just past
                    // its last byte.
                    int end = index + sc.splitString.getBytes(sc.encode).length;
                    // 1,分割符前为完整消息（其字节含分隔符），其后的数据继续拆分
                    receive(new String(bytes, 0, index, sc.encode), Arrays.copyOf(bytes, end));
                    pack(Arrays.copyOfRange(bytes, end, bytes.length));
                } else {
                    // 2,本次无分割符，转存信息，继续接收
                    cacheBytes = bytes;
                    // A cache that grows past getCacheSize without a separator is discarded, and
                    // that partial message is lost.
                    if (cacheBytes.length > sc.getCacheSize()) {
                        cacheBytes = new byte[0];
                    }
                }
            } else {
                // 不进行拆分数据
                receive(new String(bytes, sc.encode), bytes);
            }
        } catch (Exception e) {
            // 客户端接收处理有错
            sopt.clientReceiveCaught(sc.ip, sc.port, e);
        } catch (Error e) {
            // 客户端接收处理有错
            sopt.clientReceiveCaught(sc.ip, sc.port, e);
        }
    }

}
