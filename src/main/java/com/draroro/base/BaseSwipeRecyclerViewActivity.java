package com.draroro.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draroro.R;
import com.draroro.superrecyclerview.SuperRecyclerView;
import com.draroro.superrecyclerview.WrapperAdapter;
import com.draroro.superrecyclerview.swipe.SwipeLayout;

/**
 * Screen showing a list of swipeable rows: initRecycleView (run after initXmlModel, before
 * initCustomView) sets the layout manager and baseAdapter, wrapped for header and footer views,
 * on getRecyclerView(). Each row inflates getItemLayoutID() bound to initItemXmlModel(item); its
 * SwipeLayout is the row root or the view with id recyclerview_swipe.
 */
public abstract class BaseSwipeRecyclerViewActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {

    protected BaseBindingAdapter baseAdapter;
    protected WrapperAdapter wrapperAdapter;

    public abstract RecyclerView.LayoutManager initLayoutManager();

    public abstract SuperRecyclerView getRecyclerView();

    public abstract int getItemLayoutID();

    public abstract BaseXmlModel initItemXmlModel(Object item, ViewDataBinding binding);

    /** Called once for each row view created. */
    public void initViewHolderView(ViewDataBinding binding, SwipeLayout swipeLayout) {
    }

    @Override
    public void initCustomView() {
        initRecycleView();
    }

    public void initRecycleView() {
        baseAdapter = new BaseBindingAdapter(new BaseBindingAdapter.ItemBinder() {
            @Override
            public int getItemLayoutID() {
                return BaseSwipeRecyclerViewActivity.this.getItemLayoutID();
            }

            @Override
            public BaseXmlModel initItemXmlModel(Object item, ViewDataBinding binding) {
                return BaseSwipeRecyclerViewActivity.this.initItemXmlModel(item, binding);
            }

            @Override
            public void onItemCreated(ViewDataBinding binding) {
                View root = binding.getRoot();
                SwipeLayout swipeLayout = root instanceof SwipeLayout ? (SwipeLayout) root
                        : (SwipeLayout) root.findViewById(R.id.recyclerview_swipe);
                initViewHolderView(binding, swipeLayout);
            }
        });
        SuperRecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(initLayoutManager());
        wrapperAdapter = new WrapperAdapter(this, baseAdapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    public BaseBindingAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public void addHeaderView(View view) {
        wrapperAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        wrapperAdapter.addFooterView(view);
    }
}
