package com.sl.sellmachine.ui.imageloader;

/**
 * The one image loader of the app.
 */
public class ImageLoaderFactory {
	private static ImageLoaderWrapper loader;

	public static ImageLoaderWrapper getLoader() {
		if (loader == null) {
			// Made on first use and kept for the rest of the process.
			loader = new GlideImageLoader();
		}
		return loader;
	}
}
