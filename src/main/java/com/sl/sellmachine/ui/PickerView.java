package com.sl.sellmachine.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings: the selected one sits in the middle, larger and darker. Dragging
 * moves the list; on release it snaps to the nearest item and reports it. setData selects the
 * middle item.
 */
public class PickerView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String> data = new ArrayList<String>();
	private int selected;
	/** drag offset in px, positive when dragged down */
	private float offset;
	private float lastY;
	private onSelectListener listener;

	public interface onSelectListener {
		void onSelect(int position, String text);
	}

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<String> data) {
		this.data = data;
		// Five items give selected 2. An empty list gives 0, which onDraw and the release branch
		// both skip.
		selected = data.size() / 2;
		offset = 0;
		invalidate();
	}

	public void setOnSelectListener(onSelectListener listener) {
		this.listener = listener;
	}

	private float itemHeight() {
		// Five rows fill the height. Before layout the height is 0, so 40dp per row is used
		// instead.
		return getHeight() > 0 ? getHeight() / 5f : 40 * getResources().getDisplayMetrics().density;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				offset += event.getY() - lastY;
				lastY = event.getY();
				// Each whole row dragged past moves the selection, and only the remainder stays in
				// offset. With 100px rows, a drag down of 130 picks the previous item and leaves
				// 30.
				int steps = Math.round(offset / itemHeight());
				if (steps != 0) {
					// The target is clamped to the list, so dragging past either end stops at the
					// first or last item.
					int target = Math.max(0, Math.min(data.size() - 1, selected - steps));
					offset -= (selected - target) * itemHeight();
					selected = target;
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Dropping the offset is the snap: the current item is drawn back in the centre.
				offset = 0;
				invalidate();
				if (listener != null && !data.isEmpty()) {
					listener.onSelect(selected, data.get(selected));
				}
				break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = itemHeight();
		float centerY = getHeight() / 2f;
		for (int i = 0; i < data.size(); i++) {
			float y = centerY + (i - selected) * h + offset;
			// Rows more than one row outside the view are not drawn.
			if (y < -h || y > getHeight() + h) {
				continue;
			}
			// scale is 1 at the centre and 0 at the edges. The +1 keeps the divisor non-zero when
			// the height is 0. Text size then runs from 0.35 to 0.55 of a row, and alpha from 100
			// to 255.
			float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f + 1));
			paint.setTextSize(h * (0.35f + 0.2f * scale));
			paint.setColor(Color.argb((int) (100 + 155 * scale), 0x33, 0x33, 0x33));
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Shifting the baseline by half of ascent plus descent centres the glyphs on y.
			canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
		}
	}
}
