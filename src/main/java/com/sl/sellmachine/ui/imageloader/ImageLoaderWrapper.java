package com.sl.sellmachine.ui.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

/**
 * Image loading as the screens use it (GlideImageLoader does it). The forms with a corner draw
 * the image with rounded corners.
 */
public interface ImageLoaderWrapper {

	void displayImage(ImageView imageView, File file, DisplayOption displayOption);

	/** a local file path */
	void displayImagePath(ImageView imageView, String path, DisplayOption displayOption);

	/** errorResId is shown while loading and on failure */
	void displayImage(ImageView imageView, String path, int errorResId);

	void displayImage(ImageView imageView, String path, DisplayOption displayOption);

	/** with the default head image */
	void displayImage(ImageView imageView, String file);

	void displayImage(ImageView imageView, String file, DisplayOption displayOption, int corner);

	void displayImage(ImageView imageView, int imageId, DisplayOption displayOption);

	/**
	 * The Bitmap forms show an image already in memory, with no loading step.
	 */
	void displayImage(ImageView imageView, Bitmap bitmap, DisplayOption displayOption);

	void displayImage(ImageView imageView, int imageId, DisplayOption displayOption, int corner);

	void displayImage(ImageView imageView, Bitmap bitmap, DisplayOption displayOption, int corner);

	/**
	 * Requests held here wait until resumeRequests.
	 */
	void pauseRequests();

	void resumeRequests();

	/** must run off the main thread */
	void clearDiskCache();

	void clearMemory();

	/** size of the image disk cache, e.g. "1.25MB" */
	String getPhotoCacheDirSize();

	/** images shown while loading and when loading failed */
	class DisplayOption {
		/**
		 * These are resource ids; a field never set stays 0.
		 */
		public int loadingResId;
		public int loadErrorResId;
	}
}
