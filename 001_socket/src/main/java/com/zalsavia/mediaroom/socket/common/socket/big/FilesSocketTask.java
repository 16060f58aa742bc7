/*
 * Runs one socket connection for a file-transfer protocol that interleaves writeUTF control
 * messages with raw file bytes. The run loop in filteReceive reads control messages and hands them
 * to receive while isReadUTF is true; once receive or getTargerFile clears that flag, the next
 * pass streams raw bytes into a file until the peer closes its output. The sending side announces
 * a file with sendNoPoint or sendPoint, or answers a zip request, and streams bytes through
 * send(File, Long), whose close() ends the peer's raw read. Progress is shared through the status
 * field, which a timer polls every 100 ms.
 */
package com.zalsavia.mediaroom.socket.common.socket.big;

import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.MD5Util;
import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.ZipUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UTFDataFormatException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class FilesSocketTask implements Runnable {
    protected Socket socket;
    protected String ip;
    /**
     * Joins filePath, fileName and the MD5 temp-file prefix into paths.
     */
    protected char pathChar = File.separatorChar;

    protected String filePath;
    protected String fileName;
    protected long fileLength;
    protected String md5String;

    protected FilesSocketInterface fs;

    public FilesSocketTask(Socket socket, String ip, FilesSocketInterface fs) {
        this.socket = socket;
        this.ip = ip;
        this.fs = fs;
        // Until a header or setFilePath changes them, received files go to a directory named after
        // the peer ip, in a file also named after the ip.
        filePath = "./" + ip;
        fileName = ip;
        try {
            dos = new DataOutputStream(this.socket.getOutputStream());
            // The progress timer starts at once, before any transfer, and polls status from its
            // own thread.
            statusInfo();
        } catch (IOException e) {
            fs.error("SocketTask 启动异常", e);
        }
    }

    /**
     * 有身份的初始化任务
     *
     * @param socket
     * @param ip
     * @param inRead
     * @param isReadUTF
     */
    public FilesSocketTask(Socket socket, String ip, FilesSocketInterface fs, Boolean inRead, Boolean isReadUTF) {
        // With inRead false, run() returns immediately, so the task can only send and never reads
        // replies such as the resume point.
        this(socket, ip, fs);
        this.inRun = inRead;
        this.isReadUTF = isReadUTF;
    }

    @Override
    public void run() {
        filteReceive();
    }

    // -------------------------接收文件 开始-------------------------

    public void setFilePath(String filePath1) {
        // An empty argument falls back to the path from fs; if that is empty too, the current
        // filePath is kept.
        if (StringUtils.checkStr(filePath1)) {
            filePath = filePath1;
        } else if (StringUtils.checkStr(fs.getFilePath())) {
            filePath = fs.getFilePath();
        }
    }

    protected DataInputStream dis = null;
    /**
     * Byte offset where a resumed transfer starts; the receiver takes it from its temp file's
     * length, the sender from the peer's reply.
     */
    protected long skipL = 0;

    protected void receive(String msg) {
        fs.info("receive:" + msg);
        // Each command is matched on its name and exact field count, so a name or path containing
        // a comma gives another count and the message is ignored.
        String[] msgs = msg.split(",");
        if (msgs[0].equals(SocketParams.FILE_NOPOINT) && msgs.length == 4) {
            // 文件无断点发送（文件名,文件路径,文件大小）；文件名只取名字，留在文件路径里
            if (StringUtils.checkStr(msgs[1])) fileName = new File(msgs[1]).getName();
            setFilePath(msgs[2]);
            fileLength = Long.parseLong(msgs[3]);

            File dir = new File(filePath);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }

            // Switches the next loop pass to raw-byte mode; in this mode the sender streams the
            // data right after this header without waiting for a reply.
            isReadUTF = false;
        } else if (msgs[0].equals(SocketParams.FILE_POINT) && msgs.length == 5) {
            // 文件断点发送（文件名,文件路径,文件大小,MD5校验码）；文件名和校验码只取名字，留在文件路径里
            if (StringUtils.checkStr(msgs[1])) fileName = new File(msgs[1]).getName();
            setFilePath(msgs[2]);
            fileLength = Long.parseLong(msgs[3]);
            // The MD5 is also used as a file-name prefix, so it is reduced to a plain name like
            // the file name.
            md5String = new File(msgs[4]).getName();

            File dir = new File(filePath);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }

            File tgtFile = null;
            try {
                tgtFile = new File(filePath + pathChar + fileName);
                // Partial data is kept as "<md5>_<name>" until its MD5 matches, so a broken
                // transfer can resume from this file's length.
                File tmpFile = new File(filePath + pathChar + md5String + "_" + fileName);
                if (tgtFile.exists()) {
                    if (MD5Util.getFileMD5String(tgtFile).equals(md5String)) {
                        fs.info("文件已存在，不需要下载！");
                        send(SocketParams.FILE_CUR_POINT + ",-1");
                        close();
                    } else {
                        fs.info("文件已存在，但md5码不对，删除重新下载！");
                        tgtFile.delete();
                        send(SocketParams.FILE_CUR_POINT + ",0");
                    }
                } else if (tmpFile.exists()) {
                    // Reply rules: -1 when a complete, matching file exists; 0 to start over;
                    // otherwise the temp length. With a 4000-byte temp file and fileLength 10000,
                    // the reply is 4000 and the sender skips its first 4000 bytes.
                    skipL = tmpFile.length();
                    if (skipL == fileLength) {
                        if (MD5Util.getFileMD5String(tmpFile).equals(md5String)) {
                            fs.info("临时文件已存在且一致，不需要下载！");
                            send(SocketParams.FILE_CUR_POINT + ",-1");
                            tmpFile.renameTo(tgtFile);
                            close();
                        } else {
                            fs.info("临时文件已存在，大小一致但md5不一致，删除重新下载！");
                            tmpFile.delete();
                            send(SocketParams.FILE_CUR_POINT + ",0");
                        }
                    } else if (skipL > fileLength) {
                        fs.info("临时文件已存在，但长度不对，删除重新下载！");
                        tmpFile.delete();
                        send(SocketParams.FILE_CUR_POINT + ",0");
                    } else {
                        fs.info("临时文件已存在，开始续传：" + skipL);
                        send(SocketParams.FILE_CUR_POINT + "," + skipL);
                    }
                } else {
                    fs.info("新建下载任务！");
                    send(SocketParams.FILE_CUR_POINT + ",0");
                }
            } catch (IOException e) {
                e.printStackTrace();
                // 没有回复续传点，对方会一直等待：断开连接
                close();
            }

            // Raw mode starts whatever the reply was; when close() ran above it has already reset
            // the flag to true and stopped the loop.
            isReadUTF = false;
        } else if (msgs[0].equals(SocketParams.FILE_CUR_POINT) && msgs.length == 2) {
            // 文件当前续传点（当前点）
            skipL = Long.parseLong(msgs[1]);
            // Sender side: sendFile must already be set by sendPoint, whose header caused this
            // reply.
            if (skipL == -1) {
                // 不需要发送
                fs.info("不需要发送！");
                close();
            } else {
                fs.info("开始断点续传：" + skipL);
                send(sendFile, skipL);
            }
        } else if (msgs[0].equals(SocketParams.FILE_ZIP_SEND) && msgs.length == 2) {
            // 压缩文件断点发送（文件路径）
            isReadUTF = false;
            if (StringUtils.checkStr(msgs[1])) {
                File file = new File(msgs[1]);
                if (file.exists()) {
                    // The zipped copy is sent with no header and deleted once sendDirect returns;
                    // the requesting side, set up by getTargerFile, writes the bytes to its
                    // targetFilePath.
                    File targrtFile = ZipUtils.zip(msgs[1], null);
                    sendDirect(targrtFile);
                    targrtFile.delete();
                    System.gc();
                } else {
                    close();
                }
            } else {
                close();
            }
        }
    }

    protected String getFilePath() {
        // A target set through setTargerFile wins over filePath and fileName; its parent directory
        // is created when missing.
        if (StringUtils.checkStr(targetFilePath)) {
            File tarFile = new File(targetFilePath);
            File dir = tarFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return targetFilePath;
        }

        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + pathChar + fileName;
    }

    protected Boolean isReadUTF = true;
    protected Boolean inRun = true;

    /**
     * 接收循环：读取指令或写入文件数据
     */
    protected void filteReceive() {
        if (!inRun) {
            return;
        }

        byte[] bytes;
        File tgtFile;
        RandomAccessFile rantmpfile = null;
        // 1000 * 1024 = 1,024,000 bytes per read.
        int bufferSize = 1000 * 1024;
        try {
            while (inRun) {
                // A new DataInputStream wraps the same socket stream on each pass.
                dis = new DataInputStream(socket.getInputStream());
                if (isReadUTF) {
                    receive(dis.readUTF());
                } else {
                    int length = 0;
                    bytes = new byte[bufferSize];
                    tgtFile = new File(getFilePath());
                    File tmpFile = new File(filePath + pathChar + md5String + "_" + fileName);

                    File curFile;
                    // With an MD5 from a FILE_POINT header, data goes to the temp file; otherwise
                    // straight to the target, which is overwritten.
                    if (StringUtils.checkStr(md5String)) {
                        curFile = tmpFile;
                    } else {
                        curFile = tgtFile;
                    }

                    rantmpfile = new RandomAccessFile(curFile, "rw");
                    fs.info("开始接收点：" + skipL);
                    long curLength = skipL;
                    // 截去续传点之后的旧内容，复写已存在的文件
                    rantmpfile.setLength(skipL);
                    rantmpfile.seek(skipL);
                    // Reading stops only at end of stream, which comes when the sender closes its
                    // output in send's finally block.
                    while ((length = dis.read(bytes, 0, bytes.length)) != -1) {
                        if (fileLength != 0) {
                            curLength += length;
                            // Percentage of fileLength; with 2,500,000 of 10,000,000 bytes, status
                            // is 25. The check avoids dividing by zero for empty files.
                            status = (curLength * 100 / fileLength);
                        }
                        rantmpfile.write(bytes, 0, length);
                    }

                    IOUtils.close(rantmpfile);
                    fs.info("文件接收：" + curFile.getAbsolutePath() + "，长度：" + curFile.length() + "，MD5码：" + MD5Util.getFileMD5String(curFile));

                    if (StringUtils.checkStr(md5String)) {
                        String midString = MD5Util.getFileMD5String(curFile);
                        if (md5String.equals(midString)) {
                            fs.info("文件接收完成，MD5码：" + midString);
                            // The rename to the target happens only on a matching MD5; on a
                            // mismatch the temp file stays, and a later FILE_POINT request resumes
                            // from its length or discards it.
                            curFile.renameTo(tgtFile);
                        } else {
                            fs.info("文件接收有误（可能传过来值有误）：" + md5String + "-" + midString);
                        }
                    }

                    // One file per connection: closing stops the loop after this file.
                    close();
                }
            }
        } catch (UTFDataFormatException e) {
            fs.error("UTF 读取数据异常，断开连接", e);
        } catch (Exception e) {
            fs.error("连接断开", e);
        } finally {
            IOUtils.close(rantmpfile);
            close();
            fs.afterReceive(ip);
        }
    }

    // -------------------------接收文件 结束-------------------------
    // -------------------------发送文件 开始-------------------------
    protected FileInputStream fis = null;
    protected DataOutputStream dos = null;
    protected File sendFile = null;
    /**
     * Transfer progress in percent, written by the transfer loops and read by the statusInfo
     * timer.
     */
    protected long status = 0;

    /** 目标路径 */
    protected String targetFilePath;

    /**
     * 得到目标文件
     *
     * @param tmpFilePath 要打包的路径
     */
    public void getTargerFile(String tmpFilePath, String targetPath) {
        if (StringUtils.checkStr(tmpFilePath)) {
            isReadUTF = false;
            setTargerFile(targetPath);
            send(SocketParams.FILE_ZIP_SEND + "," + tmpFilePath);
        } else {
            close();
        }
    }

    /**
     * 设置目标文件
     *
     * @param targetPath 目标路径
     */
    public void setTargerFile(String targetPath) {
        if (StringUtils.checkStr(targetPath)) {
            this.targetFilePath = targetPath;
        }
    }

    /**
     * 发送字节
     *
     * @param bytes
     */
    public void sendBytes(byte[] bytes) {
        try {
            // Raw bytes go out without a length prefix, so the peer must know how many to expect.
            dos.write(bytes);
            dos.flush();
            fs.info("发送：" + ParseUtils.bytesToHexString(bytes));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始发送文件（直接发送）
     *
     * @param file
     */
    public void sendDirect(File file) {
        // Sends from offset 0 with no header, so the peer must already be in raw mode.
        this.sendFile = file;
        send(sendFile, 0L);
    }

    /**
     * 开始发送文件（无断点发送）
     *
     * @param file 文件路径
     */
    public void sendNoPoint(File file, String filePath) {
        this.sendFile = file;
        // An empty filePath is sent as an empty field so the header keeps its four fields; the
        // receiver then uses its own path.
        send(SocketParams.FILE_NOPOINT + "," + this.sendFile.getName() + "," + (StringUtils.checkStr(filePath) ? filePath : ""	) + "," + this.sendFile.length());
        send(sendFile, 0L);
    }

    /**
     * 开始发送文件（断点发送）
     *
     * @param file 文件路径
     */
    public void sendPoint(File file, String filePath) {
        this.sendFile = file;
        try {
            // Only announces the file; the bytes follow when the peer's FILE_CUR_POINT reply
            // reaches receive, so this task's read loop must be running.
            send(SocketParams.FILE_POINT + "," + this.sendFile.getName() + "," + (StringUtils.checkStr(filePath) ? filePath : ""	) + "," + this.sendFile.length() + "," + MD5Util.getFileMD5String(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送字符串
     *
     * @param str
     */
    protected void send(String str) {
        try {
            // writeUTF prefixes the string with its encoded length, which the peer's readUTF needs
            // to split messages.
            dos.writeUTF(str);
            dos.flush();
            fs.info("发送：" + str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始发送文件
     *
     * @param file
     * @param skipL
     */
    protected void send(File file, Long skipL) {
        try {
            // fileLength is taken from the local file so the progress percentage works on the
            // sending side too.
            fileLength = file.length();
            fs.info("文件大小：" + file.length() + "，MD5码：" + MD5Util.getFileMD5String(file));
            byte[] bytes = new byte[1000 * 1024];
            int length = 1000 * 1024;
            fis = new FileInputStream(file);
            long curLength = skipL;
            // Skips the bytes the peer already holds; offset 0 sends the whole file.
            fis.skip(skipL);
            // Stops early once fs reports quit; the peer then sees end of stream with a partial
            // file, whose MD5 check fails.
            while ((length = fis.read(bytes, 0, bytes.length)) != -1 && !fs.getQuit()) {
                dos.write(bytes, 0, length);
                dos.flush();
                if (fileLength != 0) {
                    curLength += length;
                    status = (curLength * 100 / fileLength);
                }
            }
            fs.info("文件 " + file.getAbsolutePath() + " 发送完成！");
        } catch (IOException e) {
            fs.error("文件 " + file.getAbsolutePath() + " 发送异常", e);
        } finally {
            // Closing the output stream ends the peer's raw read loop; a socket's output stream
            // also closes the socket when closed.
            close();
        }
    }

    /**
     * 发送进度展示
     */
    public void statusInfo() {
        Timer time = new Timer();
        // Checks every 100 ms, starting at once, and logs only when status has grown, so repeated
        // values are not logged.
        time.schedule(new TimerTask() {
            long num = 0;

            @Override
            public void run() {
                if (inRun) {
                    if (status > num) {
                        fs.info("当前进度为：" + status + "%");
                        num = status;
                    }

                    // The task stops itself at 100% or once the connection is closed, logging a
                    // final 100% when the transfer finished.
                    if (status >= 100) {
                        System.gc();
                        this.cancel();
                    }
                } else {
                    if (status == 100) {
                        fs.info("当前进度为：" + status + "%");
                    }
                    System.gc();
                    this.cancel();
                }
            }
        }, 0, 100);
    }

    // -------------------------发送文件 结束-------------------------

    /**
     * 关闭该链接
     */
    protected void close() {
        // Resetting isReadUTF to true makes any further read treat input as a control message
        // again.
        inRun = false;
        isReadUTF = true;
        IOUtils.close(dis);
        IOUtils.close(fis);
        IOUtils.close(dos);
    }
}
