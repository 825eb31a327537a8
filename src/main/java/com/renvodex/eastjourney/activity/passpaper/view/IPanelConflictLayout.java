package com.renvodex.eastjourney.activity.passpaper.view;

/**
 * Layout where a panel and the soft keyboard share the same screen area.
 */
public interface IPanelConflictLayout {
    /**
     *  检测当前显示的是否是键盘
     */
    boolean isKeyboardShowing();

    /**
     * Whether the panel's height calculation ignores the recommended height.
     *
     * @param isIgnoreRecommendHeight  是否包含可被遮挡的区域
     */
    public void setIgnoreRecommendHeight(boolean isIgnoreRecommendHeight);

    void handleShow();


    /**
     * 键盘隐藏了
     */
    void handleHide();


    boolean isVisible();
}
