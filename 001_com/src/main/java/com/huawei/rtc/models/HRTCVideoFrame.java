/*
 * Carries one video frame in one of three forms, together with its width and height: a byte array,
 * a ByteBuffer, or an OpenGL texture id with its EGLContext. Each constructor fills only the
 * fields for its own form and leaves the rest null or 0, so a reader checks getFormat before
 * picking a getter. Format, array, size and texture id can be changed later, but the buffer and
 * the context are fixed at construction.
 */
package com.huawei.rtc.models;

import android.opengl.EGLContext;

import com.huawei.rtc.utils.HRTCEnums;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 存储video数据
 */
public class HRTCVideoFrame {

    /** 帧格式 */
    private HRTCEnums.HRTCVideoFrameFormat format;

    /** 帧格式为yuv时，数据内容 */
    private byte[] videoData;

    /** 帧格式为buffer时，数据内容 */
    private ByteBuffer byteBuffer;

    /** 图像宽度 */
    private int width;

    /** 图像高度 */
    private int height;

    /** 帧格式为texture时，纹理id */
    private int textureId;

    /** 帧格式为texture时，渲染上下文 */
    private EGLContext eglContext14;

    public HRTCVideoFrame(HRTCEnums.HRTCVideoFrameFormat format, byte[] videoData, int width, int height) {
        this.format = format;
        this.videoData = videoData;
        this.width = width;
        this.height = height;
    }

    public HRTCVideoFrame(HRTCEnums.HRTCVideoFrameFormat format, ByteBuffer byteBuffer, int width, int height) {
        this.format = format;
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
    }

    public HRTCVideoFrame(HRTCEnums.HRTCVideoFrameFormat format, int textureId, EGLContext context, int width, int height) {
        this.format = format;
        this.textureId = textureId;
        this.eglContext14 = context;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads from the buffer's current position into an array sized to its limit, so position must
     * be 0 or get throws BufferUnderflowException. flip then sets limit to the end of what was
     * read and resets position to 0, which leaves the whole buffer readable again.
     */
    private byte[] getBytes(ByteBuffer byteBuffer) {
        byte[] byteArray= new byte[byteBuffer.limit()];
        byteBuffer.get(byteArray);
        ((Buffer) byteBuffer).flip();
        return byteArray;
    }

    public HRTCEnums.HRTCVideoFrameFormat getFormat() {
        return format;
    }

    public void setFormat(HRTCEnums.HRTCVideoFrameFormat format) {
        this.format = format;
    }

    public byte[] getVideoData() {
        return videoData;
    }

    public void setVideoData(byte[] videoData) {
        this.videoData = videoData;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return byteBuffer;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    public EGLContext getEGLContext() {
        return eglContext14;
    }

    /**
     * Needs a frame built with the texture constructor; otherwise eglContext14 is null and this
     * throws NullPointerException.
     */
    public long getEGLContextHandle() {
        return eglContext14.getNativeHandle();
    }
}
