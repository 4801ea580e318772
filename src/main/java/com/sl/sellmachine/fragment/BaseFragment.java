package com.sl.sellmachine.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.sl.sellmachine.util.LogUtil;

/**
 * Fragment of the shop's main tabs; owns the tab's progress dialog.
 */
public class BaseFragment extends Fragment {
	protected ProgressDialog progressDialog;

	public void dismissProgressDialog() {
		// A dismiss after the dialog's window is gone may throw; here that is only logged.
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			LogUtil.i("dismissProgressDialog() E" + e.toString());
		}
	}
}
