/*
 * Shows one download-progress notification under id 0 and reposts it as progress changes. The
 * constructor creates a low-importance "download" channel on Android 8 and later, then posts a
 * first notification with a 0% ticker. update builds a new notification each time and posts it
 * under the same id, replacing the one shown, and cancel removes it.
 */
package com.sl.sellmachine.ui.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sl.sellmachine.common.AppApplication;
import com.sl.sellmachine.util.LogUtil;
import com.daldevel.jlt.R;

public class MyNotification {
	
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	private NotificationCompat.Builder messagenotification = null;
	private NotificationManager messagenotificatiomanager = null;
	private static final String CHANNEL = "download";
	
	public MyNotification(Context mContent){
		LogUtil.i("==MyNotification==");
		messagenotificatiomanager = (NotificationManager)mContent.getSystemService(Context.NOTIFICATION_SERVICE);
		// From Android 8 a notification is shown only on a channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			messagenotificatiomanager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
		}
		messagenotification = new NotificationCompat.Builder(mContent, CHANNEL);
		messagenotification.setSmallIcon(R.mipmap.ic_launcher);
		messagenotification.setTicker("正在下载，当前进度为:0%");
		messagenotification.setLargeIcon(BitmapFactory.decodeResource(AppApplication.getIns().getResources(), 
				R.mipmap.ic_launcher));  
		// Id 0 is the id that update replaces and cancel removes.
		messagenotificatiomanager.notify(0, messagenotification.build());
	}
	
	public void update(int progress,Context mContent){
		if(messagenotification != null){
			//通知
			messagenotification = new NotificationCompat.Builder(mContent, CHANNEL);
			//设置通知消息图标
			messagenotification.setSmallIcon(R.mipmap.ic_launcher);
			messagenotification.setContentTitle("数码");
			//设置通知内容
			messagenotification.setContentInfo("正在下载，当前进度为:"+progress+"%");
			messagenotification.setLargeIcon(BitmapFactory.decodeResource(AppApplication.getIns().getResources(), 
					R.mipmap.ic_launcher)); 
			//设置是否可以自动清除，true，通知被删除；false，不会删除
			messagenotification.setAutoCancel(true);
			//添加通知  
			messagenotificatiomanager.notify(0, messagenotification.build());
		}
	}
	
	public void cancel(){
		if(messagenotificatiomanager != null){
			// Removes whichever notification the constructor or update last posted under id 0.
			messagenotificatiomanager.cancel(0);
		}
	}
}
