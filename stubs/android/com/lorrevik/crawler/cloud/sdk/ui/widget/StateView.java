// Stands in for the crawler cloud SDK's (BQS) StateView, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrevik.crawler.cloud.sdk.R;

/**
 * Covers the content with a loading or a retry state (layouts bqs_base_loading / bqs_base_retry);
 * showContent() uncovers it.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private OnRetryClickListener retryClickListener;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.retryClickListener = listener;
    }

    public void showLoading() {
        show(R.layout.bqs_base_loading);
    }

    public void showRetry() {
        showRetry("网络似乎有点问题，点击重试");
    }

    public void showRetry(String message) {
        View retry = show(R.layout.bqs_base_retry);
        ((TextView) retry.findViewById(R.id.bqs_tv_retry_msg)).setText(message);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onRetryClick();
                }
            }
        });
    }

    public void showContent() {
        removeAllViews();
        setVisibility(View.GONE);
    }

    private View show(int layout) {
        removeAllViews();
        View state = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(state);
        setVisibility(View.VISIBLE);
        return state;
    }
}
