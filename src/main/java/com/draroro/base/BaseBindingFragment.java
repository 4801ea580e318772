package com.draroro.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.api.ApiObservable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment on a data-binding layout. Once its view exists it runs initXmlModel, initContentView
 * and initCustomView. The loading dialog is the host screen's, so tabs share one.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    public abstract int getLayoutID();

    public abstract void initXmlModel();

    public abstract void updateView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initXmlModel();
        initContentView();
        initCustomView();
    }

    /** For base classes: views built between initXmlModel and initCustomView. */
    void initContentView() {
    }

    public void initCustomView() {
    }

    public B getBinding() {
        return binding;
    }

    public void addObservable(ApiObservable<?> observable) {
        disposables.add(observable.subscribe());
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseBindingActivity) {
            ((BaseBindingActivity<?>) getActivity()).showLoadingDialog();
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (getActivity() instanceof BaseBindingActivity) {
            ((BaseBindingActivity<?>) getActivity()).closeLoadingDialog();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
