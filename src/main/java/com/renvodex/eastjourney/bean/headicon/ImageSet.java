package com.renvodex.eastjourney.bean.headicon;

import java.util.List;

/**
 * A group of images (a folder, or all of them) as a DataSource provides it to the picker.
 */
public class ImageSet {

    public List<ImageItem> imageItems;

    public ImageSet(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }
}
