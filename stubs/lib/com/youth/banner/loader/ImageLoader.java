// Stand-in for the youth Banner 1.4 library (com.youth.banner.loader.ImageLoader), not the real library.
// An image loader whose page view is a plain ImageView; subclasses say how to display an image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
