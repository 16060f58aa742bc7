/*
 * Holds the connection registry, which is clientMap plus the two name/key alias maps, and the
 * server's sending side. String sends encode with the server's encoding and add splitString when
 * splitting is on, broadcasts loop over clientMap, and file sends read the whole file into memory
 * behind a command header. Each of these ends in the abstract send(ht, bytes). afterAccept,
 * afterCloseClient, receive and receiveFile are hooks for subclasses. The maps are null before the
 * server creates them and after it closes, and the broadcast methods, getKey and getHtByName check
 * for that.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Socket服务端接口父类
 */
public abstract class AbstractSocketServerInterface extends AbstractSocket {

    /**
     * 服务列表（由构造器赋值，清空置null）
     */
    Map<String, ServerHandlerThread> clientMap = null;
    /**
     * 服务列表（由构造器赋值，清空置null）
     */
    Map<String, String> nameKeyMap = null;
    /**
     * 服务列表（由构造器赋值，清空置null）
     */
    Map<String, String> keyNameMap = null;

    /**
     * 连接完成
     * 
     * @param sh
     *            连接
     * @param key
     *            连接唯一标识
     */
    protected void afterAccept(ServerHandlerThread sh, String key) {
        // Reports the new connection's key to the output handler.
        sopt.serverAccept(port, key);
    }

    /**
     * 关闭连接后事件
     * 
     * @param key
     *            连接唯一标识
     */
    protected void afterCloseClient(String key) {
    }

    /**
     * 客户端接收处理自己实现
     * 
     * @param msg
     *            消息内容
     * @param ht
     *            哪个链接
     */
    protected abstract void receive(String msg, ServerHandlerThread ht);

    /**
     * 客户端接收处理自己实现
     * 
     * @param bytes
     *            消息内容
     * @param ht
     *            哪个链接
     */
    protected void receive(byte[] bytes, ServerHandlerThread ht) {
    }

    /**
     * 客户端接收文件处理
     * 
     * @param bytes
     *            文件消息内容
     * @param params
     *            文件参数消息内容
     * @param ht
     *            哪个链接
     */
    protected void receiveFile(byte[] bytes, String params, ServerHandlerThread ht) {
    }

    /**
     * 发送
     * 
     * @param str
     *            消息内容
     */
    protected void send(String str) {
        if (StringUtils.checkObj(clientMap)) {
            for (String key : clientMap.keySet()) {
                // Handlers whose flag is false are skipped, so closing connections receive
                // nothing.
                if (StringUtils.checkObj(clientMap.get(key)) && clientMap.get(key).flag) {
                    send(clientMap.get(key), str);
                }
            }
        }
    }

    /**
     * 发送
     * 
     * @param bytes
     *            消息byte数组
     */
    protected void send(byte[] bytes) {
        if (StringUtils.checkObj(clientMap)) {
            for (String key : clientMap.keySet()) {
                // Same loop as the string broadcast, but the bytes are sent unchanged.
                if (StringUtils.checkObj(clientMap.get(key)) && clientMap.get(key).flag) {
                    send(clientMap.get(key), bytes);
                }
            }
        }
    }

    /**
     * 全部（附属性）文件发送
     * 
     * @param file
     *            文件
     * @param hasSplit
     *            是否拆分数据
     * @param fileParams
     *            文件附属性
     */
    protected void sendFile(File file, Boolean hasSplit, String fileParams, String targetFileName) {
        if (StringUtils.checkObj(clientMap)) {
            for (String key : clientMap.keySet()) {
                if (StringUtils.checkObj(clientMap.get(key)) && clientMap.get(key).flag) {
                    // Each live client gets its own full read of the file.
                    sendFile(clientMap.get(key), file, hasSplit, fileParams, targetFileName);
                }
            }
        }
    }

    /**
     * 发送
     * 
     * @param ht
     *            连接
     * @param msg
     *            消息内容
     */
    protected void send(ServerHandlerThread ht, String msg) {
        try {
            // The separator is appended before encoding so the receiver can split messages on it.
            if (splitFlag) {
                msg = msg + splitString;
            }
            // If the encoding name is unsupported, the stack trace is printed and nothing is sent.
            send(ht, msg.getBytes(encode));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个客户端（附属性）文件发送
     * 
     * @param clientName
     *            目标连接名字
     * @param file
     *            文件
     * @param hasSplit
     *            是否拆分数据
     * @param fileParams
     *            文件附属性
     */
    protected void sendFile(String clientName, File file, Boolean hasSplit, String fileParams, String targetFileName) {
        // The name is resolved through nameKeyMap; an unknown name is only reported.
        ServerHandlerThread ht = getHtByName(clientName);
        if (StringUtils.checkObj(ht)) {
            sendFile(ht, file, hasSplit, fileParams, targetFileName);
        } else {
            sopt.serverInnerMsg(port, "文件发送的客户端不存在 " + clientName, "", true);
        }
    }

    /**
     * 服务端（附属性）文件发送
     * 
     * @param ht
     *            连接
     * @param file
     *            文件
     * @param hasSplit
     *            是否拆分数据
     * @param fileParams
     *            文件附属性
     */
    protected void sendFile(ServerHandlerThread ht, File file, Boolean hasSplit,
            String fileParams, String targetFileName) {
        // A null file is ignored, and a null hasSplit counts as false.
        if (file == null) {
            return;
        }
        if (hasSplit == null) {
            hasSplit = false;
        }
        int length = 0;
        double sumL = 0;
        byte[] sendBytes = null;
        FileInputStream fis = null;
        boolean bool = false;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            long l = file.length();

            sopt.serverInnerMsg(port, "文件发送 " + ht.getKey(), file.getAbsolutePath() + " 文件大小 " + l, true);
            fis = new FileInputStream(file);
            byte[] sendB = null;
            // The header is SERVER_FILE, then fileParams plus the params marker when params are
            // non-empty, else targetFileName plus the path marker. Params win when both are given,
            // matching the two file channels in the server's filter.
            if (hasSplit) {
                sendB = SocketParams.SERVER_FILE.getBytes();

                if (StringUtils.checkStr(fileParams)) {
                    sendB = StringUtils.mergeBytes(sendB, (fileParams + SocketParams.SERVER_FILE_PARAMS)
                            .getBytes(encode));
                } else if (StringUtils.checkStr(targetFileName)) {
                    sendB = StringUtils.mergeBytes(sendB, (targetFileName + SocketParams.SERVER_FILE_PATH)
                            .getBytes(encode));
                }
            }
            // The file is read in 1 KB blocks into memory and sent in one write, so its whole size
            // is held at once. An empty file never enters the loop.
            sendBytes = new byte[1024];
            while ((length = fis.read(sendBytes, 0, sendBytes.length)) > 0) {
                sumL += length;
                // Progress is bytes read over file.length() times 100; for example, 512 of 2048
                // bytes logs 25.0%.
                sopt.serverInnerMsg(port, "文件发送 " + ht.getKey(), file.getAbsolutePath() + " 已传输："
                        + sumL / l * 100.0 + "%", false);
                bos.write(sendBytes, 0, length);
            }

            // Without a header, only the raw file bytes are sent, with no separator.
            if (sendB == null) {
                send(ht, bos.toByteArray());
            } else {
                send(ht, StringUtils.mergeBytes(new byte[][] { sendB, bos.toByteArray(),
                        splitString.getBytes() }));
            }

            // Success means the bytes read equal the file length taken at the start.
            if (sumL == l) {
                bool = true;
            }

        } catch (Exception e) {
            sopt.serverFileTransferCaught(port, ht.getKey(), e);
            bool = false;
        } finally {
            IOUtils.close(bos);
            IOUtils.close(fis);
        }
        // The result is logged whether or not an exception occurred.
        sopt.serverInnerMsg(port, "文件发送 " + ht.getKey(), file.getAbsolutePath() + " 结果：" + (bool ? "成功" : "失败"), true);
    }

    /**
     * 抽象发送
     * 
     * @param ht
     *            连接
     * @param bytes
     *            消息内容
     */
    protected abstract void send(ServerHandlerThread ht, byte[] bytes);

    /**
     * 所有key
     * 
     * @return key列
     */
    public Set<String> getKey() {
        // 服务关闭后列表为null，没有连接
        return StringUtils.checkObj(clientMap) ? clientMap.keySet() : Collections.<String>emptySet();
    }

    /**
     * 获取连接信息
     * 
     * @param name
     *            连接参数
     * @return 连接
     */
    public ServerHandlerThread getHtByName(String name) {
        // Returns null when the server is closed or the name is unknown.
        String key = StringUtils.checkObj(nameKeyMap) ? nameKeyMap.get(name) : null;
        if (StringUtils.checkStr(key)) {
            return clientMap.get(key);
        }
        return null;
    }

}
