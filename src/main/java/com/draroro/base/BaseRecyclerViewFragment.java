package com.draroro.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.draroro.superrecyclerview.SuperRecyclerView;
import com.draroro.superrecyclerview.WrapperAdapter;

/**
 * Fragment showing a list: initRecycleView (after initXmlModel, before initCustomView) sets the
 * layout manager, the item decoration and baseAdapter, wrapped for header and footer views, on
 * getRecyclerView(). Each row inflates getItemLayoutID() bound to initItemXmlModel(item).
 */
public abstract class BaseRecyclerViewFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {

    protected BaseBindingAdapter baseAdapter;
    protected WrapperAdapter wrapperAdapter;

    public abstract RecyclerView.LayoutManager initLayoutManager();

    public abstract SuperRecyclerView getRecyclerView();

    public abstract int getItemLayoutID();

    public abstract BaseXmlModel initItemXmlModel(Object item, ViewDataBinding binding);

    public RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    /** Called once for each row view created. */
    public void initViewHolderView(ViewDataBinding binding) {
    }

    @Override
    void initContentView() {
        initRecycleView();
    }

    public void initRecycleView() {
        baseAdapter = new BaseBindingAdapter(new BaseBindingAdapter.ItemBinder() {
            @Override
            public int getItemLayoutID() {
                return BaseRecyclerViewFragment.this.getItemLayoutID();
            }

            @Override
            public BaseXmlModel initItemXmlModel(Object item, ViewDataBinding binding) {
                return BaseRecyclerViewFragment.this.initItemXmlModel(item, binding);
            }

            @Override
            public void onItemCreated(ViewDataBinding binding) {
                initViewHolderView(binding);
            }
        });
        SuperRecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(initLayoutManager());
        RecyclerView.ItemDecoration decoration = initItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        wrapperAdapter = new WrapperAdapter(getActivity(), baseAdapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    public BaseBindingAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public void addHeaderView(android.view.View view) {
        wrapperAdapter.addHeaderView(view);
    }

    public void addFooterView(android.view.View view) {
        wrapperAdapter.addFooterView(view);
    }
}
