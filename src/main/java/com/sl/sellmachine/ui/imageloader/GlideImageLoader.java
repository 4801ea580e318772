/*
 * Implements the image-loading interface with Glide: each displayImage overload loads one kind of
 * source (a File, a local path, a URL string, a resource id or a Bitmap) into an ImageView.
 * Requests are tied to the application context, use disk caching of all kinds, and show a
 * placeholder drawable while loading and an error drawable on failure. The two drawable ids are
 * instance fields that each call overwrites. Some overloads reset them to the launcher icon when
 * the option is null; the corner, resource-id and Bitmap-with-corner overloads instead keep
 * whatever the previous call left. The remaining methods pause, resume and clear Glide's global
 * requests and caches.
 */
package com.sl.sellmachine.ui.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sl.sellmachine.common.AppApplication;
import com.sl.sellmachine.util.LogUtil;
import com.daldevel.jlt.R;

import java.io.File;

public class GlideImageLoader implements ImageLoaderWrapper {

    /**
     * Starts as the launcher icon; after that it holds whatever the last display call set.
     */
    private int imageLoadingResId = R.mipmap.ic_launcher;
    private int imageErrorResId = R.mipmap.ic_launcher;
    private int corner = 5;

    @Override
    public void displayImage(ImageView imageView, File file, DisplayOption displayOption) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }else{
            imageLoadingResId = R.mipmap.ic_launcher;
            imageErrorResId = R.mipmap.ic_launcher;
        }
        Glide.with(AppApplication.getIns())
                .load(file)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImagePath(ImageView imageView, String path, DisplayOption displayOption) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }else{
            imageLoadingResId = R.mipmap.ic_launcher;
            imageErrorResId = R.mipmap.ic_launcher;
        }
        Glide.with(AppApplication.getIns())
                .load("file://"+path)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String path, int errorResId) {
        imageLoadingResId = errorResId;
        imageErrorResId = errorResId;
        Glide.with(AppApplication.getIns())
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String path, DisplayOption displayOption) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }else{
            imageLoadingResId = R.mipmap.ic_launcher;
            imageErrorResId = R.mipmap.ic_launcher;
        }
        Glide.with(AppApplication.getIns())
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String file) {
        // Always shows the userhead drawable while loading and on failure, whatever the caller
        // wants.
        imageLoadingResId = R.mipmap.userhead;
        imageErrorResId = R.mipmap.userhead;
        Glide.with(AppApplication.getIns())
                .load(file)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String file, DisplayOption displayOption, int corner) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }
        Glide.with(AppApplication.getIns())
                .load(file)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransform(AppApplication.getIns(), corner)))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, int imageId,DisplayOption displayOption) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }
        Glide.with(AppApplication.getIns())
                .load(imageId)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, Bitmap bitmap, DisplayOption displayOption) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }else{
            imageLoadingResId = R.mipmap.ic_launcher;
            imageErrorResId = R.mipmap.ic_launcher;
        }
        Glide.with(AppApplication.getIns())
                .load(bitmap)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    //为对图片四周圆角化
    @Override
    public void displayImage(ImageView imageView, int imageId, DisplayOption displayOption, int corner) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }
        Glide.with(AppApplication.getIns())
                .load(imageId)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransform(AppApplication.getIns(), corner)))
                .into(imageView);

    }

    @Override
    public void displayImage(ImageView imageView, Bitmap bitmap, DisplayOption displayOption, int corner) {
        if(displayOption!=null){
            imageLoadingResId = displayOption.loadingResId;
            imageErrorResId = displayOption.loadErrorResId;
        }
        Glide.with(AppApplication.getIns())
                .load(bitmap)
                .apply(new RequestOptions()
                        .placeholder(imageLoadingResId)
                        .error(imageErrorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransform(AppApplication.getIns(), corner)))
                .into(imageView);
    }

    @Override
    public void pauseRequests() {
        LogUtil.i("pauseRequests");
        // Pauses requests on the application-level request manager; resumeRequests restarts them.
        Glide.with(AppApplication.getIns()).pauseRequests();
    }

    @Override
    public void resumeRequests() {
        LogUtil.i("resumeRequests");
        Glide.with(AppApplication.getIns()).resumeRequests();
    }

    @Override
    public void clearDiskCache() {
        // Glide requires this call to be made off the main thread.
        Glide.get(AppApplication.getIns()).clearDiskCache();
    }

    @Override
    public void clearMemory() {
        // Glide requires this call to be made on the main thread.
        Glide.get(AppApplication.getIns()).clearMemory();
    }

    @Override
    public String getPhotoCacheDirSize() {
        // Makes sure Glide is initialised before its cache directory is looked up.
        Glide.get(AppApplication.getIns());
        File file = Glide.getPhotoCacheDir(AppApplication.getIns());
        // The cache directory is passed to FileSizeUtil.getSize, and its result is returned as the
        // size text.
        return FileSizeUtil.getSize(file);
    }


}
