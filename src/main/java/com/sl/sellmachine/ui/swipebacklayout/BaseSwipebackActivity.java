/*
 * Base activity that turns on left-edge swipe-back, sends network-request callbacks to one static
 * Handler as numbered messages, shows a single progress dialog and reads camera or gallery results
 * into bitmaps for subclasses. The callbacks call sendHandlerMessage, which posts to the handler
 * that initHandler put in the static field. onActivityResult passes request codes 1001 and 1002 to
 * getBitmap. getBitmap decodes the picture after a delay, scales it with CompressImageUtil and
 * hands it to setSelBitmap, which subclasses override.
 */
package com.sl.sellmachine.ui.swipebacklayout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.listener.ResponseCallback;
import com.sl.sellmachine.util.CompressImageUtil;
import com.sl.sellmachine.util.LogUtil;
import com.sl.sellmachine.util.ToastUtil;
import com.daldevel.jlt.R;

import java.io.InputStream;

public class BaseSwipebackActivity extends SwipeBackActivity implements ResponseCallback {
	/**
	 * Shared by every instance and replaced on each onCreate, so messages go to the handler of the
	 * activity created last.
	 */
	public static Handler handler = null;
	private SwipeBackLayout swipeBackLayout;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSwipeBackEnable(true);

		swipeBackLayout = getSwipeBackLayout();
		// 左侧边缘滑动返回
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		swipeBackLayout.setEdgeSize(50);
		initHandler();
	}
	
	/** 发送消息 */
	public static void sendHandlerMessage(int handle_code, Object obj) {
		// While no activity has created a handler, messages are dropped without notice.
		if (handler != null) {
			Message information = handler.obtainMessage(handle_code, obj);
			handler.sendMessage(information);
		}        
	}
	
	@Override
	public void onReqSuc(int reqCode) {
		// The request code itself becomes the message code, so a success whose code is 10 to 14
		// runs that branch below; for example, code 12 shows the timeout toast.
		sendHandlerMessage(reqCode, null);
	}

	@Override
	public void onReqFail(int reqCode) {
		// Failures all use code 11 and carry the failed request code as the message object.
		sendHandlerMessage(11, reqCode);
	}
	
	@Override
	public void onTimeOut() {
		sendHandlerMessage(12, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(10, null);
	}

	/** 初始化handler */
	private void initHandler() {
		handler= new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 10:
				// 发送http请求
					if(!isFinishing()){
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
					//失败
				case 11:
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
					// 请求超时
				case 12:
					ToastUtil.showShort(R.string.timeout);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
					// 网络已经连接
				case 13:
					if (!DataHandle.getIns().isNetworkConnect()) {
						DataHandle.getIns().setNetworkConnect(true);
						ToastUtil.showShort("网络已断开");
					}
					break;
					// 网络未连接
				case 14:
					if (DataHandle.getIns().isNetworkConnect()) {
						DataHandle.getIns().setNetworkConnect(false);
					}
					break;
				}

				// Codes with no case, such as most success codes, only reach the base handler.
				super.handleMessage(msg);
			}
		};


	}

	/**
	 * Works as a toggle: the first call creates and shows the dialog, and a call while it is
	 * showing only dismisses it. A String message is used as text and an Integer as a string
	 * resource id; any other type keeps the previous message. Exceptions are logged, not thrown.
	 */
	public void showProgressDialog(Object msg) {
		try {
			if (progressDialog == null)
				progressDialog = new ProgressDialog(this);
			else if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				return;
			}
			progressDialog.setCanceledOnTouchOutside(false);
			if(msg instanceof String)
				progressDialog.setMessage((String) msg);
			else if(msg instanceof Integer)
				progressDialog.setMessage(getString((Integer) msg));
			progressDialog.show();
		} catch (Exception e) {
			LogUtil.i("showProgressDialog() E"+e.toString());
		}
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	public void dismissProgressDialog() {
		try {
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
			LogUtil.i("dismissProgressDialog() E"+e.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode, data);
		// 1001 is the camera result and 1002 is the gallery pick, each read only when it was not
		// cancelled. Every other request code is left to subclasses.
		if ((requestCode == 1001 || requestCode == 1002) && resultCode == RESULT_OK)
			getBitmap(requestCode, data);
	}

	/**
	 * Empty hook that subclasses override to receive the scaled bitmap and its path. It runs on
	 * the thread that handled onActivityResult.
	 */
	public void setSelBitmap(Bitmap bp, String name) {}

	private void getBitmap(final int requestCode, final Intent data) {
		switch (requestCode) {
		//相机
		case 1001:
			// The Handler is bound to the current thread's looper, so decoding and setSelBitmap
			// run there after 500 ms.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();  
						options.inJustDecodeBounds = false;
						options.inInputShareable = true;
						options.inPurgeable = true;
						options.inPreferredConfig=Bitmap.Config.RGB_565;  
						// The camera result is read from this fixed file, not from the intent. If
						// it cannot be decoded, nothing is delivered.
						Bitmap bp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/sellMachine.jpg", options);
						if (bp != null) {
							// The degree read from the same file is passed with the bitmap to
							// getSmallBitmap.
							int degree = CompressImageUtil.readPictureDegree(Environment.getExternalStorageDirectory()+ "/sellMachine.jpg");
							String imgName = Environment.getExternalStorageDirectory()+"/sellMachine.jpg";
							LogUtil.i("图片："+imgName);
							Bitmap newBp = CompressImageUtil.getSmallBitmap(bp, degree,
									BaseSwipebackActivity.this);
							setSelBitmap(newBp, imgName);
							//清除SD卡缓存
							CompressImageUtil.clearSdcardCache();
						}
					} catch (Exception e) {
						LogUtil.i("CAMERA_WITH_DATA e:"+e.toString());
						e.printStackTrace();
					}
				}
			},500);
			break;

			//相册
		case 1002:
			// A gallery result with no intent has no uri to read, so nothing is delivered.
			if(data == null)
				return;
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Uri selectedImageUri = data.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					// The path is only the picture's name: a provider without it (no cursor or no
					// such column) leaves it null, and the picture is still read from the uri.
					String imgpath = null;
					try {
						// The cursor comes from managedQuery, so the activity manages its
						// lifecycle.
						Cursor cursor1 = managedQuery(selectedImageUri, projection, null, null, null);
						int photocolumn = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor1.moveToFirst();
						imgpath = cursor1.getString(photocolumn);
					} catch (Exception e) {
					}
					LogUtil.i("图片路径："+imgpath);
					if (selectedImageUri != null) {
						try {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = false;
							options.inInputShareable = true;
							options.inPurgeable = true;
							options.inPreferredConfig=Bitmap.Config.RGB_565;  
							InputStream in = getContentResolver().openInputStream(selectedImageUri);
							Bitmap bp = BitmapFactory.decodeStream(in,null, options);
							in.close();
							if (bp != null) {
								// 改变图片大小
								Bitmap newBp = CompressImageUtil.getSmallBitmap(bp,0, BaseSwipebackActivity.this);
								setSelBitmap(newBp, imgpath);
								// The full-size decode is recycled once the scaled copy has been
								// handed on.
								if(!bp.isRecycled()){
									bp.recycle();
									System.gc();
								}
							}
						} catch (Exception e) {
							LogUtil.i("PHOTO_PICKED_WITH_DATA e:"+e.toString());
							e.printStackTrace();
						}
					}
				}
			}, 500);
			break;
		default:
			break;
		}
	}
	
}
