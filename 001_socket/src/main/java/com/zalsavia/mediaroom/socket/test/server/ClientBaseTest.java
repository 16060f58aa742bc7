package com.zalsavia.mediaroom.socket.test.server;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketClient;

/**
 * 测试基本功能-客户端
 * 1.普通连接
 * 2.调用编写类，编写业务代码，例如客户登陆，注册，聊天等
 * 3.不发送文件时，需要重写的方法
 */
public class ClientBaseTest extends AbstractSocketClient{

    protected ClientBaseTest(Integer port) {
        // The separator "&_:", fragment string "zzz", charset GBK and packet size 100 must match
        // ServerBaseTest, which uses the same values.
        super(
                "127.0.0.1",  // TODO 注意修改服务器地址（单机就不用修改）
                port,    // TODO 注意修改服务器端口号
                "bugua",        // TODO 注意修改客户端名称
                null,                 // 超时时间设置
                false,                 // 是否开启心跳连接
                5000,         // 心跳间隔
                true,                // 是否发送自定义标识符 true =是 false = 否
                "&_:",               // 自定义标识符
                "zzz",             // 未识别的碎片字符串，例如：-1000
                "GBK",                         // 字符集，例如：GBK、UTF-8
                100,                   // 分包大小
                null,
                null                            // 文件块大小
        );
    }

    /**
     * Every received message is answered. A server that also answers every message keeps the
     * exchange going indefinitely.
     */
    @Override
    protected void receive(String str) {
        // TODO 编写客户端逻辑，接收服务端传递报文

        // 通过send（字符串类型）发送到服务端
       send(" 接收：" + str + "\n");
    }

    @Override
    protected void afterConnect() {
        // TODO 补充成功后客户端代码逻辑
    }

    @Override
    protected void afterCloseAll() {
        // TODO 补充关闭流方法后的代码逻辑
    }

    @SuppressWarnings("static-access")
    public static void main(String[] args) {
        // 启动客户端SOCKET
        new ClientBaseTest(6001); // TODO 注意修改客户端端口号
    }
}
