package com.sl.sellmachine.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView with pull-down refresh. The pull header is the list's first row, so item clicks
 * arrive with position = data index + 1. withLoadMoreView() adds a footer row telling whether
 * more pages come; OnLastItemVisibleListener is told when the list stops at its last row.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	/** rows of one page; a shorter page is the last one */
	private static final int PAGE_SIZE = 10;
	private TextView loadMoreView;
	private OnLastItemVisibleListener onLastItemVisibleListener;
	private AbsListView.OnScrollListener onScrollListener;
	private boolean lastItemVisible;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// The standard list id, so code that looks up android.R.id.list finds this view.
		listView.setId(android.R.id.list);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Reported only when scrolling stops, so one fling gives one call.
				if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
					onLastItemVisibleListener.onLastItemVisible();
				}
				// The caller's listener is forwarded here instead of being set on the list, which
				// would replace this tracking.
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The row before the last also counts, so the footer row does not hide the end.
				// With 12 rows, first 5 and 6 visible, 11 >= 11 is true.
				lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
				if (onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
		return listView;
	}

	@Override
	protected void addHeader(View header) {
		// The header lives inside the ListView, so it needs the list's own LayoutParams type.
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		// Because the header is not selectable it is never clicked, but it still shifts every item
		// position by one.
		refreshableView.addHeaderView(header, null, false);
	}

	@Override
	protected boolean isReadyForPullStart() {
		// The list is at its top when row 0 is visible and not scrolled above the edge. An empty
		// list also counts as at its top.
		return refreshableView.getFirstVisiblePosition() == 0
				&& (refreshableView.getChildCount() == 0 || refreshableView.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		// Pulling up never starts here; more pages come through OnLastItemVisibleListener.
		return false;
	}

	/** adds the "load more" footer row */
	public void withLoadMoreView() {
		// Calling this again adds no second footer.
		if (loadMoreView == null) {
			loadMoreView = new TextView(getContext());
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			loadMoreView.setPadding(0, padding, 0, padding);
			loadMoreView.setGravity(Gravity.CENTER);
			loadMoreView.setTextColor(Color.GRAY);
			loadMoreView.setText("上拉加载更多");
			refreshableView.addFooterView(loadMoreView, null, false);
		}
	}

	public void setLoadMoreViewTextLoading() {
		if (loadMoreView != null) {
			loadMoreView.setText("正在加载...");
		}
	}

	public void setLoadMoreViewTextNoData() {
		if (loadMoreView != null) {
			loadMoreView.setText("没有更多数据了");
		}
	}

	/** after a page arrived: a full page means more may come */
	public void updateLoadMoreViewText(List<?> page) {
		if (loadMoreView != null) {
			// With PAGE_SIZE 10, a page of 10 rows shows "上拉加载更多". A page of 7 rows, or null,
			// shows "没有更多数据了".
			loadMoreView.setText(page != null && page.size() >= PAGE_SIZE ? "上拉加载更多" : "没有更多数据了");
		}
	}

	/**
	 * Call withLoadMoreView before this, since before Android 4.4 footers had to be added before
	 * setAdapter.
	 */
	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	/**
	 * Positions include the header row, so data index = position - 1.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}
}
