/*
 * Runs a TCP listener on one port. The main constructor checks the port, stores the framing
 * settings and calls create(), which opens a ServerSocket, starts a ServerRun thread and keeps a
 * fixed pool of worker threads. Connected clients live in clientMap under a key. keyNameMap and
 * nameKeyMap hold a two-way key/name alias, and updateKeyName, removeKey and the closeClient
 * methods keep both sides in step. filter() checks each incoming message for the terminator or for
 * one of the SocketParams inner commands: rename, forward, close a client, list clients, set
 * encoding or receive a file. close() tears everything down and sets the maps to null, and
 * reBoot() is close() followed by create().
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.CustomerException;
import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SocketServer 父类
 */
public abstract class AbstractSocketServer extends AbstractSocketServerInterface {

    /**
     * 最大上限线程数
     */
    ExecutorService executorService = Executors.newFixedThreadPool(SocketParams.MAX_CONNECT_THREAD);

    /**
     * 服务础（由构造器赋值，清空置null）
     */
    ServerSocket serverSocket = null;

    /**
     * 服务监听线程（由构造器赋值，清空置null）
     */
    ServerRun serverRun = null;
    /**
     * 服务监听线程（定义，清空置null）
     */
    Thread serverThread = null;

    /**
     * 构造器
     * 
     * @param port
     *            端口
     */
    public AbstractSocketServer(int port) {
        // Delegates with no output handler; every framing setting reaches the setters as null.
        this(port, null);
    }

    /**
     * 构造器
     * 
     * @param port
     *            端口
     * @param sopt
     *            详见 SocketOutputable
     */
    public AbstractSocketServer(int port, SocketOutputable sopt) {
        // All framing settings are passed as null, so the setters decide what null means for each.
        this(port, sopt, null, null, null, null, null, null);
    }

    /**
     * 构造器
     * 
     * @param port
     *            端口
     * @param terminator
     *            终止符
     * @param sopt
     *            详见 SocketOutputable
     * @param splitFlag
     *            是否以分割符拆分数据
     */
    protected AbstractSocketServer(int port, String terminator, SocketOutputable sopt, boolean splitFlag) {
        // The Boolean flag is boxed; splitString, encode, cacheSize and bytesLength stay null.
        this(port, sopt, splitFlag, null, terminator, null, null, null);
    }

    /**
     * 构造器
     * 
     * @param port
     *            端口
     * @param sopt
     *            详见 SocketOutputable
     * @param splitFlag
     *            是否以分割符拆分数据
     * @param splitString
     *            分隔符
     * @param terminator
     *            终止符
     * @param encode
     *            编码
     * @param cacheSize
     *            分割符缓存数组大小
     * @param bytesLength
     *            接收数据字节数组大小
     */
    protected AbstractSocketServer(Integer port, SocketOutputable sopt, Boolean splitFlag, String splitString,
            String terminator, String encode, Integer cacheSize, Integer bytesLength) {
        // 记录抽象输出
        setSopt(sopt);

        // 验证参数
        if (!RegExpValidatorUtils.isPort(port + "")) {
            // The port is validated in its string form. On failure the error goes to sopt and the
            // constructor returns before any setter or create(), so no socket, thread or map
            // exists; a later close() then returns at once because serverRun is still null.
            this.sopt.serverSocketCreateCaught(port, new CustomerException(
                    "SocketClient-端口[" + port + "]有误！！！"));
            return;
        }
        // Settings are stored before create() because create() reads port and terminator from this
        // object.
        setPort(port);
        setSplitFlag(splitFlag);
        setSplitString(splitString);
        setTerminator(terminator);
        setEncode(encode);
        setCacheSize(cacheSize);
        setBytesSize(bytesLength);

        // 创建服务
        create();
    }

    @Override
    protected void send(ServerHandlerThread ht, byte[] bytes) {
        // Every string send and broadcast in the parent class ends here, handing the bytes to the
        // connection's own thread.
        ht.send(bytes);
    }

    /**
     * 创建服务
     */
    private void create() {
        try {
            // The before-create hook runs even when the bind later fails.
            sopt.serverBeforeCreate(port, terminator);

            // 若服务停止，则重新初始化服务列
            if (!StringUtils.checkObj(clientMap)) {
                // The maps are rebuilt only when clientMap is null, which is true on first start
                // and after close(); a repeated create() keeps existing connections.
                clientMap = new ConcurrentHashMap<String, ServerHandlerThread>();
                nameKeyMap = new ConcurrentHashMap<String, String>();
                keyNameMap = new ConcurrentHashMap<String, String>();
            }

            // 服务已存在，则重新创建
            if (StringUtils.checkObj(serverSocket)) {
                // 关闭服务处理线程
                if (StringUtils.checkObj(serverThread)) {
                    // An existing listener thread is stopped and its socket closed before binding
                    // again, because the same port cannot be bound twice.
                    serverThread.interrupt();
                    serverThread.stop();
                    serverThread = null;
                }
                // 关闭服务端口
                serverSocket.close();
                serverSocket = null;

            }
            // A busy or forbidden port throws IOException here, so no thread is started.
            serverSocket = new ServerSocket(port);
            // close() shuts the pool down, so a reBoot needs a new one
            if (executorService.isShutdown()) {
                executorService = Executors.newFixedThreadPool(SocketParams.MAX_CONNECT_THREAD);
            }
            // The listener gets this server and sopt, and the thread name carries the port for
            // identification.
            serverRun = new ServerRun(this, sopt);
            serverThread = new Thread(serverRun, "port:" + port + " serverThread");
            serverThread.start();

            // serverAfterCreate runs only after the listener thread has started.
            sopt.serverAfterCreate(port, terminator);

        } catch (IOException e) {
            // The bind error is reported, and any socket opened before the failure is closed so
            // the port is not held.
            sopt.serverSocketCreateCaught(port, e);
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 重新启动服务
     */
    public void reBoot() {
        // close() runs first: it joins the listener, shuts down the pool and nulls the maps, so
        // create() then rebuilds the maps and the pool from scratch.
        close();
        create();
    }

    /**
     * 关闭服务
     */
    public void close() {
        // Nothing was created when the port was bad or could not be opened.
        if (!StringUtils.checkObj(serverRun)) {
            return;
        }
        sopt.serverBeforeClose(port, terminator);

        // The listener's flag is cleared before its socket is closed, and the reference is nulled
        // so the next create() binds afresh.
        serverRun.setFlag(false);
        if (StringUtils.checkObj(serverSocket)) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            serverSocket = null;
        }

        if (StringUtils.checkObj(serverThread)) {
            try {
                serverThread.interrupt();
                // The port is free only once the listening thread has left accept(), so a reBoot
                // waits for it instead of stopping it.
                serverThread.join(1000);
                serverThread = null;
            } catch (Throwable e) {
                sopt.serverBeforeClose(port, terminator);
            }
        }

        // shutdownNow interrupts running workers; a shut-down executor rejects new tasks, which is
        // why create() replaces it.
        executorService.shutdownNow();

        // The clients are closed once the listener is gone, so a client reconnecting meanwhile
        // cannot land on the old listener.
        if (StringUtils.checkObj(clientMap)) {
            // Each live handler is closed, and then the maps are nulled; getKey and getHtByName
            // check for that null.
            for (String key : clientMap.keySet()) {
                if (StringUtils.checkObj(clientMap.get(key))) {
                    clientMap.get(key).close();
                }
            }
            clientMap = null;
            nameKeyMap = null;
            keyNameMap = null;
        }

        sopt.serverAfterClose(port, terminator);
    }

    /**
     * 删除连接
     * 
     * @param key
     *            连接key
     */
    protected void removeKey(String key) {
        // The name is read before the key's entry is removed, so the reverse nameKeyMap entry can
        // be dropped as well.
        clientMap.remove(key);

        String name = keyNameMap.get(key);
        keyNameMap.remove(key);

        if (StringUtils.checkStr(name)) {
            nameKeyMap.remove(name);
        }
    }

    /**
     * 校验名字是否重复
     * 
     * @param key
     *            连接的目标key
     * @param name
     *            连接的目标name
     */
    protected void updateKeyName(String key, String name) {
        // A name already held by a different key is refused and only reported. Renaming to the
        // same name passes, because key equals the stored key. On success the key's old name is
        // released first, so a key has one name: key "a" named "x", renamed "y", drops "x" and
        // then stores a→y and y→a.
        if (StringUtils.checkStr(nameKeyMap.get(name)) && !key.equals(nameKeyMap.get(name))) {
            sopt.serverInnerMsg(port, "更新 <键-名字>", "服务端 " + port + " 连接 " + key + " 命名为：" + name + " 失败！已被 "
                    + nameKeyMap.get(name) + " 占用。", false);
        } else {
            if (StringUtils.checkStr(keyNameMap.get(key))) {
                nameKeyMap.remove(keyNameMap.get(key));
            }
            keyNameMap.put(key, name);
            nameKeyMap.put(name, key);
            sopt.serverInnerMsg(port, "更新 <键-名字>", "服务端 " + port + " 连接 " + key + " 命名为：" + name, false);
        }
    }

    /**
     * 关闭指定Key的链接
     * 
     * @param key
     */
    protected void closeClientByKey(String key) {
        // Closes the connection and drops both alias entries; the clientMap entry itself is not
        // removed here.
        if (StringUtils.checkStr(key)) {
            if (StringUtils.checkObj(clientMap.get(key))) {
                clientMap.get(key).close();
            }

            String name = keyNameMap.get(key);
            keyNameMap.remove(key);
            if (StringUtils.checkStr(name)) {
                nameKeyMap.remove(name);
            }
        }

    }

    /**
     * 关闭指定名字的链接
     * 
     * @param name
     */
    protected void closeClientByName(String name) {
        // The name is removed even when it maps to no key, so a stale alias is cleared.
        if (StringUtils.checkStr(name)) {
            String keyTemp = nameKeyMap.get(name);
            if (StringUtils.checkStr(keyTemp)) {
                if (StringUtils.checkObj(clientMap.get(keyTemp))) {
                    clientMap.get(keyTemp).close();
                }
                keyNameMap.remove(keyTemp);
            }

            nameKeyMap.remove(name);
        }
    }

    /**
     * 过滤器
     * 
     * @param key
     *            连接的目标key
     * @param msg
     *            拦截的消息内容
     * @param bytes
     *            拦截的消息byte数组
     * @param ht
     *            连接的目标线程
     * @return true:无指令
     */
    protected boolean filter(String key, String msg, byte[] bytes, ServerHandlerThread ht) {
        // ret stays false for every recognised command, including the terminator.
        boolean ret = false;

        // 终止符，进行关闭
        if (StringUtils.checkStr(terminator) && msg.equals(terminator)) {
            // The terminator shuts down the whole server with all its clients, not just the
            // sender.
            close();
        } else
        // //////////////////////////////////////////////////////////// 内部指令

        // 指令1，修改存储名
        if (msg.startsWith(SocketParams.SERVER_SETNAME)) {
            // The text after the prefix becomes the new name; an empty name is ignored.
            String name = msg.substring(SocketParams.SERVER_SETNAME.length());
            if (StringUtils.checkStr(name)) {
                updateKeyName(key, name);
            }
        } else
        // 指令2，转发
        if (msg.startsWith(SocketParams.SERVER_TRANSMIT)) {
            String transMsg = msg.substring(SocketParams.SERVER_TRANSMIT.length());
            // Limit 2 lets the forwarded text contain commas: "bob,a,b" gives target "bob" and
            // text "a,b".
            String[] transMsgS = transMsg.split(",", 2);

            if (transMsgS.length == 2 && StringUtils.checkStr(transMsgS[1])) {
                String targetName = transMsgS[0];
                String targetMsg = transMsgS[1];

                try {

                    // The prefix length is measured in bytes of the current encoding, so the raw
                    // bytes after it are forwarded unchanged instead of being re-encoded from the
                    // string. Example: in UTF-8 the target "bob," adds 4 bytes to the command
                    // prefix.
                    int prefixL = (SocketParams.SERVER_TRANSMIT + targetName + ",").getBytes(encode).length;

                    byte[] bytesTemp = new byte[bytes.length - prefixL];
                    System.arraycopy(bytes, prefixL, bytesTemp, 0, bytes.length - prefixL);

                    // A message is forwarded only when the name maps to a key that still has a
                    // handler; otherwise it is dropped without a reply.
                    if (StringUtils.checkStr(nameKeyMap.get(targetName))
                            && StringUtils.checkObj(clientMap.get(nameKeyMap.get(targetName)))) {
                        clientMap.get(nameKeyMap.get(targetName)).send(bytesTemp);

                        // Above 2000 bytes the message text is left out of the log and only its
                        // length is logged.
                        if (bytesTemp.length > 2000) {
                            sopt.serverInnerMsg(port, "消息转发", ht.getKey() + " 发送(长度： " + bytesTemp.length + ") 到 "
                                    + nameKeyMap.get(targetName), true);
                        } else {
                            sopt.serverInnerMsg(port, "消息转发", ht.getKey() + " 发送(长度： " + bytesTemp.length + ")"
                                    + targetMsg + " 到 " + nameKeyMap.get(targetName), true);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else
        // 指令3，关闭连接
        if (msg.startsWith(SocketParams.SERVER_CLOSE_CLIENT)) {
            String targetName = msg.substring(SocketParams.SERVER_CLOSE_CLIENT.length());
            if (StringUtils.checkStr(nameKeyMap.get(targetName))
                    && StringUtils.checkObj(clientMap.get(nameKeyMap.get(targetName)))) {
                // The log names the sender's key and the closed target's key.
                sopt.serverInnerMsg(port, "关闭连接", ht.getKey() + " 关闭 " + nameKeyMap.get(targetName), true);
                clientMap.get(nameKeyMap.get(targetName)).close();
            }
        } else
        // 指令4，获取所有连接
        if (msg.startsWith(SocketParams.SERVER_GET_CLIENT)) {
            // The reply goes through send(ht, String), which appends splitString when splitting is
            // on.
            send(ht, keyNameMap.toString());
            sopt.serverInnerMsg(port, "获取所有连接", keyNameMap, true);
        } else
        // 指令5，设置编码
        if (msg.startsWith(SocketParams.SERVER_SET_ENCODE)) {
            String encodeType = msg.substring(SocketParams.SERVER_SET_ENCODE.length());
            // 1-utf-8
            // 2-gbk
            if ("1".equals(encodeType) || "UTF-8".equals(encodeType) || "utf-8".equals(encodeType)) {
                encodeType = "UTF-8";
            } else if ("2".equals(encodeType) || "GBK".equals(encodeType) || "gbk".equals(encodeType)) {
                encodeType = "GBK";
            } else {
                encodeType = "UTF-8";
            }
            // encode is one field of the server, so this switches the encoding for every
            // connection, not only the sender's.
            encode = encodeType;
            sopt.serverInnerMsg(port, "设置编码", encodeType, true);

        } else
        // 指令6，传输文件
        if (msg.startsWith(SocketParams.SERVER_FILE)) {
            // Without splitting, a file command is consumed and does nothing, and ret stays false.
            if (splitFlag) {
                int bytesL = bytes.length;
                // The command prefix is measured in the platform default charset, and endL bytes
                // are cut from the end as the trailing separator.
                int startL = SocketParams.SERVER_FILE.getBytes().length;
                int endL = splitString.getBytes().length;

                // 文件传输通道1,文件传输
                int nameIndex = msg.indexOf(SocketParams.SERVER_FILE_PATH);
                // Channel 1 needs the path marker after the prefix: the text between them is the
                // file name, and the payload follows the marker. Example: prefix 5 bytes, name 5
                // bytes, marker 3 bytes, total 30, separator 2 gives a payload from byte 13 of
                // length 15.
                if (nameIndex > startL) {
                    try {
                        String fileName = msg.substring(startL, nameIndex);
                        startL = startL + fileName.getBytes(encode).length + SocketParams.SERVER_FILE_PATH.getBytes().length;

                        byte[] bytesTemp = new byte[bytesL - startL - endL];
                        System.arraycopy(bytes, startL, bytesTemp, 0, bytesL - startL - endL);

                        sopt.serverInnerMsg(port, "接收文件地址" + fileName + "，长度：" + bytesTemp.length, "", true);

                        // The file name and payload go to saveFile; any failure, including a
                        // negative array size, is reported per connection.
                        saveFile(fileName, bytesTemp);
                    } catch (Exception e) {
                        sopt.serverFileTransferCaught(port, ht.getKey(), e);
                    }
                } else {
                    // 文件传输通道2,属性文件传输
                    try {
                        // Channel 2: the parameters before the params marker are optional, params
                        // stays null when the marker is absent, and the payload goes to the
                        // receiveFile hook.
                        String params = null;
                        int paramsIndex = msg.indexOf(SocketParams.SERVER_FILE_PARAMS);
                        if (paramsIndex > startL) {
                            params = msg.substring(startL, paramsIndex);
                            startL = startL + params.getBytes(encode).length + SocketParams.SERVER_FILE_PARAMS.getBytes().length;
                        }

                        byte[] bytesTemp = new byte[bytesL - startL - endL];
                        System.arraycopy(bytes, startL, bytesTemp, 0, bytesL - startL - endL);

                        sopt.serverInnerMsg(port, "接收文件大小", bytesTemp.length, true);
                        receiveFile(bytesTemp, params, ht);
                    } catch (Exception e) {
                        sopt.serverFileTransferCaught(port, ht.getKey(), e);
                    }
                }
            }
        } else {
            // true tells the caller that no inner command consumed the message.
            ret = true;
        }

        return ret;
    }
}
