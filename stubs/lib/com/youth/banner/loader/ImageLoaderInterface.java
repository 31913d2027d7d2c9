// Stand-in for the youth Banner 1.4 library (com.youth.banner.loader.ImageLoaderInterface), not the real library.
// How the banner makes one page view and puts an image (path, url, resource id...) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
