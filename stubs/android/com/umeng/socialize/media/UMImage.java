// Stands in for Umeng share's UMImage (com.umeng.socialize), which no Maven registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, from a resource.
 */
public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
