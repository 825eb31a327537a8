/*
 * Callback that receives the loaded list of ImageSet groups from a DataSource.
 */
package com.renvodex.eastjourney.headicon;

import com.renvodex.eastjourney.bean.headicon.ImageSet;

import java.util.List;

public interface OnImagesLoadedListener
{
    void onImagesLoaded(List<ImageSet> imageSetList);
}
