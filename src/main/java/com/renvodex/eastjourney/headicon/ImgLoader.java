/*
 * Contract for showing the image at a path in an ImageView at a given size.
 */
package com.renvodex.eastjourney.headicon;

import android.widget.ImageView;

/**
 * 自定义的图片加载Utility
 * 
 */

public interface ImgLoader
{
    void onPresentImage(ImageView view, String path, int ImgSize);
}
