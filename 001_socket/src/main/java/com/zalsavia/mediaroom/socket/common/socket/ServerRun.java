/*
 * Accepts connections on the server's listening socket in a loop until setFlag(false). Each client
 * is registered under its address key and announced to the server's filter with a name-setting
 * message. Its handler then runs on the server's executor.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.IOUtils;

import java.net.Socket;

public class ServerRun implements Runnable {

    private AbstractSocketServer ss;

    private SocketOutputable sopt;

    private boolean flag = false;

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 构造函数
     *
     * @param ss   SocketServer
     * @param sopt 错误输出接口
     */
    ServerRun(AbstractSocketServer ss, SocketOutputable sopt) {
        this.ss = ss;
        this.sopt = sopt;
        this.flag = true;
    }

    @Override
    public void run() {
        while (flag) {
            Socket client = null;
            ServerHandlerThread handlerThread = null;
            try {
                client = ss.serverSocket.accept();
                String key = client.getInetAddress().getHostAddress() + ":" + client.getPort();
                handlerThread = new ServerHandlerThread(client, ss, sopt);
                // afterAccept runs before the handler is in clientMap or started, so it sees the
                // client before any data is read.
                ss.afterAccept(handlerThread, key);
                ss.clientMap.put(key, handlerThread);
                //加入到服务器名字过滤中
                ss.filter(key, SocketParams.SERVER_SETNAME + key, null, handlerThread);
                // Started last, so the handler reads only once it is registered; a failure before
                // this point goes to the catch below.
                ss.executorService.execute(handlerThread);
            } catch (Exception e) {
                sopt.serverAcceptCaught(ss.port, e);
                // A connection accepted but not handed on is closed and taken off the lists.
                if (handlerThread != null) {
                    handlerThread.close();
                }
                IOUtils.closeSocket(client);
            }
        }
    }

}
