package com.draroro.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.draroro.R;
import com.draroro.api.ApiObservable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Screen on a data-binding layout. onCreate runs initIntentData, binds getLayoutID(), then
 * initToolBar, initXmlModel and initCustomView. API calls given to addObservable are disposed
 * when the screen is destroyed.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    public abstract int getLayoutID();

    public abstract void initIntentData();

    public abstract void initXmlModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        binding = DataBindingUtil.setContentView(this, getLayoutID());
        initToolBar();
        initXmlModel();
        initCustomView();
    }

    public B getBinding() {
        return binding;
    }

    /** The title bar, when the layout has one: the screen's label as title, and back on "left". */
    public void initToolBar() {
        View title = findViewById(R.id.title);
        if (title instanceof TextView && ((TextView) title).length() == 0) {
            ((TextView) title).setText(getTitle());
        }
        View left = findViewById(R.id.left);
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void initCustomView() {
    }

    public void addObservable(ApiObservable<?> observable) {
        disposables.add(observable.subscribe());
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        closeLoadingDialog();
        super.onDestroy();
    }
}
