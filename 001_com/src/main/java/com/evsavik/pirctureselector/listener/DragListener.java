package com.evsavik.pirctureselector.listener;

/**
 * Callbacks fired while an image is dragged in the picker grid.
 */
public interface DragListener {
    /**
     * 拖拽事件监听
     * @param state 拖拽状态
     */
    void dragState(boolean state);

    /**
     * 回收状态监听
     *
     * @param state 回收状态
     */
    void deleteState(boolean state);
}
