package com.sl.sellmachine.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a scrolling view (the refreshable view). Pulling down while that view
 * is at its top shows a header; released far enough, it stays as "正在刷新..." and the listener
 * is called until onRefreshComplete(). With an OnRefreshListener2, pulling up at the bottom does
 * the same with a footer (onPullUpToRefresh).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/**
	 * What the current gesture is pulling: nothing, the header (START) or the footer (END).
	 */
	private static final int NONE = 0, START = 1, END = 2;

	protected T refreshableView;
	protected final TextView headerView;
	private final TextView footerView;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private float initialY;
	private int dragging = NONE;
	private boolean refreshing;
	private boolean inited;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The header grows by half the finger travel. At density 2 this threshold is 120px, which
		// takes 240px of drag to reach.
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		headerView = createIndicator(context);
		footerView = createIndicator(context);
		// createRefreshableView runs inside this constructor, before any subclass field
		// initializers, so it must not rely on subclass fields. It must also come before
		// addHeader, because the list version of addHeader uses refreshableView.
		refreshableView = createRefreshableView(context, attrs);
		addHeader(headerView);
		// Height 0 with weight 1 gives the refreshable view all the room the header and footer
		// leave.
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Set last, so the header, list and footer above go into this layout itself, and only
		// children added afterwards are redirected.
		inited = true;
	}

	/** the view that scrolls; its parent is this layout */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** true when the refreshable view shows its first pixel */
	protected abstract boolean isReadyForPullStart();

	/** true when the refreshable view shows its last pixel */
	protected abstract boolean isReadyForPullEnd();

	/** puts the pull-down header above the refreshable view */
	protected void addHeader(View header) {
		super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	private TextView createIndicator(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		return view;
	}

	/** children given in the layout file go into the refreshable view */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Before construction ends, or when the refreshable view is not a ViewGroup, the child
		// goes into this layout.
		if (inited && refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** hides the header / footer after a refresh */
	public void onRefreshComplete() {
		refreshing = false;
		setIndicatorHeight(headerView, 0);
		setIndicatorHeight(footerView, 0);
	}

	private void setIndicatorHeight(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Skipping an unchanged height avoids asking for a new layout on every move event.
		if (lp != null && lp.height != height) {
			lp.height = height;
			view.setLayoutParams(lp);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialY = ev.getY();
				dragging = NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				// No new pull starts during a refresh. Once a pull has started, every further
				// event stays with this layout.
				if (refreshing || dragging != NONE) {
					return dragging != NONE;
				}
				float dy = ev.getY() - initialY;
				// A pull down needs either listener; a pull up needs OnRefreshListener2. This
				// guarantees that a listener exists for the calls on release.
				if (dy > touchSlop && (onRefreshListener != null || onRefreshListener2 != null) && isReadyForPullStart()) {
					dragging = START;
				} else if (dy < -touchSlop && onRefreshListener2 != null && isReadyForPullEnd()) {
					dragging = END;
				}
				break;
		}
		return dragging != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches reach here only after a pull was claimed; otherwise they are not consumed.
		if (dragging == NONE) {
			return false;
		}
		int distance = (int) Math.abs((event.getY() - initialY) / 2);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (dragging == START) {
					headerView.setText(distance >= threshold ? "松开刷新" : "下拉刷新");
					// Dragging back past the starting point collapses the indicator instead of
					// growing it the other way.
					setIndicatorHeight(headerView, event.getY() > initialY ? distance : 0);
				} else {
					footerView.setText(distance >= threshold ? "松开加载" : "上拉加载更多");
					setIndicatorHeight(footerView, event.getY() < initialY ? distance : 0);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean start = dragging == START;
				dragging = NONE;
				View indicator = start ? headerView : footerView;
				// getHeight is the height from the last layout pass, not the value just set on a
				// move.
				if (indicator.getHeight() >= threshold) {
					refreshing = true;
					((TextView) indicator).setText(start ? "正在刷新..." : "正在加载...");
					// The indicator stays open at exactly the threshold until onRefreshComplete.
					setIndicatorHeight(indicator, threshold);
					if (start) {
						if (onRefreshListener != null) {
							onRefreshListener.onRefresh(this);
						} else {
							// This is reached only when OnRefreshListener2 is set, because a pull
							// down starts only with one of the two listeners.
							onRefreshListener2.onPullDownToRefresh(this);
						}
					} else {
						onRefreshListener2.onPullUpToRefresh(this);
					}
				} else {
					// A release short of the threshold closes both indicators without a refresh.
					onRefreshComplete();
				}
				return true;
		}
		return true;
	}
}
