/*
 * Serves one accepted client connection. run reads raw chunks from the socket until the stream
 * ends or fails, and passes each chunk to the server as bytes. It then passes the chunk to pack,
 * which either forwards it whole or, in split mode, cuts it into delimited messages that pass the
 * server's filter before its text receive. The shared server supplies sizes, encoding, delimiter,
 * maps and callbacks. close stops the loop and unregisters this handler.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class ServerHandlerThread implements Runnable {

    //套接字
    Socket socket;

    //文件输入流
    private DataInputStream input;

    //输出流
    private OutputStream output;

    //map key
    private String key;

    //客户端ip
    private String ip;

    //客户端端口
    private int port;

    //SocketServer
    private AbstractSocketServer server;

    //错误输出接口
    private SocketOutputable sopt;

    //最大承载值
    private Integer bytesLength;

    public String getKey() {
        return key;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getName(){
        return server.keyNameMap.get(key);
    }

    /**
     * 构造函数
     *
     * @param client 套接字
     * @param ss     SocketServer
     * @param sopt   错误输出接口
     */
    ServerHandlerThread(Socket client, AbstractSocketServer ss, SocketOutputable sopt) {
        //记录
        this.server = ss;
        this.sopt = sopt;
        this.socket = client;
        // The key is the client's host address, a colon and its remote port, built the same way
        // ServerRun builds the clientMap key, so removeKey and afterCloseClient find this entry.
        this.bytesLength = ss.getBytesSize();
        //记录客户端信息
        this.flag = true;
        this.ip = socket.getInetAddress().getHostAddress();
        this.port = socket.getPort();
        this.key = this.ip + ":" + this.port;
    }

    /**
     * 关闭套接字一系列方法
     */
    void close() {
        try {
            // Cleared first so run leaves its loop once the current pass returns, since close is
            // also called from inside run.
            flag = false;
            if (StringUtils.checkObj(input)) {
                input.close();
            }
            input = null;
            if (StringUtils.checkObj(output)) {
                output.close();
            }
            output = null;
            if (StringUtils.checkObj(server.clientMap)) {
                server.removeKey(key);
            }
            if (StringUtils.checkSocket(socket)) {
                socket.close();
            }
            socket = null;
            server.afterCloseClient(key);
        } catch (IOException e1) {
            sopt.serverHandlerCloseCaught(key, e1);
        }
    }

    /**
     * 发送消息给客户端
     *
     * @param bytes 数据
     */
    synchronized void send(byte[] bytes) {
        try {
            // The stream is fetched from the socket on every call, and synchronized lets only one
            // send on this handler write at a time, so the bytes of two calls do not mix.
            output = socket.getOutputStream();
            output.write(bytes);
            output.flush();
        } catch (Exception e) {
            sopt.serverHandlerSendCaught(key, bytes, e);
        } finally {
            output = null;
        }
    }

    int count = 0;
    boolean flag = false;

    @Override
    public void run() {
        try {
            while (flag) {
                //这句代码必须把变数放在while内，否则当次循环count会跟上次count相加，导致increase错误！！！
                count = 0;
                // read blocks until data arrives and fills at most bytesLength bytes, so one
                // message may come in several chunks or several in one; e.g. with a size of 1024
                // and 10 bytes sent, count is 10 and resultB holds those 10.
                input = new DataInputStream(socket.getInputStream());
                byte[] b = new byte[bytesLength];
                count += input.read(b);
                //返回 -1 表示没有数据或者读取到末尾.
                if (count == -1) {
                    close();
                } else {
                    //处理接收结果
                    byte[] resultB = new byte[count];
                    System.arraycopy(b, 0, resultB, 0, count);

                    //调用接收数据方法
                    server.receive(resultB, this);
                    // Each chunk goes both to the raw-byte receive and, through pack, to the split
                    // or text path.
                    pack(resultB);
                }
            }
        } catch (Exception e) {
            sopt.serverHandlerRunCaught(server.port, key, e);
            close();
        }
    }

    //过滤
    private void receive(String msg, byte[] bytes) {
        //自定义过滤，若方法返回为true，则过滤消息继续返回
        if (server.filter(key, msg, bytes, this)) {
            try {
                //接收
                server.receive(msg, this);
            } catch (Exception e) {
                sopt.serverReceiveCaught(server.port, key, e);
            }
        }
    }

    //字节缓存
    byte[] cacheBytes = new byte[0];

    /**
     * 处理结果
     *
     * @param bytes
     */
    public void pack(byte[] bytes) {
        try {
            if (server.splitFlag) {
                bytes = StringUtils.mergeBytes(cacheBytes, bytes);
                // The cache is emptied now and refilled only when no delimiter is found, so only
                // an unfinished tail is kept between reads.
                cacheBytes = new byte[0];
                // The first delimiter is searched for in the bytes, so binary file content is
                // not altered by a string round trip. The message's bytes, with the delimiter,
                // go to the filter; the bytes after it are split again.
                int index = server.indexOfSplit(bytes);
                if (index >= 0) {
                    int end = index + server.splitString.getBytes(server.encode).length;
                    // E.g. with a two-byte delimiter "##" and bytes "ab##cd", index is 2 and end
                    // is 4: the text is "ab", the filter gets the bytes "ab##", and "cd" is split
                    // again, ending in the cache.
                    receive(new String(bytes, 0, index, server.encode), Arrays.copyOf(bytes, end));
                    //接下来一部分长度不定的。超过阀值为错。
                    pack(Arrays.copyOfRange(bytes, end, bytes.length));
                } else {
                    cacheBytes = bytes;
                    //大于阀值...
                    if (cacheBytes.length > server.getCacheSize()) {
                        // A tail longer than getCacheSize is reported and dropped, losing those
                        // bytes, so a stream without delimiters cannot grow the cache without
                        // bound.
                        sopt.serverInnerMsg(port, "", "缓存大小 " + cacheBytes.length + " 已超过设定值 " + server.getCacheSize() + "，重置缓存区。", true);
                        cacheBytes = new byte[0];
                    }
                }
            } else {
                //接收,不考虑拆包解包
                receive(new String(bytes, server.encode), bytes);
            }
        } catch (Exception e) {
            sopt.serverReceiveCaught(server.port, key, e);
        } catch (Error e) {
            sopt.serverReceiveCaught(server.port, key, e);
        }
    }

    public boolean isFlag() {
        return flag;
    }
}
