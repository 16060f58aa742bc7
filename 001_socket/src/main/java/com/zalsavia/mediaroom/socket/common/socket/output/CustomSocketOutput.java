package com.zalsavia.mediaroom.socket.common.socket.output;

/** -------------- 说明：自定义其中部分输出函数，在这增加，不用修改父类 --------------
 * 说明：Socket自定义输出类
 */
public class CustomSocketOutput extends DefaultSocketOutput {

}
