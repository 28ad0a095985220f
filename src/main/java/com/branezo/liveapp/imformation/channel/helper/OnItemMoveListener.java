package com.branezo.liveapp.imformation.channel.helper;

/**
 * Implemented by the adapter. It is called at each step of a drag, with adapter positions.
 */
public interface OnItemMoveListener {
    /**
     * 当Item移动过程中调用
     * @param fromPosition 拖拽Item的下标
     * @param toPosition 移动到的目标下标
     */
    public void onItemMove(int fromPosition,int toPosition);
}
