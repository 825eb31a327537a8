package com.renvodex.eastjourney.activity.passpaper.view;

/**
 * listen the target change on this interface<br/>
 */
public interface IPanelHeightTarget {
    /**
     * refresh the target's height
     */
    void refreshHeight(int height);

    /**
     * get the target current height on screen
     */
    int getHeight();

    /**
     * tell target the current keyboard status
     *
     * @param show true 显示，false：隐藏
     */
    void onKeyboardShowing(boolean show);

}
