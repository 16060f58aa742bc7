/*
 * Closes streams and sockets quietly: a null is skipped and an IOException from close is dropped,
 * so callers can use it in finally blocks.
 */
package com.zalsavia.mediaroom.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

/**
 * 流关闭工具类：null安全，忽略IOException
 */
public class IOUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 关闭失败无需处理
            }
        }
    }

    public static void closeSocket(Socket socket) {
        close(socket);
    }
}
