/*
 * Groups the app's enums in one holder class: connection modes, message body kinds, request
 * progress states, executor kinds, file categories, listening roles and remote apps.
 */
package com.lannoro.vis.common;

/**
 * 存储eagvis中枚举变量
 */
public class EagvisEnum {

    /**
     * 远程连接类型
     */
    public enum ConnectionMode {
        /**
         * 车载WIFI热点
         */
        WIFIHOT,
        /**
         * Internet直连
         */
        DIRECTED,
        /**
         * 蓝牙连接
         */
        BLUETOOTH,
        /**
         * 互联网反向连接，通过远端连接到当前Eagvis
         */
        INTERNET
    }

    /**
     * Kind of content a message carries, from a header alone to a JSON body, a file or a stream.
     */
    public enum MessageBodyType {
        /**
         * 仅有头文件
         */
        ONLY_HEADER,
        /**
         * JSON类型消息体
         */
        JSON,
        /**
         * 文件传输类型
         */
        FILE,
        /**
         * 码流
         */
        STREAM
    }


    /**
     * 请求进度状态
     */
    public enum RequestProgress {
        /**
         * 码流传输开始
         */
        STARTING,
        /**
         * 码流传输结束
         */
        ENDING,
        /**
         * 码流传输异常
         */
        EXCEPTION,
        /**
         * 码流长度
         */
        STREAM_SIZE,
        /**
         * 本地IP地址 、端口号
         */
        LOCAL_ADDRESS,

        TIME_OUT
    }

    public enum ExecutorType {
        SERVICE,
        ACTIVITY,
        NONE
    }

    /**
     * 文件分类枚举类型
     */
    public enum FileCategory {
        MOVIES,
        MUSIC,
        PICTURES,
        OTHER,
        TEMP,
        SYN,
        VOICE
    }

    /**
     * ListenThread picks its port from this. EAGVIS binds the fixed
     * EagvisConstants.ServerSocketPort, and CLIENT binds a random free port.
     */
    public enum ListenType {
        /**
         * 车机端监听的端口号
         */
        EAGVIS,
        /**
         * 客户端监听的端口号
         */
        CLIENT


    }

    /**
     * 远程端点app枚举
     */
    public enum RemoteService {
        /**
         * 音乐APP
         */
        MUSIC,
        /**
         * 电话APP
         */
        PHONE,
        /**
         * 名称APP
         */
        NAME
    }
}
