// Stand-in for com.youth.banner.loader.ImageLoader of the youth banner library (not served by any
// registry): what draws one of a Banner's images into the ImageView that shows it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
