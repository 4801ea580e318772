package com.sl.sellmachine.ui.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation drawing the bitmap with rounded corners of radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
	private static final String ID = "com.sl.sellmachine.ui.imageloader.GlideRoundTransform";
	private final float radius;

	public GlideRoundTransform(Context context, int dp) {
		// The Context is not used; the system density converts dp to px. For example, 4dp at
		// density 3 gives a radius of 12px.
		radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// The result is as large as the source, not outWidth x outHeight. Glide's pool.get gives a
		// cleared bitmap, so the corners outside the round rect stay transparent.
		Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
		return result;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// The radius is part of the key, so images rounded with different radii never share a
		// disk-cache entry.
		messageDigest.update((ID + radius).getBytes(CHARSET));
	}

	@Override
	public boolean equals(Object o) {
		// Must agree with hashCode and the disk key: two transforms with the same radius give
		// interchangeable results.
		return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
	}

	@Override
	public int hashCode() {
		return (ID + radius).hashCode();
	}
}
