/*
 * Shows a feedback screen with a text box and a submit button. onCreate inflates the layout, binds
 * the views and sets up the top bar; ButterKnife.bind has to follow setContentView so the views
 * exist. Submitting sends the text through Api.feedBack, showing a progress dialog that both the
 * success and error callbacks dismiss. Only a successful request closes the screen.
 */
package com.sl.sellmachine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.http.retrofit.Api;
import com.sl.sellmachine.ui.swipebacklayout.BaseSwipebackActivity;
import com.sl.sellmachine.util.StringUtil;
import com.sl.sellmachine.util.ToastUtil;
import com.sl.sellmachine.view.ScrollForeverTextView;
import com.daldevel.jlt.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseSwipebackActivity {

	@Bind(com.draroro.R.id.title)
	ScrollForeverTextView title;
	@Bind(R.id.imgBack)
	ImageView imgBack;
	@Bind(com.draroro.R.id.left)
	TextView left;
	@Bind(R.id.backView)
	LinearLayout backView;
	@Bind(com.draroro.R.id.right)
	TextView right;
	@Bind(R.id.imgRight_share)
	ImageView imgRightShare;
	@Bind(R.id.include_topbar)
	RelativeLayout includeTopbar;
	@Bind(R.id.et)
	EditText et;
	@Bind(R.id.btn)
	Button btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		ButterKnife.bind(this);
		// Sets the top bar's title; the back icon and left label are then made visible so the bar
		// offers a way out.
		title.setText("意见反馈");
		imgBack.setVisibility(View.VISIBLE);
		left.setVisibility(View.VISIBLE);

	}

	@OnClick({ R.id.backView, R.id.btn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backView:
			finish();
			break;
		case R.id.btn:

			// Blank input only shows a prompt toast; nothing is sent and the screen stays open.
			if (StringUtil.isStringEmpty(et.getText().toString())) {
				ToastUtil.showShort("请输入你的意见反馈");
				return;
			}
			showProgressDialog("");
			new Api().feedBack(et.getText().toString()).subscribe(msg -> {
				dismissProgressDialog();
				ToastUtil.showShort("感谢您的宝贵意见！");
				finish();
			}, throwable -> {
				dismissProgressDialog();
				ToastUtil.showShort(DataHandle.getIns().getMsg());
			});
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
