package com.renvodex.eastjourney.bean.headicon;

/**
 * One image of the device, as the picker lists and returns it.
 */
public class ImageItem {

    /** The file's absolute path. */
    public String path;
    public String name;
    /** When it was added, epoch seconds. */
    public long time;

    public ImageItem() {
    }

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
