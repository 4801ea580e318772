// Stands in for the crawler cloud SDK's (BQS) NumberProgressBar, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.ui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar with the percentage written at the end of its reached part.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;
    private int reachedBarColor = Color.rgb(66, 145, 241);
    private int unreachedBarColor = Color.rgb(204, 204, 204);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * density);
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= MAX) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float gap = 3 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * gap) * progress / MAX;
        paint.setColor(reachedBarColor);
        if (progress > 0) {
            canvas.drawLine(getPaddingLeft(), centerY, reachedEnd, centerY, paint);
        }
        float textStart = progress > 0 ? reachedEnd + gap : getPaddingLeft();
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < getPaddingLeft() + width) {
            paint.setColor(unreachedBarColor);
            canvas.drawLine(unreachedStart, centerY, getPaddingLeft() + width, centerY, paint);
        }
    }
}
