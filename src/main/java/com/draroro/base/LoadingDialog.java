package com.draroro.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.draroro.databinding.LayoutCustomDialogBinding;

/**
 * The wait dialog shown during server calls: the custom dialog layout with only its message.
 */
class LoadingDialog extends Dialog {

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutCustomDialogBinding binding = LayoutCustomDialogBinding.inflate(getLayoutInflater());
        binding.title.setVisibility(View.GONE);
        binding.editLayout.setVisibility(View.GONE);
        binding.negative.setVisibility(View.GONE);
        binding.positive.setVisibility(View.GONE);
        binding.message.setText("加载中…");
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }
}
