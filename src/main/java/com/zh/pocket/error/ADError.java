/*
 * Pairs a numeric error code with a message; shared static instances cover request, video loading,
 * video playback and rendering failures.
 */
package com.zh.pocket.error;

public class ADError {

    public static ADError REQUEST_ERROR = new ADError(40000, "请求错误");
    public static ADError VIDEO_LOAD_ERROR = new ADError(40001, "视频加载错误");
    public static ADError VIDEO_PLAY_ERROR = new ADError(40002, "视频加载错误");
    public static ADError RENDER_ERROR = new ADError(40003, "渲染失败");
    /**
     * Neither field has a getter in this class, so toString is its only way to read them.
     */
    private final int code;
    private final String message;

    public ADError(int code, String message){
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
